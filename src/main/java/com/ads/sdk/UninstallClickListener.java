/*
 * Built once per row with the adapter, the row's scan result and its position. On click it fetches
 * the adapter's listener at that moment and reports an uninstall of that package and scan type.
 */
package com.ads.sdk;

import android.view.View;

import com.quatatec.antiy.bean.ScanAppInfo;
import com.quatatec.cleanking.ui.viruskill.adapter.VirusScanListAdapter;

/**
 * A row's uninstall button: hands the row's app to the adapter's listener.
 */
public class UninstallClickListener implements View.OnClickListener {

    public final VirusScanListAdapter adapter;
    public final ScanAppInfo scanAppInfo;
    /**
     * Fixed when the listener is built, so it is the row's index at bind time, not after later
     * list changes.
     */
    public final int position;

    public UninstallClickListener(VirusScanListAdapter adapter, ScanAppInfo scanAppInfo, int position) {
        this.adapter = adapter;
        this.scanAppInfo = scanAppInfo;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        UninstallAndIgnoreListener listener = adapter.getUninstallAndIgnoreListener();
        // With no listener or no scan result, the click does nothing.
        if (listener != null && scanAppInfo != null) {
            listener.onUninstall(scanAppInfo.getPackageName(), scanAppInfo.getScanType(), position);
        }
    }
}
