/*
 * Builds and reports one ad position request from start to display, and shows a fallback
 * operating-position ad when nothing fills. initData must run first: it sets the request channel,
 * creates two session IDs and the EventTrackProvider, and sets the app callback. The send methods
 * report each stage through that tracker: app request, config request and offer, source request
 * and offer, and app and ad offer. App-level reports are skipped for any channel other than
 * real-time. A failed app offer on a layer with an operating config goes to startFloorOperate,
 * which builds a model with getNewAdInfoModel and passes it to toShow. toShow gives the model to
 * the matching alliance plugin on the main thread.
 */
package com.quatatec.unitionadbusiness.provider;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ads.sdk.AdShowCallback;
import com.ads.sdk.DefaultAdBusinessCallback;
import com.google.gson.Gson;
import com.quatatec.unitionadbase.abs.AbsAdBusinessCallback;
import com.quatatec.unitionadbase.abs.AbsAlliancePlugin;
import com.quatatec.unitionadbase.base.BaseAdEvent;
import com.quatatec.unitionadbase.impl.IPreloadResult;
import com.quatatec.unitionadbase.model.AdInfoModel;
import com.quatatec.unitionadbase.model.AdStrategyLayerModel;
import com.quatatec.unitionadbase.model.AdType;
import com.quatatec.unitionadbase.model.ECPMLevel;
import com.quatatec.unitionadbase.model.ErrorCode;
import com.quatatec.unitionadbase.model.ExTraceEvent;
import com.quatatec.unitionadbase.model.HttpThrowable;
import com.quatatec.unitionadbase.model.NativeCustomStyleModel;
import com.quatatec.unitionadbase.model.ParallelStrategy;
import com.quatatec.unitionadbase.model.RQChannel;
import com.quatatec.unitionadbase.utils.ActionUtils;
import com.quatatec.unitionadbase.utils.GPSUtils;
import com.quatatec.unitionadbase.utils.InvokeProxyUtils;
import com.quatatec.unitionadbase.widget.logviewer.TraceAdLogger;
import com.quatatec.unitionadbusiness.model.OperateInfoModel;
import com.quatatec.unitionadbusiness.operation.OperateRenderAd;
import com.quatatec.unitionadbusiness.operation.OperateRenderPlugin;
import com.quatatec.unitionadbusiness.utils.FxStrategyUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BaseMidasStrategyProvider {

    /**
     * Receives the preload outcome through onPreloadResultCallBack and may stay null.
     */
    public IPreloadResult iPreloadResult;
    public String innerStyleId;
    /**
     * Read by the splash timer in toShow; if it is still false when the timer fires, the app gets
     * onAdClose.
     */
    public boolean isAdExposure;
    public EventTrackProvider eventTrackProvider;
    public Activity mFlashActivity;
    public String adPositionId;
    public String adType;
    public AbsAdBusinessCallback absAdBusinessCallback;
    public ArrayList<AdInfoModel> successAdList = new ArrayList<>();
    public ArrayList<AdInfoModel> unRtbSuccessList = new ArrayList<>();
    public ArrayList<AdInfoModel> timeOutAdList = new ArrayList<>();
    /**
     * Stays PRE_LOAD_REQUEST until initData sets the channel, so isOnlyCacheAd returns true before
     * then.
     */
    public RQChannel rqChannel = RQChannel.PRE_LOAD_REQUEST;
    /**
     * Set once in initData; sessionId below can later be replaced by sendAppRequest(AdInfoModel).
     */
    public String app_sessionId;
    public String sessionId;
    public AdStrategyLayerModel adStrategyLayerModel;
    public boolean isAllFail = true;
    /**
     * Starts as the construction time, then sendConfigOffer overwrites it; app and ad offers
     * measure from it.
     */
    public long adBeginTime = SystemClock.uptimeMillis();
    public int ad_timeout;
    public boolean fetchSplashAdOnly;
    public String csjPrimeRit;
    /**
     * Passed unchanged to every ad offer report.
     */
    public int fillCount = 0;


    /**
     * 回调埋点事件
     *
     * @param eventType 埋点类型
     * @param isFill    是否填充
     * @param errorCode 错误码
     */
    public final void onCallBackTraceEvent(ExTraceEvent eventType, boolean isFill, String errorCode) {
        // With no app callback or no event type, nothing is logged or sent.
        if (absAdBusinessCallback == null || eventType == null) {
            return;
        }
        TraceAdLogger.log("## 返回app埋点事件 traceEvent : " + eventType.toString() + "  adPositionId : " + adPositionId + "  appSessionId : " + app_sessionId + "  isFill : " + isFill + " errorCode : " + errorCode);
        absAdBusinessCallback.onTraceEvent(eventType, adPositionId, app_sessionId, isFill, errorCode);
    }

    /**
     * 曝光后若无缓存则预加载下一个广告
     */
    public void cacheAfterShow(AdInfoModel adInfoModel) {
        // Preloads only when this position has no cached ad and the shown model asked to cache the
        // next one.
        if (AdCacheProvider.getInstance().obtainAdInfoFromCache(adPositionId) == null && adInfoModel.isCacheNext) {
            TraceAdLogger.log("曝光后开始准备缓存下一个广告", adInfoModel);
            InvokeProxyUtils.preLoad(adPositionId, innerStyleId);
        }
    }

    /**
     * app 请求 request
     */
    public void sendAppRequest() {
        // Cache-only channels produce no app-level request report.
        if (isOnlyCacheAd()) {
            return;
        }
        eventTrackProvider.sendAppRequest();
        onCallBackTraceEvent(ExTraceEvent.APP_REQUEST, true, "-1");
    }

    public void sendAppRequest(AdInfoModel adInfoModel) {
        // The model's session is adopted before the cache-only check, so the tracker switches
        // session even when nothing is reported.
        if (adInfoModel != null) {
            sessionId = adInfoModel.sessionId;
            eventTrackProvider.sessionId = sessionId;
        }
        if (isOnlyCacheAd()) {
            return;
        }
        eventTrackProvider.sendAppRequest();
        onCallBackTraceEvent(ExTraceEvent.APP_REQUEST, true, "-1");
    }

    /**
     * 请求配置 config request
     */
    public void sendConfigRequest() {
        eventTrackProvider.sendConfigRequest(rqChannel);
    }

    /**
     * 返回配置 config offer
     */
    public void sendConfigOffer(long startTime, int returnCode, AdStrategyLayerModel adStrategyLayerModel, HttpThrowable throwable) {
        // Later app and ad offers then measure time from the config request start, not from
        // construction.
        adBeginTime = startTime;
        if (adStrategyLayerModel != null) {
            adType = adStrategyLayerModel.adType;
        }
        // The tracker gets the current ad_timeout before the config offer is sent.
        eventTrackProvider.ad_timeout = ad_timeout;
        eventTrackProvider.sendConfigOffer(startTime, adStrategyLayerModel, throwable, returnCode);
    }

    /**
     * 广告源请求 source request
     */
    public void sendSourceRequest(AdInfoModel model, ParallelStrategy adStrategyModel) {
        eventTrackProvider.sendSourceRequest(model, adStrategyModel);
    }

    /**
     * 广告源返回 source offer
     * 6000需要带上上次失败的layer
     */
    public void sendSourceOffer(AdInfoModel curAdInfoModel, long sourceStartTime, String errorCode, String lastLayerId) {
        //如果有上次错误layer并且该流量为优量汇的话做特殊处理
        if (!TextUtils.isEmpty(lastLayerId) && TextUtils.equals("youlianghui", curAdInfoModel.adUnion) && TextUtils.equals("6000", errorCode)) {
            // The previous layer ID is added to the code, so errorCode "6000" with lastLayerId
            // "L2" is reported as "6000L2".
            errorCode = errorCode + lastLayerId;
        }
        eventTrackProvider.sendSourceOffer(curAdInfoModel, sourceStartTime, errorCode);
    }

    /**
     * 广告返回 app offer
     */
    public void sendAppOffer(AdInfoModel adInfoModel, String errorCode) {
        if (isOnlyCacheAd()) {
            return;
        }
        eventTrackProvider.sendAppOffer(adInfoModel, adStrategyLayerModel, adBeginTime, errorCode);

        // Only the exact string "200" counts as filled.
        boolean isFill = TextUtils.equals("200", errorCode);
        String traceErrorCode = "200";
        if (!isFill) {
            // With an operating config, the floor ad starts with keepControl "1" for the
            // unit-timeout code and "0" for any other code. The app is then told the offer filled,
            // with "200".
            if (adStrategyLayerModel != null && adStrategyLayerModel.operating != null) {
                //无填充内容，营销位来一个
                startFloorOperate(errorCode.equals(ErrorCode.AD_UNIT_REQUEST_TIME_OUT.errorCode) ? "1" : "0");
                isFill = true;
            } else {
                // Without a floor config, the real error code goes to the app with isFill false.
                traceErrorCode = errorCode;
            }
        }

        //埋点事件保底广告位填充成功
        onCallBackTraceEvent(ExTraceEvent.APP_OFFER, isFill, traceErrorCode);
    }

    /**
     * 广告返回 ad offer
     */
    public void sendAdOffer(AdInfoModel adInfoModel, String errorCode) {
        eventTrackProvider.sendAdOffer(adInfoModel, adBeginTime, errorCode, fillCount);

    }

    /**
     * 回调预加载结果
     */
    public void onPreloadResultCallBack(boolean isSuccess) {
        if (iPreloadResult != null) {
            iPreloadResult.onResult(isSuccess);
        }
    }

    public void setFetchSplashAdOnly(boolean fetchSplashAdOnly) {
        this.fetchSplashAdOnly = fetchSplashAdOnly;
    }

    public void setInnerStyleId(String innerStyleId) {
        this.innerStyleId = innerStyleId;
    }

    /**
     * 触发广告回调
     */
    public void toShow(AdInfoModel adInfoModel, Boolean isFloor) {
        // Floor ads come from sendAppOffer, which has already reported the app offer, so it is not
        // sent a second time.
        if (!isFloor) {
            sendAppOffer(adInfoModel, "200");
        }
        if (adInfoModel == null) {
            return;
        }
        adInfoModel.fetchSplashAdOnly = fetchSplashAdOnly;
        adInfoModel.innerStyleId = innerStyleId;
        // An empty provider position ID leaves the model's own ID in place.
        if (!TextUtils.isEmpty(adPositionId)) {
            adInfoModel.adPositionId = adPositionId;
        }
        // Wraps the app callback together with this provider, so show events can reach provider
        // state.
        AbsAdBusinessCallback tempAbsAdBusinessCallback = new AdShowCallback(this, absAdBusinessCallback);
        //需要在主线程操作
        ActionUtils.switchMain(() -> {
            String sdkName;
            // Models built without a parallel strategy, such as the floor ad from
            // startFloorOperate, go to the plugin registered under "ziyunying".
            if (adInfoModel.parallelStrategy == null) {
                sdkName = "ziyunying";
                TraceAdLogger.log("\n准备ready展示  \n价格：" + adInfoModel.ecpm, adInfoModel);
            } else {
                sdkName = adInfoModel.parallelStrategy.adUnion;
                TraceAdLogger.log("\n准备ready展示  \n权重:" + adInfoModel.parallelStrategy.weight + "\n价格：" + adInfoModel.ecpm, adInfoModel);
            }
            AbsAlliancePlugin absAlliancePlugin = AlliancePluginProvider.getsInstance().getAlliancePlugin(sdkName);
            if (absAlliancePlugin != null) {
                //广告对象不存在表示缓存已被利用，这个回调直接作废，无需处理
                if (adInfoModel.cacheObject == null) {
                    return;
                }
                BaseAdEvent baseAdEvent = adInfoModel.adEvent;
                if (baseAdEvent != null) {
                    baseAdEvent.setExtraInfo(adInfoModel, tempAbsAdBusinessCallback);
                }
                //移除缓存对象
                AdCacheProvider.getInstance().removeAdInfoFromCache(adInfoModel);
                absAlliancePlugin.show(adInfoModel, tempAbsAdBusinessCallback);
            }
        });
        //开屏广告3.5秒内未曝光则回调关闭
        if (!fetchSplashAdOnly && TextUtils.equals(AdType.SPLASH.adType, adInfoModel.adType)) {
            // The delay runs from this call, not from when the plugin actually displays the ad,
            // and is posted whether or not a plugin was found.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // Exposure is checked when the delay ends, so an exposure any time before then
                // stops the close callback.
                if (!isAdExposure) {
                    absAdBusinessCallback.onAdClose(adInfoModel);
                }
            }, 3500);
        }


    }

    /**
     * 初始化数据
     */
    public void initData(RQChannel rqChannel, String adPositionId, AbsAdBusinessCallback absAdBusinessCallback, IPreloadResult iPreloadResult) {
        this.rqChannel = rqChannel;
        // Each ID is a random UUID with its dashes removed, giving 32 hex characters; each
        // initData call starts fresh sessions.
        this.app_sessionId = UUID.randomUUID().toString().replaceAll("-", "");
        this.sessionId = UUID.randomUUID().toString().replaceAll("-", "");
        // Every send method and getNewAdInfoModel dereference this tracker, so it must exist
        // before they are called.
        this.eventTrackProvider = new EventTrackProvider(adPositionId, app_sessionId, sessionId);
        GPSUtils.obtainLocation();
        this.adPositionId = adPositionId;
        // A null app callback is replaced with a default one bound to this provider.
        if (absAdBusinessCallback == null) {
            absAdBusinessCallback = new DefaultAdBusinessCallback(this);
        }
        this.absAdBusinessCallback = absAdBusinessCallback;
        this.iPreloadResult = iPreloadResult;
    }

    /**
     * 是否只加载缓存
     */
    public boolean isOnlyCacheAd() {
        // Example: PRE_LOAD_REQUEST gives true and REAL_TIME_REQUEST gives false.
        return this.rqChannel != RQChannel.REAL_TIME_REQUEST;
    }

    /**
     * 回调错误码
     */
    public void onErrorCallback(String errorId, String errorInfo) {
        // Errors always reach the app on the main thread.
        ActionUtils.switchMain(() -> {
            if (absAdBusinessCallback != null) {
                absAdBusinessCallback.onAdLoadError(errorId, errorInfo);
            }
        });
    }

    /**
     * 开启做底运营位
     */
    public void startFloorOperate(String keepControl) {
        if (adStrategyLayerModel != null && adStrategyLayerModel.operating != null) {
            Map<String, AbsAlliancePlugin> alliancePluginMap = AlliancePluginProvider.getsInstance().getAlliancePluginMap();
            // Registers the operating-position renderer under "ziyunying" if it is missing, so
            // toShow can find a plugin for strategy-less models. A null map skips registration.
            if (alliancePluginMap != null && !alliancePluginMap.containsKey("ziyunying")) {
                alliancePluginMap.put("ziyunying", new OperateRenderPlugin());
            }
            try {
                OperateRenderAd operateRenderAd = new OperateRenderAd();
                // Passing no parallel strategy leaves parallelStrategy null, which sends the model
                // down the operating-position path in toShow.
                AdInfoModel adInfoModel = getNewAdInfoModel(null, adStrategyLayerModel);
                FxStrategyUtils.setAdInfoModelExtraParamsConfig(adStrategyLayerModel, adInfoModel);
                adInfoModel.adPositionId = adPositionId;
                adInfoModel.adType = adType;
                Gson gson = new Gson();
                // A Gson round trip turns whatever type operating holds into an OperateInfoModel.
                OperateInfoModel operateInfoModel = gson.fromJson(gson.toJson(adStrategyLayerModel.operating), OperateInfoModel.class);
                // The operating ID must be on the tracker before sendFloorOffer reports it.
                eventTrackProvider.dd_id = operateInfoModel.operatingId;
                //保底逻辑埋点触发
                eventTrackProvider.sendFloorOffer(keepControl);
                operateRenderAd.getFloorOperate(adInfoModel, operateInfoModel);
                // isFloor true stops toShow from sending a second app offer.
                toShow(adInfoModel, true);
            } catch (Exception e) {
                // Any exception, including a failed conversion, is only logged, and no floor ad is
                // shown.
                TraceAdLogger.log("策略保底运营位，类型错误");
            }
        } else {
            TraceAdLogger.log("策略参数异常/保底策略为null");
        }
    }

    /**
     * config返回数据包装成AdInfoModel
     */
    public AdInfoModel getNewAdInfoModel(ParallelStrategy adStrategyModel, AdStrategyLayerModel adStrategyLayerModel) {
        AdInfoModel adInfoModel = new AdInfoModel();
        adInfoModel.fetchSplashAdOnly = fetchSplashAdOnly;
        adInfoModel.innerStyleId = innerStyleId;
        if (adStrategyLayerModel != null) {
            adInfoModel.strategyId = adStrategyLayerModel.adStrategyId;
            // Only the value 1 enables caching the next ad, and likewise openType 1 alone means
            // full screen.
            adInfoModel.isCacheNext = adStrategyLayerModel.isCacheNext == 1;
            adInfoModel.adType = adStrategyLayerModel.adType;
            adInfoModel.sourceTimeout = adStrategyLayerModel.source_timeout;
            adInfoModel.isSplashFullScreen = (adStrategyLayerModel.openType == 1);
        }
        if (adStrategyModel != null) {
            adInfoModel.parallelList = Collections.singletonList(adStrategyModel);
            adInfoModel.parallelStrategy = adStrategyModel;
            adInfoModel.weight = adStrategyModel.weight;
            adInfoModel.placementId = adStrategyModel.adId;
            adInfoModel.requestOrder = adStrategyModel.requestOrder;
            adInfoModel.isDouDiAd = adStrategyModel.isDouDiAd;
            adInfoModel.adUnion = adStrategyModel.adUnion;
            // Stored as ecpm times 100, rounded: an ecpm of 2.5 becomes 250.
            adInfoModel.ecpm = Math.round(adStrategyModel.ecpm * 100.0F);
        }
        adInfoModel.adPositionId = adPositionId;
        adInfoModel.sessionId = sessionId;
        // Strategy and request type are copied from the tracker, so initData must already have
        // run.
        adInfoModel.strategyType = eventTrackProvider.strategy_type;
        adInfoModel.adRequestType = eventTrackProvider.adRequestType;
        adInfoModel.adTimeout = ad_timeout;
        
        // A source timeout of zero or less leaves requestSourceTimeOut unchanged.
        if (adStrategyLayerModel != null && adStrategyLayerModel.source_timeout > 0) {
            adInfoModel.requestSourceTimeOut = adStrategyLayerModel.source_timeout; 
        }

        // Always set, even when empty; a repeated ranking keeps the ecpm of its last entry.
        HashMap<String, Float> ladderEcpmMap = new HashMap<>();
        if (adStrategyModel != null && adStrategyModel.ladderEcpms != null) {
            List<ECPMLevel> ladderEcpms = adStrategyModel.ladderEcpms;
            for (ECPMLevel item : ladderEcpms) {
                ladderEcpmMap.put(item.getRanking(), item.getEcpm());
            }
        }
        adInfoModel.ladderEcpms = ladderEcpmMap;
        //携带上广告返回的样式信息
        if (null != adStrategyLayerModel && null != adStrategyLayerModel.styleConfig) {
            NativeCustomStyleModel styleConfig = adStrategyLayerModel.styleConfig;
            adInfoModel.nativeCustomStyleModel = styleConfig;
        }
        return adInfoModel;
    }
}
