/*
 * Stand-in for the outside virus engine SDK's risk engine (com.cyroza.engine), which no registry
 * serves. It scans for real what it is asked to, installed packages or .apk files under given
 * paths, on the caller's thread, and flags only what the verdicts file (see Verdicts) names.
 */
package com.cyroza.engine;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.Supplier;

public final class AVLRiskEngine {

    /** The result of a call made before a successful init. */
    public static final int ERROR_NOT_INITIALIZED = -5;

    private static boolean initialized;
    private static volatile boolean stopped;

    private AVLRiskEngine() {
    }

    public static int init(Context context) {
        if (context == null) {
            return -1;
        }
        Verdicts.reload();
        initialized = true;
        return 0;
    }

    public static void setNetworkAccessMode(int mode) {
    }

    public static String getSDKVersion() {
        return "stand-in 1.0";
    }

    public static void reportBusinessEvent(int eventId, String extra) {
        Log.i("AVLRiskEngine", "business event " + eventId + ": " + extra);
    }

    public static void stopScan() {
        stopped = true;
    }

    /** Scans the installed packages. */
    public static int scanAll(Context context, AVLRiskScanListener listener, int scanType) {
        return scan(() -> Targets.installed(context), listener);
    }

    /** Scans the .apk files under the paths. */
    public static int scanAll(Context context, AVLRiskScanListener listener, List<String> paths) {
        return scan(() -> Targets.apkFiles(context, paths), listener);
    }

    public static AVLRiskDetail getRiskDetailByRiskName(AVLRiskNameSet riskNameSet) {
        return riskNameSet == null || riskNameSet.description == null ? null : new AVLRiskDetail(riskNameSet.description);
    }

    /** Refused before init; a failure while scanning is reported as a crash. */
    private static int scan(Supplier<List<Targets.Target>> listing, AVLRiskScanListener listener) {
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

    private static void scan(List<Targets.Target> targets, AVLRiskScanListener listener) {
        stopped = false;
        listener.scanStart();
        listener.scanCount(targets.size());
        for (int i = 0; i < targets.size(); i++) {
            if (stopped) {
                listener.scanStop();
                return;
            }
            Targets.Target target = targets.get(i);
            listener.scanSingleIng(target.path, (i + 1) * 100 / targets.size() + "%", target.fileName());
            JsonObject verdict = Verdicts.of(target.packageName, target.fileName());
            String[] riskNames = verdict == null ? null : Verdicts.texts(verdict, "riskNames");
            String[] complaintNames = verdict == null ? null : Verdicts.texts(verdict, "complaintNames");
            AVLRiskNameSet names = riskNames == null && complaintNames == null ? null
                    : new AVLRiskNameSet(riskNames, complaintNames, Verdicts.text(verdict, "appType"), Verdicts.text(verdict, "description"));
            listener.scanSingleEnd(new AVLRiskAppInfo(target.appName, target.packageName, target.path, names));
        }
        listener.scanFinished();
    }
}
