/*
 * Base class for the TTAdSdk ad types: requestAd and showAd do nothing here, and rq delays a
 * request until the SDK has finished initialising.
 */
package com.quatatec.unitionadalliance.chuanshanjia;

import com.ads.sdk.AsyncSingle;
import com.ads.sdk.SubscriptionToken;
import com.ads.sdk.ValueConsumer;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.quatatec.unitionadbase.abs.AbsAlliancePlugin;
import com.quatatec.unitionadbase.abs.AbsBaseAd;
import com.quatatec.unitionadbase.widget.logviewer.TraceAdLogger;
import com.quatatec.unitionadbusiness.provider.AlliancePluginProvider;

import java.util.Map;

/**
 * 穿山甲
 */
public class CsjBaseAd extends AbsBaseAd {
    public SubscriptionToken disposable;

    @Override
    public void requestAd() {

    }

    @Override
    public void showAd() {

    }

    //广告初始化后
    public void rq(RqCallback callback) {
        // Runs the callback at once if the SDK already reports init success; otherwise it waits on
        // the init signal of the plugin registered under "chuanshanjia".
        if (TTAdSdk.isInitSuccess()) {
            TraceAdLogger.log(">>> init request already send callback");
            callback.callback();
        } else {
            Map<String, AbsAlliancePlugin> alliancePluginMap = AlliancePluginProvider.getsInstance().getAlliancePluginMap();
            if (alliancePluginMap != null && alliancePluginMap.size() > 0
                    && alliancePluginMap.containsKey("chuanshanjia")) {
                CsjPlugin csjPlugin = (CsjPlugin) alliancePluginMap.get("chuanshanjia");
                AsyncSingle singleSubject = csjPlugin.singleSubject;
                // If that plugin is not registered or has no subject, the callback never runs.
                if (singleSubject != null) {
                    disposable = singleSubject.subscribe((ValueConsumer<Boolean>) success -> {
                        TraceAdLogger.log(">>> init request singleSubject send callback");
                        // A false result leaves the subscription open. A true one runs the
                        // callback and then disposes the token, so the callback fires at most once
                        // per subscription. A second rq call overwrites disposable.
                        if (success) {
                            callback.callback();
                            if (disposable != null && !disposable.isDisposed()) {
                                disposable.dispose();
                            }
                        }
                    });
                }
            }
        }
    }

    public interface RqCallback {
        void callback();
    }
}
