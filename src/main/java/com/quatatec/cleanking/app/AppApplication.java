/*
 * onCreate sets the static instance first, then creates the app component, then registers one
 * callback object for activities. That object keeps a delegate for each live
 * ActivityComponentHost, from its create until its destroy. Its other lifecycle callbacks are
 * empty, so it drives the delegates only through onCreate and onDestroy.
 */
package com.quatatec.cleanking.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ads.sdk.ActivityComponentHost;
import com.ads.sdk.ActivityDelegate;
import com.ads.sdk.ActivityLifecycleDelegate;
import com.jess.arms.di.component.AppComponent;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's Application; getInstance() hands it to code that has no context of its own. It holds
 * the app-wide component, and runs an ActivityLifecycleDelegate for each activity that builds its
 * own component (ActivityComponentHost).
 */
public class AppApplication extends Application {

    /**
     * Null until onCreate runs, so static helpers that use getInstance() must not run before then.
     */
    private static AppApplication instance;

    private AppComponent appComponent;

    public static AppApplication getInstance() {
        return instance;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // AppComponent has a single abstract method, and every call of it returns this
        // application.
        appComponent = () -> this;
        // Registered during startup, so it sees every activity created afterwards.
        registerActivityLifecycleCallbacks(new ActivityDelegates());
    }

    /** Forwards create and destroy of each ActivityComponentHost to its delegate. */
    private static class ActivityDelegates implements ActivityLifecycleCallbacks {

        /**
         * Keyed by the activity instance, and each entry is removed on destroy. Lifecycle
         * callbacks arrive on the main thread, so only that thread touches the map.
         */
        private final Map<Activity, ActivityDelegate> delegates = new HashMap<>();

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            if (activity instanceof ActivityComponentHost) {
                // Each activity instance gets its own delegate, so a recreated activity gets a
                // fresh one under a new key.
                ActivityDelegate delegate = new ActivityLifecycleDelegate(activity);
                delegates.put(activity, delegate);
                // The platform calls onActivityCreated from inside the activity's super.onCreate,
                // so the activity's code after that call sees what the delegate did.
                delegate.onCreate(savedInstanceState);
            }
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            // remove returns null for activities that were never hosts, so only tracked activities
            // reach onDestroy.
            ActivityDelegate delegate = delegates.remove(activity);
            if (delegate != null) {
                delegate.onDestroy();
            }
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }
    }
}
