/*
 * Stand-in for the MVP framework's app-wide component (the framework is served by no registry):
 * what every activity component may take from the app, here the Application itself.
 */
package g.r.a.b.a;

import android.app.Application;

public interface AppComponent {

    Application application();
}
