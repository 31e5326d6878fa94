/*
 * Forwards an activity's lifecycle to a delegate that, on creation, hands the app-wide component
 * to the activity as an ActivityComponentHost, and on destroy drops both references; the other
 * callbacks do nothing.
 */
package com.ads.sdk;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLifecycleDelegate implements ActivityDelegate {

    public Activity activity;
    public ActivityComponentHost componentHost;

    public ActivityLifecycleDelegate(@NonNull Activity activity) {
        this.activity = activity;
        // The activity must also implement ActivityComponentHost, or this cast throws
        // ClassCastException at construction.
        this.componentHost = (ActivityComponentHost) activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        componentHost.setupActivityComponent(AppComponentUtils.obtainAppComponent(activity));
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        componentHost = null;
        activity = null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }

}
