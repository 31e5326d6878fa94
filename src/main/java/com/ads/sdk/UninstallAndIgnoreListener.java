/*
 * The adapter hands this out from getUninstallAndIgnoreListener; UninstallClickListener and
 * CloseClickListener call it with the row's data.
 */
package com.ads.sdk;

/**
 * A scan result row's uninstall and ignore buttons, with the row's package, scan type and position.
 */
public interface UninstallAndIgnoreListener {

    void onUninstall(String pkgName, String scanType, int position);

    void onIgnore(String pkgName, String scanType, int position);
}
