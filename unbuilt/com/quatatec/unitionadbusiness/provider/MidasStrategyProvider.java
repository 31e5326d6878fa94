/*
 * Loads one ad for an ad position by racing two groups of ad sources and delivering the winner on
 * the main thread. go sets the timeout and calls startAdRequest, which either serves an ad from
 * the cache or signals that a fresh load is needed. For a fresh load, strategyApiRequest takes the
 * cached strategy or fetches one from the server, and strategySuccess hands it to
 * startBidAdRequest. That method merges serial layers of non-bidding sources with one bidding
 * branch. The instance fields seriesAdInfoModel, parallelAdInfoModel, lastFailedSeriesAdInfoModel
 * and bidAdRequestCompleted, together with the success lists, are shared state that decides when
 * the race ends and what the timeout fallback returns.
 */
package com.quatatec.unitionadbusiness.provider;

import android.os.SystemClock;
import android.text.TextUtils;

import com.ads.sdk.AdInfoMapper;
import com.ads.sdk.AdObserver;
import com.ads.sdk.EmitterBase;
import com.ads.sdk.MainThreads;
import com.ads.sdk.Observable;
import com.ads.sdk.StrategyObserver;
import com.ads.sdk.SubscriptionToken;
import com.ads.sdk.Threads;
import com.quatatec.unitionadbase.abs.AbsAdBusinessCallback;
import com.quatatec.unitionadbase.abs.AbsAlliancePlugin;
import com.quatatec.unitionadbase.global.GlobalConstants;
import com.quatatec.unitionadbase.impl.IPreloadResult;
import com.quatatec.unitionadbase.model.AdInfoModel;
import com.quatatec.unitionadbase.model.AdStrategyLayerModel;
import com.quatatec.unitionadbase.model.AdType;
import com.quatatec.unitionadbase.model.BaseErrorModel;
import com.quatatec.unitionadbase.model.ErrorCode;
import com.quatatec.unitionadbase.model.HttpSuccessModel;
import com.quatatec.unitionadbase.model.HttpThrowable;
import com.quatatec.unitionadbase.model.ParallelStrategy;
import com.quatatec.unitionadbase.model.RQChannel;
import com.quatatec.unitionadbase.model.SerialStrategy;
import com.quatatec.unitionadbase.model.VirtualAdPositionModel;
import com.quatatec.unitionadbase.utils.ActionUtils;
import com.quatatec.unitionadbase.utils.ContextUtils;
import com.quatatec.unitionadbase.widget.logviewer.TraceAdLogger;
import com.quatatec.unitionadbusiness.operation.OperateRenderPlugin;
import com.quatatec.unitionadbusiness.utils.FxStrategyUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class MidasStrategyProvider extends BaseMidasStrategyProvider {
    public SubscriptionToken disposable;

    /**
     * Each call builds a new provider, so the per-request fields below belong to one request only.
     */
    public static MidasStrategyProvider getInstance() {
        return new MidasStrategyProvider();
    }

    /**
     * Holds the single result of the non-bidding branch once it arrives; reset at the start of
     * every startBidAdRequest, like the three fields below.
     */
    public AdInfoModel seriesAdInfoModel = null;
    /**
     * Set by startUnBidAdRequest to a serial result that has no adPositionId; the bidding branch
     * compares its ecpm against this.
     */
    public AdInfoModel lastFailedSeriesAdInfoModel = null;
    /**
     * Holds the single result of the bidding branch once it arrives.
     */
    public AdInfoModel parallelAdInfoModel = null;
    /**
     * Set when a bidding result ends the race early; later serial results then turn into an empty
     * model instead of being used.
     */
    public boolean bidAdRequestCompleted = false;

    /**
     * A strategy that already has a result counts as cached: it is flagged and passed through,
     * with its timestamp taken when it is subscribed. Otherwise the strategy is fetched from the
     * server, and failures are reported with the request start time.
     */
    private Observable<HttpSuccessModel<AdStrategyLayerModel>> getStrategyInfo(HttpSuccessModel<AdStrategyLayerModel> layerModel) {
        // An AtomicLong is used because the lambdas below must both update and read the start
        // time; its first value is overwritten when the server request is subscribed.
        AtomicLong ts = new AtomicLong(SystemClock.uptimeMillis());
        if (layerModel.getResult() != null) {
            layerModel.getResult().isCachestrategy = true;
            return Observable.just(layerModel).doOnSubscribe(subscription -> layerModel.setTs(SystemClock.uptimeMillis()));
        }
        return ApiProvider.obtainBidStrategyInfoFromServer(adPositionId)
                .doOnSubscribe(subscription -> ts.set(SystemClock.uptimeMillis()))
                .doOnNext(adStrategyLayerModelHttpSuccessModel -> adStrategyLayerModelHttpSuccessModel.setTs(ts.get()))
                .doOnError(throwable -> strategyFail(throwable, ts.get()));
    }

    private void strategyApiRequest(HttpSuccessModel<AdStrategyLayerModel> model) {
        sendAppRequest();
        // The chain runs on the io scheduler and delivers to StrategyObserver on the main thread;
        // getStrategyInfo and strategySuccess run in that order inside it.
        Observable.just(model)
                .flatMap(this::getStrategyInfo)
                .flatMap(this::strategySuccess)
                .onErrorResumeNext(throwable -> {
                    // If the overall wait ran out but some source has already loaded, the best
                    // loaded ad, by AdInfoModel's own ordering, is delivered instead of the error.
                    if (throwable instanceof TimeoutException && !successAdList.isEmpty()) {
                        return Observable.just(Collections.max(successAdList));
                    } else {
                        return Observable.error(throwable);
                    }
                })
                .subscribeOn(Threads.io())
                .observeOn(MainThreads.mainThread())
                .subscribe(new StrategyObserver(this));
    }

    /**
     * Reports a failed strategy request with status 2; successes use 0 for a cached strategy and 1
     * for a server one.
     */
    private void strategyFail(Throwable e, long requestTime) {
        if (e instanceof HttpThrowable) {
            HttpThrowable httpThrowable = (HttpThrowable) e;
            sendConfigOffer(requestTime, 2, null, httpThrowable);
            TraceAdLogger.log("策略接口请求失败"
                    + " 通信错误码:" + httpThrowable.getHttpResponseCode()
                    + "接口错误码:" + httpThrowable.getErrorCode()
                    + "错误信息 : " + httpThrowable.getErrorMsg());
        } else {
            // Errors that are not HttpThrowable are wrapped into one that carries the
            // unknown-strategy message and zero codes, so the report always has an HttpThrowable.
            // Only HTTP failures are logged.
            ErrorCode sss = ErrorCode.AD_REQUEST_STRATEGY_UNKONW;
            HttpThrowable httpThrowable = new HttpThrowable(sss.errorMsg, 0, 0);
            sendConfigOffer(requestTime, 2, null, httpThrowable);
        }
    }

    private Observable<AdInfoModel> strategySuccess(HttpSuccessModel<AdStrategyLayerModel> adStrategyLayerModelHttpSuccessModel) {
        // The strategy is stored in the shared field before anything else, because later steps and
        // other methods read adStrategyLayerModel.
        adStrategyLayerModel = adStrategyLayerModelHttpSuccessModel.getResult();
        long s = adStrategyLayerModelHttpSuccessModel.getTs();
        sendConfigOffer(s, adStrategyLayerModel.isCachestrategy ? 0 : 1, adStrategyLayerModelHttpSuccessModel.getResult(), null);

        // Time already spent since the strategy was requested, or since the cached one was
        // subscribed.
        long time = SystemClock.uptimeMillis() - s;
        long timeToWait = adStrategyLayerModel.load_timeout - time;
        // Example: load_timeout 5000 and a strategy that took 1200 give a wait of 3800; if it took
        // 6000, the remainder is -1000 and the full 5000 is used instead.
        if (timeToWait <= 0) {
            timeToWait = adStrategyLayerModel.load_timeout;
        }
        TraceAdLogger.log("广告位 :" + adPositionId + "策略耗时:" + time + "3~6广告加载时长剩余:" + timeToWait);

        // When adsDisType is 2, the operator render plugin is added under the key "ziyunying". An
        // existing entry for that key is left in place.
        boolean isOperateAdPosition = adStrategyLayerModel.adsDisType == 2;
        if (isOperateAdPosition) {
            //如果是运营自有广告，则注册运营自有广告插件
            Map<String, AbsAlliancePlugin> allianceRenderPluginMap = AlliancePluginProvider.getsInstance().getAlliancePluginMap();
            if (allianceRenderPluginMap != null && !allianceRenderPluginMap.containsKey("ziyunying")) {
                allianceRenderPluginMap.put("ziyunying", new OperateRenderPlugin());
            }
        }

        //缓存virtualGroup信息和adPostId映射
        VirtualAdPositionModel virtualAdPositionModel = adStrategyLayerModel.include;
        if (virtualAdPositionModel != null) {
            List<String> brotherNode = virtualAdPositionModel.brotherNode;
            String parentNode = adStrategyLayerModel.include.parentNode;
            // The include mapping is saved only when there is at least one brother node and a
            // non-empty parent node.
            if (brotherNode != null && brotherNode.size() > 0 && !TextUtils.isEmpty(parentNode)) {
                AdCacheProvider.getInstance().saveAdPositionIncludeMap(adStrategyLayerModel.adPostId, adStrategyLayerModel.include.brotherNode, adStrategyLayerModel.include.parentNode);
            }
        }

        // For splash ads, the current activity is captured here; adResourceRequest passes it to
        // each plugin's requestAd.
        if (!isOnlyCacheAd() && (TextUtils.equals(AdType.SPLASH.adType, adStrategyLayerModel.adType))) {
            mFlashActivity = ActionUtils.getCurrentActivity();
        }
        if (!isOnlyCacheAd()) {
            FxStrategyUtils.onPreviewExistStyle(adStrategyLayerModel, absAdBusinessCallback);
        }
        // A result without adPositionId means no source loaded, and it becomes the
        // AD_REQUEST_OVER_AND_FAILED error. The timeout covers the whole race, using the remaining
        // time computed above.
        return startBidAdRequest(adStrategyLayerModel)
                .flatMap(infoModel -> {
                    if (infoModel.adPositionId != null) {
                        return Observable.just(infoModel);
                    } else {
                        TraceAdLogger.log("rtb调试  startBidAdRequest flatMap all empty");
                        ErrorCode allFailed = ErrorCode.AD_REQUEST_OVER_AND_FAILED;
                        return Observable.error(new BaseErrorModel(allFailed.errorCode, allFailed.errorMsg));
                    }
                })
                .timeout(timeToWait, TimeUnit.MILLISECONDS)
                .onErrorResumeNext(throwable -> {
                    TraceAdLogger.log("rtb调试  onErrorResumeNext " + throwable);
                    // Any error, timeout included, is replaced by the best ad in successAdList
                    // when there is one. Otherwise a BaseErrorModel passes through and anything
                    // else becomes a TimeoutException, which strategyApiRequest's handler
                    // recognizes.
                    if (successAdList.size() > 0)
                        return Observable.just(Collections.max(successAdList));
                    return Observable.error(throwable instanceof BaseErrorModel ? throwable : new TimeoutException());
                });
    }

    /**
     * Bidding branch: it requests every bidding source and emits the single highest result, by
     * AdInfoModel's ordering, after all of them finish. When there are no sources, it emits a
     * model tagged "rtb" with no adPositionId.
     */
    private Observable<AdInfoModel> parallelRequestPrice(AdStrategyLayerModel adStrategyLayerModel) {
        AtomicInteger atomicInteger = new AtomicInteger();
        List<ParallelStrategy> rtb = FxStrategyUtils.filterRtbList(adStrategyLayerModel);
        ParallelStrategy mergedAd = adStrategyLayerModel.floorStrategy;
        // The floor-price strategy is flagged and added to the same list, so it competes in the
        // same max.
        if (mergedAd != null) {
            //标记该服务端bu方拼接的兜底价广告
            mergedAd.isDouDiAd = true;
            rtb.add(mergedAd);
        }

        AdInfoModel adInfoModel = new AdInfoModel();
        adInfoModel.requestOrder = "rtb";
        if (rtb.isEmpty()) {
            return Observable.just(adInfoModel);
        } else {
            // The number of groups is rtbGroupNum, or 3 when that is zero or negative, capped at
            // the list size. Example: 7 sources and rtbGroupNum 0 give 3 groups, assigned
            // round-robin as indices 0,3,6 / 1,4 / 2,5.
            int threadCount = adStrategyLayerModel.rtbGroupNum <= 0 ? 3 : adStrategyLayerModel.rtbGroupNum;
            if (rtb.size() <= threadCount) {
                threadCount = rtb.size();
            }

            int finalThreadCount = threadCount;
            return Observable.fromIterable(rtb)
                    .groupBy(strategy -> atomicInteger.getAndIncrement() % finalThreadCount)
                    .flatMap(parallelStrategyIntegerGroupedObservable -> parallelStrategyIntegerGroupedObservable
                            .observeOn(Threads.computation())
                            .flatMap(strategy -> {
                                // Sets the "rtb" tag on each strategy before its request is built.
                                // A failed source resolves to the shared empty adInfoModel, so one
                                // failure never ends the list.
                                strategy.requestOrder = "rtb";
                                return adResourceRequest(strategy, adStrategyLayerModel)
                                        .onErrorResumeNext(Observable.just(adInfoModel))
                                        .map(AdInfoMapper.INSTANCE);
                            }))
                    .toList().toObservable().map(Collections::max);
        }
    }

    public static AdInfoModel identityModel(AdInfoModel adInfoModel) throws Exception {
        return adInfoModel;
    }

    /**
     * A true emission means a fresh load is needed. An empty position id or a missing global
     * config ends with an error before the cache is checked.
     */
    private void startAdRequest(EmitterBase<Boolean> emitter) {
        if (TextUtils.isEmpty(adPositionId)) {
            ErrorCode accessDemo = ErrorCode.BUSINESS_AD_POSITION_EMPTY;
            emitter.onError(new BaseErrorModel(accessDemo.errorCode, accessDemo.errorMsg));
            return;
        }
        if (GlobalConstants.sAdConfig == null) {
            ErrorCode accessDemo = ErrorCode.AD_REQUEST_PARAMS_EXCEPTION;
            emitter.onError(new BaseErrorModel(accessDemo.errorCode, accessDemo.errorMsg));
            return;
        }

        AdInfoModel adInfoModel = AdCacheProvider.getInstance().obtainAdInfoFromCache(adPositionId);
        // In cache-only mode, a cached ad only triggers the preload callback and is not shown.
        // Normal mode removes the cached ad from the cache and shows it directly, so no true is
        // emitted and no strategy request starts.
        if (isOnlyCacheAd()) {
            if (adInfoModel == null) {
                emitter.onNext(true);
            } else {
                onPreloadResultCallBack(true);
            }
        } else {
            if (adInfoModel == null) {
                emitter.onNext(true);
            } else {
                try {
                    AdCacheProvider.getInstance().removeAdInfoFromCache(adInfoModel);
                } catch (Exception ignored) {
                }
                sendAppRequest(adInfoModel);
                toShow(adInfoModel, false);
            }
        }
        // Reached on both cache paths, so the stream completes after at most one item; the two
        // early returns end with an error instead.
        emitter.onComplete();
    }

    /**
     * Requests one ad source through its plugin. Every path returns an item rather than an error,
     * so callers that merge many sources keep going.
     */
    public Observable<AdInfoModel> adResourceRequest(ParallelStrategy parallelStrategy,
                                                     AdStrategyLayerModel adStrategyLayerModel) {
        if (parallelStrategy != null) {
            AdInfoModel adInfoModel = getNewAdInfoModel(parallelStrategy, adStrategyLayerModel);
            //设置扩展要传的参数
            FxStrategyUtils.setAdInfoModelExtraParamsConfig(adStrategyLayerModel, adInfoModel);
            // A failed or unmatched request returns this copy: no adPositionId, but the same ecpm,
            // order, strategy and union. parallelUnBidAd relies on the copied parallelStrategy to
            // strike the source from its pending list.
            AdInfoModel resultAdInfoModel = new AdInfoModel();
            resultAdInfoModel.ecpm = adInfoModel.ecpm;
            resultAdInfoModel.requestOrder = adInfoModel.requestOrder;
            resultAdInfoModel.parallelStrategy = adInfoModel.parallelStrategy;
            resultAdInfoModel.adUnion = adInfoModel.adUnion;
            resultAdInfoModel.isDouDiAd = adInfoModel.isDouDiAd;

            // A one-element array lets the lambdas below update the start time, which a plain
            // local could not do.
            long[] adRequestBeginTime = {SystemClock.uptimeMillis()};
            AbsAlliancePlugin alliancePlugin = AlliancePluginProvider.getsInstance().getAlliancePlugin(parallelStrategy.adUnion);
            if (alliancePlugin != null) {
                alliancePlugin.init(parallelStrategy.adsAppId);
                return alliancePlugin
                        .requestAd(adInfoModel, (adStrategyLayerModel.isMainThread == 1), mFlashActivity)
                        .doOnSubscribe(subscription -> {
                            // For a splash ad whose activity is already finishing, the request
                            // event, the timeout-list entry and the new start time are all
                            // skipped.
                            if (TextUtils.equals(AdType.SPLASH.adType, adStrategyLayerModel.adType)) {
                                if (mFlashActivity != null && mFlashActivity.isFinishing()) return;
                            }
                            sendSourceRequest(adInfoModel, parallelStrategy);
                            // The model stays in timeOutAdList until adRequestError or
                            // adRequestSuccess removes it.
                            timeOutAdList.add(adInfoModel);
                            adRequestBeginTime[0] = SystemClock.uptimeMillis();
                            adInfoModel.RequestAdBeginTime = adRequestBeginTime[0];
                        })
                        .doOnError(e -> adRequestError(e, parallelStrategy, adInfoModel, adRequestBeginTime[0]))
                        .doOnNext(adInfoModel1 -> adRequestSuccess(adInfoModel1, adRequestBeginTime[0]))
                        .onErrorReturnItem(resultAdInfoModel);
            } else {
                // No plugin matches the union: the request and a NO_UNION_ERROR failure are
                // reported right away, and the empty copy is returned.
                sendSourceRequest(adInfoModel, parallelStrategy);
                ErrorCode unkonw = ErrorCode.NO_UNION_ERROR;
                BaseErrorModel errorModel = new BaseErrorModel(unkonw.errorCode, unkonw.errorMsg);
                adRequestError(errorModel, parallelStrategy, adInfoModel, adRequestBeginTime[0]);
                TraceAdLogger.log("广告源渠道未匹配," + "错误码：" + unkonw.errorCode + "错误信息：" + unkonw.errorMsg, adInfoModel);
                return Observable.just(resultAdInfoModel);
            }
        } else {
            // A null strategy is reported with null models and returns a bare model with no
            // strategy attached.
            sendSourceRequest(null, null);
            ErrorCode paramsException = ErrorCode.AD_REQUEST_PARAMS_EXCEPTION;
            adRequestError(new BaseErrorModel(paramsException.errorCode, paramsException.errorMsg), null, null, SystemClock.uptimeMillis());
            TraceAdLogger.log("服务器返回的广告源参数错误：" + paramsException.errorCode
                    + "错误信息：" + paramsException.errorMsg);
            return Observable.just(new AdInfoModel());
        }
    }

    /**
     * Turns the failure into a code and a message. A BaseErrorModel keeps its own, a
     * TimeoutException uses AD_REQUEST_TIME_OUT, and anything else uses AD_LOAD_UN_KNOW with the
     * throwable's message.
     */
    private void adRequestError(Throwable throwable, ParallelStrategy parallelStrategy, AdInfoModel adInfoModel, long adRequestBeginTime) {
        String errorCode = "";
        String errorMsg = "";

        if (throwable instanceof BaseErrorModel) {
            errorCode = ((BaseErrorModel) throwable).getErrorCode();
            errorMsg = ((BaseErrorModel) throwable).getErrorMsg();
        } else if (throwable instanceof TimeoutException) {
            errorCode = ErrorCode.AD_REQUEST_TIME_OUT.errorCode;
            errorMsg = ErrorCode.AD_REQUEST_TIME_OUT.errorMsg;
        } else {
            errorCode = ErrorCode.AD_LOAD_UN_KNOW.errorCode;
            errorMsg = throwable.getMessage();
        }

        // Only a known model is passed to the init-exception handling, removed from timeOutAdList
        // and logged with its weight and price. The source report at the end is sent either way,
        // even with a null model.
        if (adInfoModel != null) {
            FxStrategyUtils.dealWidthYlhInitException(adInfoModel, errorCode);
            timeOutAdList.remove(adInfoModel);
            TraceAdLogger.log("\n广告源加载失败 \n错误码:" + errorCode + "\n错误信息:" + errorMsg
                    + "\n时间：" + (SystemClock.uptimeMillis() - adRequestBeginTime) + "\n权重：" + adInfoModel.weight + "\n价格：" + adInfoModel.ecpm, adInfoModel);
        } else {
            TraceAdLogger.log("\n广告源加载失败 \n错误码:" + errorCode + "\n错误信息:" + errorMsg + "\n时间：" + (SystemClock.uptimeMillis() - adRequestBeginTime));
        }
        sendSourceOffer(adInfoModel, adRequestBeginTime, errorCode, errorMsg);
    }

    /**
     * Records a loaded source with code "200". successAdList feeds the timeout fallbacks.
     * unRtbSuccessList, which holds only results not tagged "rtb", feeds parallelUnBidAd.
     */
    private void adRequestSuccess(AdInfoModel adInfoModel, long adRequestBeginTime) {
        sendSourceOffer(adInfoModel, adRequestBeginTime, "200", "");
        fillCount++;
        successAdList.add(adInfoModel);
        if (!TextUtils.equals("rtb", adInfoModel.requestOrder)) {
            unRtbSuccessList.add(adInfoModel);
        }
        timeOutAdList.remove(adInfoModel);
        long timeCost = SystemClock.uptimeMillis() - adRequestBeginTime;
        TraceAdLogger.log("\n广告源加载成功" + "\n时间：" + timeCost + "\n权重：" + adInfoModel.weight + "\n价格：" + adInfoModel.ecpm, adInfoModel);
    }

    /**
     * Requests one serial layer's sources all at once. It emits a loaded ad as soon as no pending
     * source can outrank it, or the best non-bidding success when the last source has finished.
     */
    private Observable<AdInfoModel> parallelUnBidAd(ArrayList<ParallelStrategy> parallelStrategies, AdStrategyLayerModel adStrategyLayerModel) {
        //单个并行请求代码
        ArrayList<Observable<AdInfoModel>> observables = new ArrayList<>();
        for (ParallelStrategy parallelStrategy : parallelStrategies) {
            observables.add(adResourceRequest(parallelStrategy, adStrategyLayerModel));
        }

        List<ParallelStrategy> pendingList = new ArrayList(parallelStrategies);
        TraceAdLogger.log("UnBid parallelRequest start>>>>>>>>");
        for (ParallelStrategy parallelStrategy : parallelStrategies) {
            TraceAdLogger.log("UnBid parallelRequest parallelStrategy  adUnion: " + parallelStrategy.adUnion + "   adId : " + parallelStrategy.adId);
        }
        return Observable.mergeDelayError(observables)
                .map(adInfoModel -> {
                    if (adInfoModel.adPositionId != null) {
                        TraceAdLogger.log("UnBid map adInfoModel not empty : " + adInfoModel.adUnion);
                    } else {
                        TraceAdLogger.log("UnBid map adInfoModel empty adUnion: " + adInfoModel.adUnion + "  parallelStrategy : " + adInfoModel.parallelStrategy);
                    }
                    // Each result, loaded or not, strikes its strategy from the pending list.
                    pendingList.remove(adInfoModel.parallelStrategy);
                    if (adInfoModel.adPositionId != null && pendingList.size() > 0) {
                        //取出最大的parallelStrategy
                        ParallelStrategy maxParallelStrategy = Collections.max(pendingList);
                        // Example: strategies rank A > B > C. If B loads first, A is still
                        // pending, so B is held back; if A then loads, only C is pending and A is
                        // emitted at once.
                        if (adInfoModel.parallelStrategy.compareTo(maxParallelStrategy) >= 0) {
                            TraceAdLogger.log("UnBid map compareTo max : " + maxParallelStrategy + "adInfoModel weight : " + adInfoModel.weight + "adUnion : " + adInfoModel.adUnion);
                            return adInfoModel;
                        }
                    }

                    TraceAdLogger.log("UnBid map compareTo pendingList.size : " + pendingList.size() + "  successAdList.size() : " + unRtbSuccessList.size());

                    // Once every source in the layer has answered, the best non-bidding success
                    // recorded so far in this request is emitted, if there is one.
                    if (pendingList.isEmpty() && unRtbSuccessList.size() > 0) {
                        return Collections.max(unRtbSuccessList);
                    }

                    // Empty placeholders are dropped by the filter, so a layer in which nothing
                    // loaded emits no item.
                    return new AdInfoModel();
                }).filter(infoModel1 -> infoModel1.adPositionId != null);
    }

    /**
     * Non-bidding branch: it runs the layers one after another and always emits exactly one item,
     * either the first loaded ad or an empty model.
     */
    private Observable<AdInfoModel> startUnBidAdRequest(AdStrategyLayerModel adStrategyLayerModel) {
        ArrayList<Observable<AdInfoModel>> observables = new ArrayList<>();
        for (SerialStrategy serialStrategy : adStrategyLayerModel.adsStrategy) {
            observables.add(parallelUnBidAd(serialStrategy.adList, adStrategyLayerModel));
        }

        if (observables.isEmpty()) {
            return Observable.just(new AdInfoModel());
        }

        // concatDelayError subscribes to a layer only after the previous one completes. takeUntil
        // then ends the sequence at the first loaded ad, so later layers are never requested.
        return Observable.concatDelayError(observables)
                .flatMap(unBidInfoModel -> {
                    // After the bidding branch has won, any later serial result becomes a
                    // "stopped" error, which onErrorReturnItem turns into an empty model.
                    if (bidAdRequestCompleted) {
                        return Observable.error(new Throwable("stopped"));
                    }
                    return Observable.just(unBidInfoModel);
                })
                .takeUntil(unBidInfoModel -> {
                    if (unBidInfoModel.adPositionId == null) {
                        lastFailedSeriesAdInfoModel = unBidInfoModel;
                    }
                    return unBidInfoModel.adPositionId != null;
                })
                .onErrorReturnItem(new AdInfoModel())
                .last(new AdInfoModel())
                .toObservable();
    }

    private Observable<AdInfoModel> startBidAdRequest(AdStrategyLayerModel adStrategyLayerModel) {
        // The shared race state must be cleared here, because the filter below reads it to decide
        // when to stop.
        seriesAdInfoModel = null;
        lastFailedSeriesAdInfoModel = null;
        parallelAdInfoModel = null;
        bidAdRequestCompleted = false;

        // Each branch emits a single item. The filter passes an item only when the race can be
        // decided, and take(1) ends it after the first item that passes.
        Observable<AdInfoModel> adInfoModelObservable = Observable.mergeDelayError(startUnBidAdRequest(adStrategyLayerModel),
                parallelRequestPrice(adStrategyLayerModel))
                .filter(adInfoModel -> {
                    TraceAdLogger.log("rtb调试  filter requestOrder : " + adInfoModel.requestOrder);
                    if (adInfoModel.requestOrder.equals("rtb")) {
                        parallelAdInfoModel = adInfoModel;
                        // The serial result is already here, so both sides are in and the map
                        // below can compare them.
                        if (seriesAdInfoModel != null) {
                            TraceAdLogger.log("rtb调试  filter 右边结束后，发现右边和左边都回来了，停止请求");
                            return true;
                        } else if (lastFailedSeriesAdInfoModel != null && adInfoModel.adPositionId != null
                                && adInfoModel.ecpm >= lastFailedSeriesAdInfoModel.ecpm) {
                            TraceAdLogger.log("rtb调试  filter 右边回来了，左边的失败的ecpm的值小于右边，停止请求");
                            bidAdRequestCompleted = true;
                            return true;
                        }

                        if (adStrategyLayerModel.adsStrategy != null && adStrategyLayerModel.adsStrategy.size() > 0) {
                            // Example: if the first layer's top-ranked strategy has ecpm 1.5, the
                            // threshold is 150, and a loaded bid with ecpm 180 wins and stops the
                            // serial branch.
                            float max = Collections.max(adStrategyLayerModel.adsStrategy.get(0).adList).ecpm * 100;
                            if (adInfoModel.adPositionId != null && adInfoModel.ecpm >= max) {
                                TraceAdLogger.log("rtb调试  filter 右边回来了，左边的首个最大ecpm小于右边，停止请求");
                                bidAdRequestCompleted = true;
                                return true;
                            }
                        } else {
                            // With no serial layers there is nothing to wait for, so the bid
                            // result is used as it is.
                            TraceAdLogger.log("rtb调试  filter 右边结束后，发现右边和左边都回来了，停止请求");
                            return true;
                        }

                    } else {
                        // A serial result passes only when the bid result has already arrived;
                        // otherwise the filter waits for the bid result.
                        seriesAdInfoModel = adInfoModel;

                        if (parallelAdInfoModel != null) {
                            TraceAdLogger.log("rtb调试  filter 左边结束后，发现右边和左边都回来了，停止请求");
                            return true;
                        }
                    }
                    TraceAdLogger.log("rtb调试  filter false" + " ===>>>>>");
                    return false;
                })
                .map(adInfoModel -> {
                    // With both results present, the higher one by AdInfoModel's ordering wins;
                    // otherwise the one result present is returned.
                    if (seriesAdInfoModel != null && parallelAdInfoModel != null) {
                        //左右两边都回来，进行竞价
                        TraceAdLogger.log("rtb调试  map 左右都回来了，进行竞价" + " seriesAdInfoModel ecpm : " + seriesAdInfoModel.ecpm
                                + "parallelAdInfoModel ecpm : " + parallelAdInfoModel.ecpm);

                        AdInfoModel maxInfo = Collections.max(Arrays.asList(seriesAdInfoModel, parallelAdInfoModel));
                        TraceAdLogger.log("rtb调试  map 左右都回来了，进行竞价" + " infoModel.ecpm: " + maxInfo.ecpm);

                        return maxInfo;
                    } else if (seriesAdInfoModel != null) {
                        TraceAdLogger.log("rtb调试  map seriesAdInfoModel != null 返回" + "  seriesAdInfoModel ecpm :" + seriesAdInfoModel.ecpm);

                        return seriesAdInfoModel;
                    } else if (parallelAdInfoModel != null) {
                        TraceAdLogger.log("rtb调试  map parallelAdInfoModel != null 返回" + "  parallelAdInfoModel ecpm :" + parallelAdInfoModel.ecpm);
                        return parallelAdInfoModel;
                    }
                    return new AdInfoModel();
                })
                .take(1);
        return adInfoModelObservable;
    }

    public void go(RQChannel channel, String adPositionId,
                   AbsAdBusinessCallback absAdBusinessCallback, IPreloadResult iPreloadResult) {
        //全局上下文 如果null 则不进行广告相关业务
        if (ContextUtils.getContext() == null) {
            return;
        }
        initData(channel, adPositionId, absAdBusinessCallback, iPreloadResult);

        // The timeout starts from the global value and is overridden by a positive ad_timeout on
        // the cached strategy. When there is no cached result, the cache entry's own positive
        // timeout is used instead.
        ad_timeout = GlobalConstants.ad_timeout;

        HttpSuccessModel adStrategy = AdCacheProvider.getInstance().getCacheAdStrategy(this.adPositionId);
        if (adStrategy.getResult() != null) {
            if (((AdStrategyLayerModel) adStrategy.getResult()).ad_timeout > 0) {
                ad_timeout = ((AdStrategyLayerModel) adStrategy.getResult()).ad_timeout;
            }
        } else {
            if (adStrategy.getAdTimeout() > 0) {
                ad_timeout = adStrategy.getAdTimeout();
            }
        }

        // Each true from startAdRequest starts the strategy chain as its own subscription,
        // delivered to StrategyObserver. AdObserver receives the same flag only after ad_timeout
        // milliseconds, and it also receives startAdRequest's validation errors.
        Observable
                .<Boolean>create(emitter -> startAdRequest(emitter))
                .doOnNext(aBoolean -> strategyApiRequest(adStrategy))
                .flatMap(aBoolean -> Observable.just(aBoolean).delay(ad_timeout, TimeUnit.MILLISECONDS))
                .subscribeOn(Threads.io())
                .observeOn(MainThreads.mainThread())
                .subscribe(new AdObserver(this));
    }
}
