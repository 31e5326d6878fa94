/*
 * Part of the stand-in for the outside virus engine SDK (com.cyroza.engine): one app or .apk the
 * virus engine scanned; virusName is null when it is clean.
 */
package com.cyroza.engine;

public class AVLAppInfo {

    private final String appName;
    private final String packageName;
    private final String path;
    private final String virusName;
    private final String virusDescription;

    AVLAppInfo(String appName, String packageName, String path, String virusName, String virusDescription) {
        this.appName = appName;
        this.packageName = packageName;
        this.path = path;
        this.virusName = virusName;
        this.virusDescription = virusDescription;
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

    public String getVirusName() {
        return virusName;
    }

    public String getVirusDescription() {
        return virusDescription;
    }
}
