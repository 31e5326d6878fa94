/*
 * Loads one native template ad and turns it into a view for a feed. requestAd loads at once when
 * the SDK config is present; otherwise it registers a lambda that calls loadAd later and keeps it
 * in adInfoModel.extraCacheObject. NativeLoadListener receives only this wrapper. showAd then
 * expects a TTNativeAd in adInfoModel.cacheObject and wires dislike, interaction and lifecycle
 * listeners. It wraps the express view and stores the result in adInfoModel.view, along with the
 * price and source network.
 */
package com.quatatec.unitionadalliance.mplan.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.ads.sdk.NativeAdListener;
import com.ads.sdk.NativeDislikeListener;
import com.ads.sdk.NativeLifeCycleListener;
import com.ads.sdk.NativeLoadListener;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.bytedance.msdk.api.nativeAd.TTUnifiedNativeAd;
import com.quatatec.unitionadalliance.mplan.MPlanBaseAd;
import com.quatatec.unitionadalliance.mplan.utils.MUtils;
import com.quatatec.unitionadbase.utils.ActionUtils;
import com.quatatec.unitionadbase.utils.DeviceUtils;
import com.quatatec.unitionadbase.widget.feedview.AllianceFeedActivityLifeCycleV2View;
import com.quatatec.unitionadbase.widget.logviewer.TraceAdLogger;

/**
 * 信息流广告
 */
public class MPlanNativeTemplateAd extends MPlanBaseAd {

    @Override
    public void requestAd() {
        super.requestAd();

        if (TTMediationAdSdk.configLoadSuccess()) {
            loadAd();
        } else {
            TTSettingConfigCallback mSettingConfigCallback = () -> loadAd();
            adInfoModel.extraCacheObject = mSettingConfigCallback;
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    private void loadAd() {
        String codeId = adInfoModel.parallelStrategy.adId;
        // Unlike the other formats here, loading does not check for a current activity; the ad is
        // created with whatever MUtils.getActivityOrContext returns.
        TTUnifiedNativeAd mTTAd = new TTUnifiedNativeAd(MUtils.getActivityOrContext(), codeId);
        TTVideoOption videoOption = MUtils.getTTVideoOption();

        // Width comes from DeviceUtils.px2dp of the screen width, the height is 0, and only one ad
        // is requested.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setTTVideoOption(videoOption)// 视频广告配置
                .setAdStyleType(1)
                .setImageAdSize(DeviceUtils.px2dp(DeviceUtils.getScreenWidth()), 0) // 调用方控制广告数据宽高
                .setAdCount(1); // 请求1条广告

        AdSlot adSlot = builder.build();
        mTTAd.loadAd(adSlot, new NativeLoadListener(this));
    }

    @Override
    public void showAd() {
        super.showAd();

        Object object = adInfoModel.cacheObject;
        // Without a TTNativeAd in cacheObject, or without a current activity, showAd sets nothing
        // on the model.
        if (object != null && object instanceof TTNativeAd) {
            TTNativeAd mTTNativeAd = (TTNativeAd) object;

            Activity activity = ActionUtils.getCurrentActivity();
            if (activity != null) {
                // The dislike callback is registered only when the ad reports dislike support, and
                // it is bound to the current activity.
                if (mTTNativeAd.hasDislike()) {
                    mTTNativeAd.setDislikeCallback(activity, new NativeDislikeListener(this));
                }

                mTTNativeAd.setTTNativeAdListener(new NativeAdListener(this));
                // The express view is what gets displayed. It is wrapped in a lifecycle-aware view
                // whose events go to NativeLifeCycleListener.
                View bannerContainer = mTTNativeAd.getExpressView();


                AllianceFeedActivityLifeCycleV2View cycleView = new AllianceFeedActivityLifeCycleV2View(activity, bannerContainer);
                cycleView.setViewActivityLifeCycleListener(new NativeLifeCycleListener(this));

                String preEcpm = mTTNativeAd.getPreEcpm();
                if (!TextUtils.isEmpty(preEcpm)) {
                    try {
                        // The cast truncates, so "20.9" becomes 20; an empty or unparsable preEcpm
                        // becomes 0.
                        adInfoModel.ecpm = (int) Double.parseDouble(preEcpm);
                    } catch (Exception e) {
                        adInfoModel.ecpm = 0;
                        e.printStackTrace();
                    }
                } else {
                    adInfoModel.ecpm = 0;
                }

                try {
                    // chargePrice is the stored ecpm as text, so 20 gives "20".
                    adInfoModel.chargePrice = String.valueOf(Math.round(adInfoModel.ecpm));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String adChildUnion = "";
                int adPlatForm =mTTNativeAd.getAdNetworkPlatformId();
                // Platform ids other than 1, 3, 6 and 7 leave adChildUnion empty.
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

                // The lifecycle wrapper is placed inside a TTNativeAdView, and that outer frame,
                // not the express view itself, becomes adInfoModel.view.
                FrameLayout frameLayout = new TTNativeAdView(activity);
                frameLayout.addView(cycleView);
                adInfoModel.view = frameLayout;

                TraceAdLogger.log("MPlan ---> 信息流模板广告，"
                        + "广告来源：" + adChildUnion
                        + " ，preEcpm："  +  mTTNativeAd.getPreEcpm()
                        + " ，adNetworkRitId："  +  mTTNativeAd.getAdNetworkRitId()
                        + " ，adNetworkPlatformId："  +  mTTNativeAd.getAdNetworkPlatformId()
                );
            }
        }
    }
}
