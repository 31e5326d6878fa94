/*
 * Tears down the reward ad when its activity is destroyed. If the destroyed activity is the
 * loader's current activity, it unregisters the loader's config callback and destroys any cached
 * TTRewardAd. It then removes the controller's lifecycle callback from LifeCycleManager. Resume
 * and pause do nothing.
 */
package com.ads.sdk;

import android.app.Activity;

import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.quatatec.unitionadbase.provider.LifeCycleManager;
import com.quatatec.unitionadbase.widget.logviewer.TraceAdLogger;

/**
 * <pre>
 *     @description: 激励视频生命周期监听器
 * </pre>
 */

public class RewardAdLifeCycleCallback implements LifeCycleManager.OnLifeCycleCallback {

    public final RewardAdController controller;

    public RewardAdLifeCycleCallback(RewardAdController controller) {
        this.controller = controller;
    }

    @Override
    public void onResume(Activity currActivity) {
    }

    @Override
    public void onPause(Activity currActivity) {
    }

    @Override
    public void onDestroy(Activity currActivity) {
        try {
            TraceAdLogger.log("MPlan 激励视频：currActivity取值：" + controller.adLoader.currentActivity + " ，******* activity取值：" + currActivity);
            // Identity comparison: only the exact activity the loader recorded triggers cleanup,
            // and destroying any other activity leaves the ad alone.
            if (controller.adLoader.currentActivity != null && controller.adLoader.currentActivity == currActivity) {
                if (null != controller.adLoader.adInfoModel && null != controller.adLoader.adInfoModel.cacheObject && controller.adLoader.adInfoModel.cacheObject instanceof TTRewardAd) {
                    TTRewardAd ttRewardAd = (TTRewardAd) controller.adLoader.adInfoModel.cacheObject;
                    // The config callback is unregistered only when a TTRewardAd is cached;
                    // otherwise it stays registered.
                    TTMediationAdSdk.unregisterConfigCallback(controller.adLoader.mSettingConfigCallback);
                    if (ttRewardAd != null) {
                        ttRewardAd.destroy();
                        TraceAdLogger.log("MPlan 激励视频执行了destroy()");
                    }
                }
                if (RewardAdController.getLifeCycleCallback(controller) != null) {
                    LifeCycleManager.getInstance().unRegisterLifeCycleCallback(RewardAdController.getLifeCycleCallback(controller));
                }
            }
        } catch (Exception ex) {
            // Any cleanup exception is printed and swallowed, so it never leaves onDestroy.
            ex.printStackTrace();
        }
    }
}
