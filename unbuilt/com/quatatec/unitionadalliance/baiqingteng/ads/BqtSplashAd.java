/*
 * Loads and shows a splash ad through the Baidu mobads SplashAd. requestAd builds the SDK object,
 * starts its load, and caches it with an AdCallBack listener in the shared adInfoModel. When the
 * SDK reports a load, the listener records the eCPM level, creates a FrameLayout container and
 * reports success. showAd then binds that container into the current activity and calls
 * innerSplashShow to render the ad into it. The listener registers a lifecycle callback while the
 * ad is presented and destroys the SDK object when the landing page closes.
 */
package com.quatatec.unitionadalliance.baiqingteng.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.ads.sdk.BqtSplashLifeCycleCallback;
import com.quatatec.unitionadalliance.baiqingteng.BqtBaseAd;
import com.quatatec.unitionadbase.base.BaseAdEvent;
import com.quatatec.unitionadbase.impl.SimpleAdCallback;
import com.quatatec.unitionadbase.model.AdInfoModel;
import com.quatatec.unitionadbase.model.ErrorCode;
import com.quatatec.unitionadbase.provider.LifeCycleManager;
import com.quatatec.unitionadbase.utils.ActionUtils;
import com.quatatec.unitionadbase.utils.AppUtils;
import com.quatatec.unitionadbase.utils.ContextUtils;
import com.quatatec.unitionadbase.widget.logviewer.TraceAdLogger;

/**
 * 百青藤  开屏广告
 */
public class BqtSplashAd extends BqtBaseAd {
    /**
     * Destroys the cached SplashAd and clears cacheObject, so a later call does nothing; it runs
     * when the landing page closes.
     */
    private void destroyResource() {
        AdInfoModel adInfoModel = this.adInfoModel;
        Object cacheObject = adInfoModel.cacheObject;
        if (cacheObject != null && cacheObject instanceof SplashAd) {
            SplashAd splashAd = (SplashAd) cacheObject;
            if (splashAd != null) {
                splashAd.destroy();
                adInfoModel.cacheObject = null;
                TraceAdLogger.log("回收百度开屏资源对象");
            }
        }
    }

    @Override
    public void innerSplashShow() {
        // Renders only when both the SDK object from requestAd and the container from onADLoaded
        // are cached; otherwise it returns silently.
        super.innerSplashShow();
        AdInfoModel adInfoModel = this.adInfoModel;
        Object cacheObject = adInfoModel.cacheObject;
        if (cacheObject != null && cacheObject instanceof SplashAd) {
            SplashAd splashAd = (SplashAd) cacheObject;
            Object extraCacheObject = adInfoModel.extraCacheObject;
            if (extraCacheObject != null && extraCacheObject instanceof FrameLayout) {
                FrameLayout splashContainer = (FrameLayout) extraCacheObject;
                splashAd.show(splashContainer);
            }
        }
    }

    @Override
    public void requestAd() {
        super.requestAd();
        //设置适配器
        setSplashAdapter();
        // Without an activity or context, no request is made and no success or error callback
        // fires.
        Context context = AppUtils.obtainActivityOrContext();
        if (context != null) {
            AdCallBack adCallBack = new AdCallBack();
            adCallBack.setAdInfoModel(this.adInfoModel);
            String adId = this.adInfoModel.parallelStrategy.adId;
            // Requests a 360 by 640 ad size; the extras are passed to the SDK as string values.
            RequestParameters.Builder requestParamsBuilder = new RequestParameters.Builder()
                    .setHeight(640)
                    .setWidth(360)
                    .addExtra("timeout", "3000")
                    .addExtra("fetchAd", "false")
                    .addExtra("displayDownloadInfo", "true")
                    .addExtra("use_dialog_frame", "true");
            RequestParameters requestParameters = requestParamsBuilder.build();
            SplashAd splashAd = new SplashAd(context, adId, requestParameters, adCallBack);
            splashAd.load();
            AdInfoModel adInfoModel = this.adInfoModel;
            // Caches the SDK object and its listener so that onADLoaded, innerSplashShow and
            // destroyResource can reach them.
            adInfoModel.cacheObject = splashAd;
            adInfoModel.adEvent = adCallBack;
        }
    }

    @Override
    public void showAd() {
        super.showAd();
        Activity activity = ActionUtils.getCurrentActivity();
        if (activity != null) {
            AdInfoModel adInfoModel = this.adInfoModel;
            Object extraCacheObject = adInfoModel.extraCacheObject;
            if (extraCacheObject != null && extraCacheObject instanceof FrameLayout) {
                FrameLayout splashContainer = (FrameLayout) extraCacheObject;
                // The container exists only after onADLoaded, so calling showAd before a load
                // finishes does nothing.
                splashContainer.setVisibility(View.VISIBLE);
                SimpleAdCallback adCallback = new SimpleAdCallback();
                adCallback.setExtraInfo(adInfoModel, adBusinessCallback);
                ActionUtils.bindSplashView(activity, splashContainer, adInfoModel, adCallback);
                callbackSplashBusinessOnAdLoaded();
                //判断是否支持双开屏
                if (!isDoubleSplashRequest()) {
                    // When isDoubleSplashRequest() returns true, the container stays bound but the
                    // ad is not rendered here.
                    innerSplashShow();
                }
            }
        }
    }

    /**
     * Receives SDK splash events and forwards them to the enclosing ad; requestAd sets its
     * adInfoModel before the SplashAd is built.
     */
    public class AdCallBack extends BaseAdEvent implements SplashInteractionListener {
        public LifeCycleManager.OnLifeCycleCallback lifeCycleCallback = new BqtSplashLifeCycleCallback(this);
        /**
         * onAdDismissed reports a close only while this is false.
         */
        public boolean dismissed;

        @Override
        public void onADLoaded() {
            AdInfoModel adInfoModel = this.adInfoModel;
            if (adInfoModel != null) {
                Object cacheObject = adInfoModel.cacheObject;
                if (cacheObject instanceof SplashAd) {
                    SplashAd splashAd = (SplashAd) cacheObject;
                    // Stores the SDK's eCPM level string on the ad info before success is
                    // reported.
                    String eCpm = splashAd.getECPMLevel();
                    BqtSplashAd.this.addBqtECpmInAdInfo(eCpm);
                }
            }

            //设置开屏布局
            Application context = ContextUtils.getContext();
            // The container is created here with the application context, and showAd needs it to
            // be present.
            this.adInfoModel.extraCacheObject = new FrameLayout(context);
            BqtSplashAd.this.onLoadSuccess();
        }

        @Override
        public void onAdPresent() {
            // The matching unregister is in onAdDismissed, so the callback is registered only
            // while the ad is presented.
            LifeCycleManager.getInstance().registerLifeCycleCallback(lifeCycleCallback);
            onAdShowExposure();
        }

        @Override
        public void onAdDismissed() {
            try {
                // A close is reported only when the ad view is still attached to a parent; any
                // exception is caught and printed.
                if (!dismissed && adInfoModel.view != null && adInfoModel.view.getParent() != null) {
                    onAdClose();
                    LifeCycleManager.getInstance().unRegisterLifeCycleCallback(lifeCycleCallback);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAdFailed(String s) {
            BqtSplashAd.this.onLoadError(ErrorCode.AD_REQUEST_BQT_SPLASH_ERROR.errorCode, s);
        }

        @Override
        public void onLpClosed() {
            BqtSplashAd.this.destroyResource();
        }
    }

}
