/*
 * Part of the stand-in for the outside virus engine SDK (com.cyroza.engine): what a scan goes
 * through, installed packages (through PackageManager) or .apk files under given paths.
 */
package com.cyroza.engine;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class Targets {

    /** One thing to scan: its name, package (null for an unreadable .apk) and path ("" if unknown). */
    static final class Target {
        final String appName;
        final String packageName;
        final String path;

        Target(String appName, String packageName, String path) {
            this.appName = appName;
            this.packageName = packageName;
            this.path = path;
        }

        String fileName() {
            return new File(path).getName();
        }
    }

    private Targets() {
    }

    static List<Target> installed(Context context) {
        PackageManager pm = context.getPackageManager();
        List<Target> targets = new ArrayList<>();
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            ApplicationInfo app = info.applicationInfo;
            String name = app == null ? info.packageName : String.valueOf(app.loadLabel(pm));
            // the listeners take the path as non-null
            targets.add(new Target(name, info.packageName, app == null || app.sourceDir == null ? "" : app.sourceDir));
        }
        return targets;
    }

    static List<Target> apkFiles(Context context, List<String> paths) {
        List<Target> targets = new ArrayList<>();
        for (String path : paths) {
            collect(context, new File(path), targets);
        }
        return targets;
    }

    private static void collect(Context context, File file, List<Target> targets) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                collect(context, child, targets);
            }
        } else if (file.isFile() && file.getName().endsWith(".apk")) {
            PackageInfo info = context.getPackageManager().getPackageArchiveInfo(file.getPath(), 0);
            targets.add(new Target(file.getName(), info == null ? null : info.packageName, file.getPath()));
        }
    }
}
