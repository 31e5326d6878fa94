/*
 * AppApplication creates one of these per ActivityComponentHost, and calls only onCreate and
 * onDestroy on it, from the activity's own create and destroy callbacks.
 */
package com.ads.sdk;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Work an activity's lifecycle drives from outside the activity.
 */
public interface ActivityDelegate {

    void onCreate(@Nullable Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onSaveInstanceState(@NonNull Bundle outState);
}
