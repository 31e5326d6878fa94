/*
 * Loads and shows an interstitial ad through the mediation SDK, with a bounded readiness poll for
 * callers that must wait. requestAd loads at once when the SDK config is present; otherwise it
 * registers the InteractionConfigCallback field, which holds this instance. requestLoadAd passes
 * the ad to InteractionLoadListener. checkIsReady polls isReady on the main looper and reports
 * through ReadyCallback. showAd expects the loaded TTInterstitialAd in adInfoModel.cacheObject,
 * attaches the interaction listener, shows the ad and records its price and source network.
 */
package com.quatatec.unitionadalliance.mplan.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ads.sdk.InteractionAdListener;
import com.ads.sdk.InteractionConfigCallback;
import com.ads.sdk.InteractionLoadListener;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.interstitial.TTInterstitialAd;
import com.quatatec.unitionadalliance.mplan.MPlanBaseAd;
import com.quatatec.unitionadalliance.mplan.utils.MUtils;
import com.quatatec.unitionadbase.utils.ActionUtils;
import com.quatatec.unitionadbase.widget.logviewer.TraceAdLogger;

/**
 * 插屏广告
 */
public class MPlanInteractionAd extends MPlanBaseAd {

    /**
     * Activity the ad was last shown in, set by showAd once the ad is ready.
     */
    public Activity currentActivity;

    /**
     * Counts the readiness attempts already made by checkIsReady. Nothing in this class resets it,
     * so once it reaches 2 every later check fails at once.
     */
    public int count = 0;

    public final TTSettingConfigCallback mSettingConfigCallback = new InteractionConfigCallback(MPlanInteractionAd.this);

    /**
     * 请求加载广告
     */
    public final void requestLoadAd() {
        String codeId = adInfoModel.parallelStrategy.adId;
        Activity context = ActionUtils.getCurrentActivity();
        // No current activity means no load and no listener callback for this request.
        if (context == null) {
            return;
        }
        TTInterstitialAd mTTAd = new TTInterstitialAd(context, codeId);
        // The slot uses the shared video options from MUtils and a 600 by 600 image size.
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setAdStyleType(1)
                .setTTVideoOption(MUtils.getTTVideoOption())
                .setImageAdSize(600, 600)
                ;

        mTTAd.loadAd(adSlotBuilder.build(), new InteractionLoadListener(this, mTTAd));
    }

    @Override
    public void requestAd() {

        if (TTMediationAdSdk.configLoadSuccess()) {
            // 配置已存在，直接加载广告
            TraceAdLogger.log("MPlan 插屏广告 ---> 当前config配置存在，直接加载广告");
            requestLoadAd();
        } else {
            // 注册config配置拉取回调，用于监听config配置是否拉取成功
            TraceAdLogger.log("MPlan 插屏广告 ---> 当前config配置不存在，开始请求config配置");
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    /**
     * Gives the ad at most two 250 ms waits to become ready. From count 0, the first call makes
     * count 1 and checks; if not ready, it checks again after 250 ms and, still not ready, calls
     * itself, making count 2. A second wait follows, and the next call sees count 2 and calls
     * readyFailed. A null callback ends the check with no report.
     */
    public final void checkIsReady(TTInterstitialAd mTTInterstitialAd, ReadyCallback readyCallback) {
        if (readyCallback == null) {
            return;
        }
        if (count >= 2) {
            TraceAdLogger.log("##### readyFailed count : " + count);
            readyCallback.readyFailed();
            return;
        }
        count += 1;
        if (mTTInterstitialAd.isReady()) {
            TraceAdLogger.log("##### readySuccess count : " + count);
            readyCallback.readySuccess();
        } else {
            // 250ms后再次检查广告是否就绪
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (mTTInterstitialAd.isReady()) {
                    TraceAdLogger.log("##### readySuccess count : " + count);
                    readyCallback.readySuccess();
                } else {
                    checkIsReady(mTTInterstitialAd, readyCallback);
                }
            }, 250);
        }
    }

    public interface ReadyCallback {

        void readySuccess();

        void readyFailed();

    }

    @Override
    public void showAd() {
        super.showAd();

        if (adInfoModel == null) {
            return;
        }

        Object object = adInfoModel.cacheObject;
        if (object == null) {
            return;
        }

        if (object instanceof TTInterstitialAd) {
            TTInterstitialAd ttAd = ((TTInterstitialAd) object);
            // Only a ready ad is shown; otherwise the model's price and source fields stay
            // unchanged.
            if (ttAd != null && ttAd.isReady()) {

                // The listener is attached before showAd, so it is in place when display begins.
                ttAd.setTTAdInterstitialListener(new InteractionAdListener(this));

                currentActivity = ActionUtils.getCurrentActivity();
                if (currentActivity != null) {
                    ttAd.showAd(currentActivity);

                    String preEcpm = ttAd.getPreEcpm();
                    if (!TextUtils.isEmpty(preEcpm)) {
                        try {
                            // The cast truncates, so "15.5" gives 15; an empty or unparsable
                            // preEcpm gives 0.
                            adInfoModel.ecpm = (int) Double.parseDouble(preEcpm);
                        } catch (Exception e) {
                            adInfoModel.ecpm = 0;
                            e.printStackTrace();
                        }
                    } else {
                        adInfoModel.ecpm = 0;
                    }

                    try {
                        // chargePrice repeats the stored ecpm as text, so 15 gives "15".
                        adInfoModel.chargePrice = String.valueOf(Math.round(adInfoModel.ecpm));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    String adChildUnion = "";
                    int adPlatForm = ttAd.getAdNetworkPlatformId();
                    // Ids other than 1, 3, 6 and 7 leave adChildUnion empty.
                    switch (adPlatForm){
                        case 1:
                            adChildUnion = "chuanshanjia";
                            break;
                        case 3:
                            adChildUnion = "youlianghui";
                            break;
                        case 7:
                            adChildUnion = "kuaishou";
                            break;
                        case 6:
                            adChildUnion = "baiqingteng";
                            break;
                    }

                    adInfoModel.adChildUnion = adChildUnion;
                    TraceAdLogger.log("MPlan ---> 插屏广告，"
                            + "广告来源：" + adChildUnion
                            + " ，preEcpm："  +  ttAd.getPreEcpm()
                            + " ，adNetworkRitId："  +  ttAd.getAdNetworkRitId()
                            + " ，adNetworkPlatformId："  +  ttAd.getAdNetworkPlatformId()
                    );
                }
            }
        }
    }
}
