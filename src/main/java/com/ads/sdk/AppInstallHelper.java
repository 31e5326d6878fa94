/*
 * Two static helpers over the package manager: isAppInstalled asks for the package's info and
 * treats a missing-name exception as not installed, and uninstall opens the system delete screen
 * for the package.
 */
package com.ads.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Whether a package is installed, and the system's uninstall of one.
 */
public class AppInstallHelper {

    public static boolean isAppInstalled(Context context, String packageName) {
        // Null or empty names answer false without asking the package manager.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Starts the system's uninstall of the package; the removal broadcast tells its outcome. */
    public static void uninstall(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        // A context that is not an activity, such as the application, can start an activity only
        // into a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
