package com.ads.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ConnectivityMonitorFactory {

    /**
     * Returns a monitor that reports connectivity changes to the given listener.
     */
    @NonNull NetworkConnectivityMonitor build(
            @NonNull Context context, @NonNull NetworkConnectivityMonitor.ConnectivityListener listener);
}
