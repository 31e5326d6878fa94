/*
 * Stand-in for the outside virus engine SDK's virus engine (com.cyroza.engine), which no
 * registry serves. It scans for real, installed packages or .apk files under a path, on the
 * caller's thread, and flags only what the verdicts file (see Verdicts) gives a virus name; its
 * database update reads that file again.
 */
package com.cyroza.engine;

import android.content.Context;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

public final class AVLEngine {

    /** Results of a call: -4 network not allowed, -5 not initialized. */
    public static final int ERROR_NO_NETWORK = -4;
    public static final int ERROR_NOT_INITIALIZED = -5;

    private static boolean initialized;
    private static boolean networkEnabled;
    private static volatile boolean stopped;

    private AVLEngine() {
    }

    public static void setNetworkEnabled(boolean enabled) {
        networkEnabled = enabled;
    }

    public static int init(Context context) {
        if (context == null) {
            return -1;
        }
        Verdicts.reload();
        initialized = true;
        return 0;
    }

    public static String getSDKVersion() {
        return "stand-in 1.0";
    }

    public static int scanAllApp(Context context, AVLScanListener listener) {
        return scan(() -> Targets.installed(context), listener);
    }

    public static int scanDir(Context context, String path, AVLScanListener listener) {
        return scan(() -> Targets.apkFiles(context, Collections.singletonList(path)), listener);
    }

    public static void stopScan(Context context) {
        stopped = true;
    }

    public static int checkUpdate(AVLUpdateCallback callback) {
        if (!initialized) {
            return ERROR_NOT_INITIALIZED;
        }
        if (!networkEnabled) {
            return ERROR_NO_NETWORK;
        }
        callback.updateEnd(Verdicts.reload());
        return 0;
    }

    public static void stopUpdate() {
    }

    /** Refused before init; a failure while scanning is reported as a crash. */
    private static int scan(Supplier<List<Targets.Target>> listing, AVLScanListener listener) {
        if (!initialized) {
            return ERROR_NOT_INITIALIZED;
        }
        try {
            scan(listing.get(), listener);
        } catch (RuntimeException e) {
            listener.onCrash();
        }
        return 0;
    }

    private static void scan(List<Targets.Target> targets, AVLScanListener listener) {
        stopped = false;
        listener.scanStart();
        listener.scanCount(targets.size());
        for (Targets.Target target : targets) {
            if (stopped) {
                listener.scanStop();
                return;
            }
            JsonObject verdict = Verdicts.of(target.packageName, target.fileName());
            String virusName = verdict == null ? null : Verdicts.text(verdict, "virusName");
            String description = verdict == null ? null : Verdicts.text(verdict, "description");
            listener.scanSingleEnd(new AVLAppInfo(target.appName, target.packageName, target.path, virusName, description));
        }
        listener.scanFinished();
    }
}
