/*
 * Registers the ks alliance. init starts KsAdSDK once per app id and announces completion through
 * singleSubject, which KsBaseAd.rq reads or waits on. Each getter returns a new adapter per call
 * for its ad format; the buoy and banner getters return null, meaning no adapter is offered for
 * those formats.
 */
package com.quatatec.unitionadalliance.kuaishou;

import android.text.TextUtils;

import com.ads.sdk.ResultSubject;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.quatatec.unitionadalliance.kuaishou.ads.KsDrawFeedAd;
import com.quatatec.unitionadalliance.kuaishou.ads.KsFullScreenAd;
import com.quatatec.unitionadalliance.kuaishou.ads.KsInteractionAd;
import com.quatatec.unitionadalliance.kuaishou.ads.KsNativeTemplateAd;
import com.quatatec.unitionadalliance.kuaishou.ads.KsRewardAd;
import com.quatatec.unitionadalliance.kuaishou.ads.KsSelfRenderAd;
import com.quatatec.unitionadalliance.kuaishou.ads.KsSplashAd;
import com.quatatec.unitionadbase.abs.AbsAlliancePlugin;
import com.quatatec.unitionadbase.abs.AbsBaseAd;
import com.quatatec.unitionadbase.utils.AppUtils;
import com.quatatec.unitionadbase.utils.ContextUtils;

public class KsPlugin extends AbsAlliancePlugin {

    /**
     * Created once for each plugin instance; its value stays empty until an init succeeds.
     */
    public ResultSubject<Boolean> singleSubject = ResultSubject.create();

    @Override
    public void init(String appId) {
        try {
            // An empty id is ignored, and an id equal to the last one recorded skips
            // re-initialization, so repeated calls are cheap.
            if (TextUtils.isEmpty(appId)) return;
            if (TextUtils.equals(sLocalAppId, appId)) return;

            // Recorded before the SDK call. The Throwable handler resets it to "" on failure, so a
            // later call with the same id tries again.
            sLocalAppId = appId;
            try {
                KsAdSDK.class.getName();
            } catch (Exception e) {
                return;
            }

            KsAdSDK.init(ContextUtils.getContext(), new SdkConfig.Builder()
                    .appId(appId)
                    .appName(AppUtils.getAppName())
                    .showNotification(true) //是否显示下载的通知
                    .debug(false)
                    .build());
            // Emitted only after KsAdSDK.init returns without throwing; callers waiting in rq then
            // run their requests.
            singleSubject.onSuccess(true);
        } catch (Throwable e) {
            sLocalAppId = "";
        }
    }

    /**
     * 桌面气泡
     *
     * @return 桌面气泡
     */
    @Override
    public AbsBaseAd getBuoyAd() {
        // Returning null means no ad is available for this format.
        return null;
    }

    /**
     * banner
     *
     * @return Banner
     */
    @Override
    public AbsBaseAd getBannerAd() {
        return null;
    }

    /**
     * 信息流
     *
     * @return 信息流
     */
    @Override
    public AbsBaseAd getSelfRenderAd() {
        // Each call returns a fresh instance, so adapters never share state between requests.
        return new KsSelfRenderAd();
    }

    /**
     * 模板
     *
     * @return 模板
     */
    @Override
    public AbsBaseAd getNativeTemplateAd() {
        return new KsNativeTemplateAd();
    }

    @Override
    public AbsBaseAd getDrawAd() {
        return new KsDrawFeedAd();
    }

    @Override
    public AbsBaseAd getInteractionAd() {
        return new KsInteractionAd();
    }

    @Override
    public AbsBaseAd getFullScreenVideoAd() {
        return new KsFullScreenAd();
    }

    @Override
    public AbsBaseAd getRewardVideoAd() {
        return new KsRewardAd();
    }

    /**
     * 开屏
     *
     * @return 开屏
     */
    @Override
    public AbsBaseAd getSplashAd() {
        return new KsSplashAd();
    }

}
