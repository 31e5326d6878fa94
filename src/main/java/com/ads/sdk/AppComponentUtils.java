/*
 * Looks the component up through the application context, so any context of this app works; it
 * returns null until AppApplication.onCreate has set the component.
 */
package com.ads.sdk;

import android.content.Context;

import com.jess.arms.di.component.AppComponent;
import com.quatatec.cleanking.app.AppApplication;

/**
 * Hands out the app-wide component that AppApplication creates.
 */
public class AppComponentUtils {

    public static AppComponent obtainAppComponent(Context context) {
        return ((AppApplication) context.getApplicationContext()).getAppComponent();
    }
}
