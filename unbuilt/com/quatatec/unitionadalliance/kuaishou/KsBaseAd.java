/*
 * Base class for the ks ad adapters: requestAd and showAd are empty. It adds a helper that writes
 * an eCPM-derived charge price into adInfoModel, and rq, which delays work until KsPlugin reports
 * through singleSubject that KsAdSDK is initialized. The disposable field holds the subscription
 * that rq makes while it waits.
 */
package com.quatatec.unitionadalliance.kuaishou;

import com.ads.sdk.ResultConsumer;
import com.ads.sdk.ResultSubject;
import com.ads.sdk.SubscriptionToken;
import com.quatatec.unitionadbase.abs.AbsAlliancePlugin;
import com.quatatec.unitionadbase.abs.AbsBaseAd;
import com.quatatec.unitionadbase.utils.ActionUtils;
import com.quatatec.unitionadbase.widget.logviewer.TraceAdLogger;
import com.quatatec.unitionadbusiness.provider.AlliancePluginProvider;

import java.util.Map;

public class KsBaseAd extends AbsBaseAd {

    /**
     * Holds only the latest subscription, because each waiting call to rq overwrites it.
     */
    public SubscriptionToken disposable;

    @Override
    public void requestAd() {

    }

    @Override
    public void showAd() {

    }

    public interface RqCallback {
        void callback();
    }

    public void addKsECpmInAdInfo(int eCpm) {
        try {
            /***
             * 设置ecpm分层
             */
            ActionUtils.filterRtbModeAssignment(adInfoModel, eCpm);
            // chargePrice is the model's ecpm rounded to a whole number, e.g. 12.5 becomes "13".
            // Any exception from either step is swallowed, leaving the fields as they were.
            adInfoModel.chargePrice = String.valueOf(Math.round(adInfoModel.ecpm));
        } catch (Exception e) {
        }
    }

    // Runs the callback once the Kuaishou SDK has finished initializing
    public void rq(RqCallback callback) {
        Map<String, AbsAlliancePlugin> alliancePluginMap = AlliancePluginProvider.getsInstance().getAlliancePluginMap();
        // If no plugin is registered under "kuaishou", the callback never runs.
        if (alliancePluginMap != null && alliancePluginMap.size() > 0 && alliancePluginMap.containsKey("kuaishou")) {
            KsPlugin ksPlugin = (KsPlugin) alliancePluginMap.get("kuaishou");
            ResultSubject<Boolean> singleSubject = ksPlugin.singleSubject;
            if (singleSubject != null) {
                // Reads the current value without waiting; it is null when the plugin has not
                // emitted yet.
                Boolean isSuccess = singleSubject.getValue();
                TraceAdLogger.log("##### isSuccess : " + isSuccess);
                if (isSuccess != null && isSuccess) {
                    callback.callback();
                } else {
                    TraceAdLogger.log(">>> request wait ks init end");
                    // A false signal is ignored and the subscription stays open, so only a later
                    // true value runs the callback.
                    disposable = singleSubject.subscribe((ResultConsumer<Boolean>) initSuccess -> {
                        TraceAdLogger.log(">>> init request singleSubject send callback");
                        if (initSuccess) {
                            callback.callback();
                            // Disposes after the first true value so that later emissions do not
                            // run the callback again.
                            if (disposable != null && !disposable.isDisposed()) {
                                TraceAdLogger.log("##### callback dispose");
                                disposable.dispose();
                            }
                        }
                    });
                }
            }
        }
    }
}
