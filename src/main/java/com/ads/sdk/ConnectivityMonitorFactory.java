/*
 * Declares a factory that builds a Glide ConnectivityMonitor for a context, reporting changes to
 * the given listener.
 */
package com.ads.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.ConnectivityMonitor;

public interface ConnectivityMonitorFactory {

    @NonNull ConnectivityMonitor build(
            @NonNull Context context, @NonNull ConnectivityMonitor.ConnectivityListener listener);
}
