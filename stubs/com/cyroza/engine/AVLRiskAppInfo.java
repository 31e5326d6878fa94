/*
 * Part of the stand-in for the outside virus engine SDK (com.cyroza.engine): one scanned app;
 * riskNameSet is null when the app is not flagged.
 */
package com.cyroza.engine;

public class AVLRiskAppInfo {

    private final String appName;
    private final String packageName;
    private final String path;
    private final AVLRiskNameSet riskNameSet;

    AVLRiskAppInfo(String appName, String packageName, String path, AVLRiskNameSet riskNameSet) {
        this.appName = appName;
        this.packageName = packageName;
        this.path = path;
        this.riskNameSet = riskNameSet;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPath() {
        return path;
    }

    public AVLRiskNameSet getRiskNameSet() {
        return riskNameSet;
    }
}
