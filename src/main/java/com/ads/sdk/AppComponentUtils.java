package com.ads.sdk;

import android.content.Context;

import com.quatatec.cleanking.app.AppApplication;

import g.r.a.b.a.AppComponent;

/**
 * Hands out the app-wide component that AppApplication creates.
 */
public class AppComponentUtils {

    public static AppComponent obtainAppComponent(Context context) {
        return ((AppApplication) context.getApplicationContext()).getAppComponent();
    }
}
