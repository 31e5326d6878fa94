/*
 * Plugs the TTAdSdk network into the alliance. init configures and starts the SDK once per app id,
 * and each getter returns a new ad object of its type on every call. A successful init completes
 * singleSubject, which CsjBaseAd.rq waits on before it runs a request. sLocalAppId holds the id
 * being initialised and is reset to an empty string on any failure, so a later call with the same
 * id tries again.
 */
package com.quatatec.unitionadalliance.chuanshanjia;

import android.text.TextUtils;

import com.ads.sdk.AsyncSingleSubject;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.quatatec.unitionadalliance.chuanshanjia.ads.CsjBannerAd;
import com.quatatec.unitionadalliance.chuanshanjia.ads.CsjDrawFeedAd;
import com.quatatec.unitionadalliance.chuanshanjia.ads.CsjFullScreenVideoAd;
import com.quatatec.unitionadalliance.chuanshanjia.ads.CsjInteractionAd;
import com.quatatec.unitionadalliance.chuanshanjia.ads.CsjNativeTemplateAd;
import com.quatatec.unitionadalliance.chuanshanjia.ads.CsjRewardVideoAd;
import com.quatatec.unitionadalliance.chuanshanjia.ads.CsjSelfRenderAd;
import com.quatatec.unitionadalliance.chuanshanjia.ads.CsjSplashAd;
import com.quatatec.unitionadbase.abs.AbsAlliancePlugin;
import com.quatatec.unitionadbase.abs.AbsBaseAd;
import com.quatatec.unitionadbase.config.AdConfig;
import com.quatatec.unitionadbase.global.GlobalConstants;
import com.quatatec.unitionadbase.utils.ActionUtils;
import com.quatatec.unitionadbase.utils.AppUtils;
import com.quatatec.unitionadbase.utils.ContextUtils;

/**
 * 穿山甲
 */
public class CsjPlugin extends AbsAlliancePlugin {
    /**
     * Completes with true after TTAdSdk.init returns on the main thread. If init throws, it waits
     * for a later init call with the same appId to succeed.
     */
    public AsyncSingleSubject<Boolean> singleSubject = AsyncSingleSubject.create();

    /**
     * Synchronized so that two callers cannot both pass the app id check; an empty or null id is
     * ignored.
     */
    @Override
    public synchronized void init(String appId) {
        try {
            if (TextUtils.isEmpty(appId)) {
                return;
            }
            // The id is stored before the asynchronous init runs, so repeated calls with the same
            // id return early even while init is still pending.
            if (!TextUtils.equals(sLocalAppId, appId)) {
                sLocalAppId = appId;
                //默认开启
                AdConfig adConfig = GlobalConstants.sAdConfig;
                // Texture view defaults to true when no global config is loaded.
                boolean useTextureView = true;
                if (adConfig != null) {
                    useTextureView = adConfig.isUseCsjTextureView();
                }
                final TTAdConfig.Builder builder = new TTAdConfig.Builder().appId(appId)
                        .useTextureView(useTextureView)
                        .appName(AppUtils.getAppName())
                        .allowShowNotify(true)
                        .allowShowPageWhenScreenLock(true)//锁屏下是否显示广告
                        .debug(false)
                        .supportMultiProcess(false);
                //是否合规
                boolean isCompliance = false;
                if (adConfig != null) {
                    isCompliance = adConfig.isCompliance();
                }
                // In compliance mode the direct-download network list depends on
                // AppUtils.getDirectDownload(): true gives the list 4, 3, 5, 1 and false gives an
                // empty list. Outside compliance mode the list is always 4, 3, 5, 1.
                if (isCompliance) {
                    if (AppUtils.getDirectDownload()) {
                        builder.directDownloadNetworkType(4, 3, 5, 1);
                    } else {
                        builder.directDownloadNetworkType();
                    }
                } else {
                    builder.directDownloadNetworkType(4, 3, 5, 1);
                }
                try {
                    // TTAdSdk.init runs on the main thread through switchMain, and singleSubject
                    // is completed only if init returns without throwing.
                    ActionUtils.switchMain(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                TTAdSdk.init(ContextUtils.getContext(), builder.build());
                                singleSubject.onSuccess(true);
                            } catch (Throwable ignored) {
                                // Clearing the id lets the next init call with the same id retry,
                                // while singleSubject stays pending.
                                sLocalAppId = "";
                            }
                        }
                    });
                } catch (Exception e) {
                    sLocalAppId = "";
                }
            }
        } catch (Throwable throwable) {
            sLocalAppId = "";
        }
    }

    @Override
    public AbsBaseAd getBannerAd() {
        return new CsjBannerAd();
    }

    @Override
    public AbsBaseAd getInteractionAd() {
        return new CsjInteractionAd();
    }

    @Override
    public AbsBaseAd getSplashAd() {
        return new CsjSplashAd();
    }

    @Override
    public AbsBaseAd getFullScreenVideoAd() {
        return new CsjFullScreenVideoAd();
    }

    @Override
    public AbsBaseAd getRewardVideoAd() {
        return new CsjRewardVideoAd();
    }

    @Override
    public AbsBaseAd getNativeTemplateAd() {
        return new CsjNativeTemplateAd();
    }

    @Override
    public AbsBaseAd getSelfRenderAd() {
        return new CsjSelfRenderAd();
    }

    @Override
    public AbsBaseAd getDrawAd() {
        return new CsjDrawFeedAd();
    }

    /**
     * 穿山甲无 浮标
     */
    @Override
    public AbsBaseAd getBuoyAd() {
        // Returns null instead of an ad, so callers must check for null.
        return null;
    }
}
