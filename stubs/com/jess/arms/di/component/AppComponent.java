/*
 * Stand-in for the MVP framework's app-wide component (the framework is served by no registry):
 * what every activity component may take from the app, here the Application itself.
 */
package com.jess.arms.di.component;

import android.app.Application;

/**
 * Only application() is exposed in this stub, unlike the framework's AppComponent, a Dagger
 * component that also exposes its shared services, such as Gson and OkHttpClient.
 */
public interface AppComponent {

    Application application();
}
