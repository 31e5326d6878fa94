/*
 * A lazily created singleton that reads ad switches from private settings. Each key joins page and
 * position with a slash: page "home" and position "top" read the key "home/top".
 */
package com.ads.sdk;

import android.content.Context;

import com.quatatec.cleanking.app.AppApplication;

/**
 * The ad switches, persisted in the "ad_config" settings under "page/position".
 */
public class ConfigManager {

    public static final String SETTINGS = "ad_config";

    private static ConfigManager instance;

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public boolean getBoolean(String page, String position, boolean defaultValue) {
        // Goes through AppApplication.getInstance(), so it needs the application to be created
        // first; a missing key gives defaultValue.
        return AppApplication.getInstance().getSharedPreferences(SETTINGS, Context.MODE_PRIVATE)
                .getBoolean(page + "/" + position, defaultValue);
    }
}
