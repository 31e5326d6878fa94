/*
 * Loads splash ads for two positions at the same time, shows whichever returns first and holds the
 * other. load merges the two loadSplashAd streams with a 10-second timeout; flatMap counts
 * arrivals, shows the first and routes later ones through createSecondObservable. That emits the
 * ad to the main-thread subscriber at once if nothing is showing, or stores its emitter and model
 * while the first ad is up. goToMain ends the merged subscription and tells the app to move on.
 */
package com.quatatec.unitionadbusiness.provider;

import android.view.ViewGroup;

import com.ads.sdk.AdObservable;
import com.ads.sdk.EmitterBase;
import com.ads.sdk.SchedulerProvider;
import com.ads.sdk.SplashLoadCallback;
import com.ads.sdk.SplashSubscriber;
import com.ads.sdk.SubscriptionToken;
import com.quatatec.unitionadbase.model.AdInfoModel;
import com.quatatec.unitionadbase.utils.ActionUtils;
import com.quatatec.unitionadbase.utils.InvokeProxyUtils;
import com.quatatec.unitionadbase.widget.logviewer.TraceAdLogger;
import com.quatatec.unitionadbusiness.abs.AbsDoubleSplashCallback;

import java.util.concurrent.TimeUnit;

/**
 * 双开屏代理类
 */
public class DoubleSplashProxy {

    public static final int TIMER_ADEXOSURE = 3000;
    public static final int TIMER_DELAY = 2000;

    public SubscriptionToken mMergeDisposable;
    public SubscriptionToken mTimerDisposable;
    public SubscriptionToken timeDisposable;
    public final String LOG_TAG = "double_splash"; //用于过滤日志
    public int returnCount = 0;
    public boolean haveExposure;
    public AbsDoubleSplashCallback absDoubleSplashCallback;
    /**
     * Set when the first ad is shown; createSecondObservable reads it to decide whether to hold
     * the second ad.
     */
    public volatile boolean isAdShowing = false;
    public EmitterBase<AdInfoModel> secondEmitter;
    public AdInfoModel secondComeModel;


    public DoubleSplashProxy() {
    }

    public static DoubleSplashProxy getInstance() {
        // Each call returns a new proxy, so no state is shared between calls.
        return new DoubleSplashProxy();
    }

    public void load(final String firstPositionId, final String secondPositionId, final ViewGroup splashContainer, AbsDoubleSplashCallback splashCallback) {
        // Without an app callback, neither position is loaded.
        if (splashCallback == null) {
            TraceAdLogger.log(LOG_TAG + " app为给到响应接口回调方法");
            return;
        }
        this.absDoubleSplashCallback = splashCallback;
        //双开屏合流超时控制 10秒
        AdObservable.mergeDelayError(loadSplashAd(firstPositionId), loadSplashAd(secondPositionId))
                .timeout(10 * 1000, TimeUnit.MILLISECONDS)
                .flatMap(adInfoModel -> {//展示第一个返回的和保存第二个
                    // The first arrival is shown directly and yields an empty stream, so only
                    // later arrivals reach the subscriber.
                    if (returnCount == 0) {
                        returnCount++;
                        //显示第一个广告
                        isAdShowing = true;
                        TraceAdLogger.log(LOG_TAG + "展示第一个先回来的广告 广告位ID : " + adInfoModel.adPositionId + " adUnion : " + adInfoModel.adUnion);
                        adInfoModel.showSplashAd(splashContainer);
                        return AdObservable.empty();
                    } else {
                        returnCount++;
                    }
                    TraceAdLogger.log(LOG_TAG + "第二个广告回来 广告位ID : " + adInfoModel.adPositionId + " adUnion : " + adInfoModel.adUnion);
                    return createSecondObservable(adInfoModel);

                })
                .observeOn(SchedulerProvider.mainThread()).subscribe(new SplashSubscriber(this, splashContainer));

    }

    private AdObservable<AdInfoModel> createSecondObservable(AdInfoModel adInfoModel) {
        return AdObservable.create(splashSecondEmitter -> {
            if (isAdShowing) {
                // The emitter and model are only stored here; nothing is emitted until other code
                // uses them.
                secondEmitter = splashSecondEmitter;
                secondComeModel = adInfoModel;
                TraceAdLogger.log(LOG_TAG + "第二个广告回来,但第一个正在展示，缓存起来 广告位ID : " + adInfoModel.adPositionId + " adUnion : " + adInfoModel.adUnion);
            } else {
// 如果当前没有广告显示 则停止定时器
                if (mTimerDisposable != null && !mTimerDisposable.isDisposed()) {
                    mTimerDisposable.dispose();
                }
                TraceAdLogger.log(LOG_TAG + "第二个广告回来,到达展示机会 广告位ID : " + adInfoModel.adPositionId + " adUnion : " + adInfoModel.adUnion);
                splashSecondEmitter.onNext(adInfoModel);
            }
        });

    }

    /**
     * 加载每个广告
     */
    private AdObservable<AdInfoModel> loadSplashAd(String adUnionId) {
        // Each position loads through InvokeProxyUtils with a SplashLoadCallback that holds this
        // proxy and the emitter, so load results feed the merged stream.
        return AdObservable.create(e -> InvokeProxyUtils.loadAd(adUnionId, true, new SplashLoadCallback(this, adUnionId, e)));
    }


    public final void goToMain() {
        try {
            //退出广告，取消合流订阅并回调跳转主页
            if (mMergeDisposable != null && !mMergeDisposable.isDisposed()) {
                mMergeDisposable.dispose();
            }
            ActionUtils.switchMain(() -> {
                if (absDoubleSplashCallback != null) {
                    absDoubleSplashCallback.goToMain();
                }
            });
        } catch (Exception e) {
            // Any exception here is logged, not thrown.
            TraceAdLogger.log(LOG_TAG + e.getMessage());
        }
    }


}
