/*
 * Built once per row with the recommended app, the adapter, the scan result and the position. On
 * click it passes the clicked view's context and the recommended app's package name to the
 * adapter's openMarket.
 */
package com.ads.sdk;

import android.view.View;

import com.quatatec.antiy.bean.RecommendAppInfo;
import com.quatatec.antiy.bean.ScanAppInfo;
import com.quatatec.cleanking.ui.viruskill.adapter.VirusScanListAdapter;

/**
 * A row's install button: opens the market page of the recommended app.
 */
public class InstallClickListener implements View.OnClickListener {

    /**
     * The app whose package name picks the market page that opens.
     */
    public final RecommendAppInfo recommendAppInfo;
    public final VirusScanListAdapter adapter;
    public final ScanAppInfo scanAppInfo;
    public final int position;

    public InstallClickListener(RecommendAppInfo recommendAppInfo, VirusScanListAdapter adapter, ScanAppInfo scanAppInfo, int position) {
        this.recommendAppInfo = recommendAppInfo;
        this.adapter = adapter;
        this.scanAppInfo = scanAppInfo;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.openMarket(v.getContext(), recommendAppInfo.getAppPackageName());
    }
}
