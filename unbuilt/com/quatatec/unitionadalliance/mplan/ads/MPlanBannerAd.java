/*
 * Requests a banner ad from the mediation SDK. Once a loaded banner sits in
 * adInfoModel.cacheObject, it wraps the banner's view for display and records its price and source
 * network. requestAd loads at once when the SDK config is already present; otherwise it registers
 * a config callback that loads later. The ad object and this wrapper both go to
 * BannerLoadListener. showAd does nothing unless a TTBannerViewAd is already in cacheObject.
 */
package com.quatatec.unitionadalliance.mplan.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.ads.sdk.BannerInteractionListener;
import com.ads.sdk.BannerLifeCycleListener;
import com.ads.sdk.BannerLoadListener;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.banner.TTBannerViewAd;
import com.quatatec.unitionadalliance.mplan.MPlanBaseAd;
import com.quatatec.unitionadbase.utils.ActionUtils;
import com.quatatec.unitionadbase.widget.feedview.AllianceFeedActivityLifeCycleV2View;
import com.quatatec.unitionadbase.widget.logviewer.TraceAdLogger;

public class MPlanBannerAd extends MPlanBaseAd {

    @Override
    public void requestAd() {
        super.requestAd();

        if (TTMediationAdSdk.configLoadSuccess()) {
            loadAd();
        } else {
            // Deferred path: the lambda runs loadAd when the SDK reports its config, and the model
            // keeps a reference to the callback in extraCacheObject.
            TTSettingConfigCallback mSettingConfigCallback = () -> loadAd();
            adInfoModel.extraCacheObject = mSettingConfigCallback;
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    private void loadAd() {
        Activity activity = ActionUtils.getCurrentActivity();
        // With no current activity the load is dropped silently, so no load listener fires for
        // this request.
        if (activity == null) {
            return;
        }
        String codeId = adInfoModel.parallelStrategy.adId;
        TTBannerViewAd mTTBannerViewAd = new TTBannerViewAd(activity, codeId);
        // The refresh time of 30 and the close button are set on the ad object before it loads, so
        // they apply to the loaded banner.
        mTTBannerViewAd.setRefreshTime(30);
        mTTBannerViewAd.setAllowShowCloseBtn(true);
        AdSlot adSlot = new AdSlot.Builder()
                .setAdStyleType(1)
                .setBannerSize(-2)
                .setImageAdSize(320, 150)
                .build();
        BannerLoadListener loadListener = new BannerLoadListener(this, mTTBannerViewAd);
        mTTBannerViewAd.loadAd(adSlot, loadListener);
    }

    @Override
    public void showAd() {
        super.showAd();

        Object object = adInfoModel.cacheObject;
        // Anything other than a TTBannerViewAd in cacheObject, including null, leaves the model
        // untouched.
        if (object != null && object instanceof TTBannerViewAd) {
            TTBannerViewAd mTTBannerViewAd = (TTBannerViewAd) object;
            mTTBannerViewAd.setTTAdBannerListener(new BannerInteractionListener(this));
            Activity activity = ActionUtils.getCurrentActivity();
            if (activity != null) {
                View bannerContainer = mTTBannerViewAd.getBannerView();
                // The banner view is wrapped in a lifecycle-aware container whose events go to
                // BannerLifeCycleListener, and that wrapper, not the raw banner view, becomes
                // adInfoModel.view.
                AllianceFeedActivityLifeCycleV2View adView = new AllianceFeedActivityLifeCycleV2View(activity, bannerContainer);
                adView.setViewActivityLifeCycleListener(new BannerLifeCycleListener(this));
                adInfoModel.view = adView;

                String preEcpm = mTTBannerViewAd.getPreEcpm();
                if (!TextUtils.isEmpty(preEcpm)) {
                    try {
                        // The cast truncates the parsed price, so "12.7" becomes 12; an unparsable
                        // or empty preEcpm falls back to 0.
                        adInfoModel.ecpm = (int) Double.parseDouble(preEcpm);
                    } catch (Exception e) {
                        adInfoModel.ecpm = 0;
                        e.printStackTrace();
                    }
                } else {
                    adInfoModel.ecpm = 0;
                }

                try {
                    // chargePrice is the stored ecpm as text, so an ecpm of 12 gives "12".
                    adInfoModel.chargePrice = String.valueOf(Math.round(adInfoModel.ecpm));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String adChildUnion = "";
                int adPlatForm =mTTBannerViewAd.getAdNetworkPlatformId();
                // Platform ids other than 1, 3, 6 and 7 fall through and leave adChildUnion as the
                // empty string.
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

                TraceAdLogger.log("MPlan ---> Banner广告，"
                        + "广告来源：" + adChildUnion
                        + " ，preEcpm："  +  mTTBannerViewAd.getPreEcpm()
                        + " ，adNetworkRitId："  +  mTTBannerViewAd.getAdNetworkRitId()
                        + " ，adNetworkPlatformId："  +  mTTBannerViewAd.getAdNetworkPlatformId()
                );
            }
        }
    }
}
