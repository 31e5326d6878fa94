/*
 * Implementing it makes AppApplication give the activity an ActivityLifecycleDelegate;
 * setupActivityComponent takes the app-wide component to build the activity's own from.
 */
package com.ads.sdk;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;

/**
 * An activity that builds its own Dagger component from the app component when it is created.
 */
public interface ActivityComponentHost {

    void setupActivityComponent(@NonNull AppComponent appComponent);
}
