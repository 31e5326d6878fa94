/*
 * Loads and shows a full-screen video ad through the mediation SDK. requestAd loads immediately
 * when the SDK config is present; otherwise it registers mSettingConfigCallback, a
 * FullScreenConfigCallback bound to this instance. loadFullScreenVideoAd builds the slot with the
 * video options from getTTVideoOption and hands the ad to FullScreenLoadListener. showAd then
 * expects the loaded TTFullVideoAd in adInfoModel.cacheObject and shows it only when it reports
 * ready. After showing, it records the price and source network on adInfoModel.
 */
package com.quatatec.unitionadalliance.mplan.ads;

import android.app.Activity;
import android.text.TextUtils;

import com.ads.sdk.FullScreenConfigCallback;
import com.ads.sdk.FullScreenInteractionListener;
import com.ads.sdk.FullScreenLoadListener;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.BaiduExtraOptions;
import com.bytedance.msdk.api.GDTExtraOption;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAd;
import com.quatatec.unitionadalliance.mplan.MPlanBaseAd;
import com.quatatec.unitionadbase.utils.ActionUtils;
import com.quatatec.unitionadbase.utils.BuriedCommonUtils;
import com.quatatec.unitionadbase.widget.logviewer.TraceAdLogger;

/**
 * 全屏广告
 */
public class MPlanFullScreenVideoAd extends MPlanBaseAd {

    /**
     * Activity used for the last show, written by showAd each time the ad passes the readiness
     * check.
     */
    public Activity currentActivity;

    /**
     * Built once per instance with a reference to it, and registered by requestAd only when the
     * SDK config is not yet loaded.
     */
    public TTSettingConfigCallback mSettingConfigCallback = new FullScreenConfigCallback(this);

    /**
     * Builds the video options sent with every full-screen slot: sound on at app volume 1, plus
     * extra options for the GDT and Baidu adapters.
     */
    private TTVideoOption getTTVideoOption() {
        GDTExtraOption gdtExtraOption = new GDTExtraOption.Builder()
                .setGDTAutoPlayMuted(false)               //设置GDT广告自动播放时是否静音
                .setGDTDetailPageMuted(false)             //设置GDT广告详情页是否静音
                .setGDTEnableDetailPage(true)             //设置GDT广告是否开启详情页
                .setGDTEnableUserControl(false)           //设置GDT广告是否开启用户控制功能
                .setGDTMaxVideoDuration(0)                  //设置GDT广告视频最大时长
                .setGDTMinVideoDuration(0)                  //设置GDT广告视频最小时长
                .setAutoPlayPolicy(0)                     //设置GDT广告的自动播放策略
                .setDownAPPConfirmPolicy(0)               //设置GDT下载类广告的二次确认策略
                .setBrowserType(0)                          //设置GDT广告落地页浏览器样式
                .build();

        // The Baidu options limit video caching to Wi-Fi networks.
        BaiduExtraOptions baiduExtraOptions = new BaiduExtraOptions.Builder()
                .setGDTExtraOption(2)
                .setCacheVideoOnlyWifi(true)              //设置视频是否仅在Wifi网络环境下缓存
                .build();

        return new TTVideoOption.Builder()
                .setMuted(false)                            //设置是否禁音
                .setAdmobAppVolume(1F)                      //设置Admob应用音量
                .setGDTExtraOption(gdtExtraOption)          //设置GDT广告扩展属性     ; 优量汇SDK
                .setBaiduExtraOption(baiduExtraOptions)     //设置百度视频广告扩展选项 ; 百度SDK
                .build();
    }

    /**
     * 获取广告
     */
    public final void loadFullScreenVideoAd() {
        String codeId = adInfoModel.parallelStrategy.adId;
        // Returns without loading when no activity is current, so nothing reports back for this
        // request.
        Activity context = ActionUtils.getCurrentActivity();
        if (context == null) {
            return;
        }
        TTFullVideoAd mTTFullVideoAd = new TTFullVideoAd(context, codeId);
        // The slot asks for a 720 by 1280 image size with orientation 1 and the video options
        // above.
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setTTVideoOption(getTTVideoOption())
                .setImageAdSize(720, 1280)
                .setOrientation(1);

        // 设置用户ID
        try {
            // The user ID is optional. An empty ID is skipped, and any exception here is printed
            // and swallowed, so the load still goes ahead without one.
            String appId = BuriedCommonUtils.getOldUUID();
            if(!TextUtils.isEmpty(appId)){
                adSlotBuilder.setUserID(appId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The listener is given both this wrapper and the ad object, and the load result arrives
        // through it asynchronously.
        mTTFullVideoAd.loadFullAd(adSlotBuilder.build(), new FullScreenLoadListener(this, mTTFullVideoAd));
    }

    @Override
    public void requestAd() {


        // Repeated requests while the config is missing register the same shared callback instance
        // each time.
        if (TTMediationAdSdk.configLoadSuccess()) {
            // 配置已存在，直接加载广告
            TraceAdLogger.log("MPlan 全屏视频广告 ---> 当前config配置存在，直接加载广告");
            loadFullScreenVideoAd();
        } else {
            // 注册config配置拉取回调，用于监听config配置是否拉取成功
            TraceAdLogger.log("MPlan 全屏视频广告 ---> 当前config配置不存在，开始请求config配置");
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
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

        if (object instanceof TTFullVideoAd) {
            TTFullVideoAd fullVideoAd = ((TTFullVideoAd) object);
            // An ad that is not yet ready is not shown and leaves ecpm, chargePrice and
            // adChildUnion as they were.
            if (fullVideoAd != null && fullVideoAd.isReady()) {
                currentActivity = ActionUtils.getCurrentActivity();
                if (currentActivity != null) {
                    // The price and source fields are filled only after showFullAd is called, and
                    // only when an activity is current.
                    fullVideoAd.showFullAd(currentActivity, new FullScreenInteractionListener(this));

                    String preEcpm = fullVideoAd.getPreEcpm();
                    if (!TextUtils.isEmpty(preEcpm)) {
                        try {
                            // The cast truncates, so "8.9" yields 8; a parse failure or an empty
                            // preEcpm yields 0.
                            adInfoModel.ecpm = (int) Double.parseDouble(preEcpm);
                        } catch (Exception e) {
                            adInfoModel.ecpm = 0;
                            e.printStackTrace();
                        }
                    } else {
                        adInfoModel.ecpm = 0;
                    }

                    try {
                        // chargePrice mirrors the stored ecpm as text, so 8 becomes "8".
                        adInfoModel.chargePrice = String.valueOf(Math.round(adInfoModel.ecpm));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    String adChildUnion = "";
                    int adPlatForm = fullVideoAd.getAdNetworkPlatformId();
                    // Platform ids other than 1, 3, 6 and 7 keep adChildUnion empty.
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
                    TraceAdLogger.log("MPlan ---> 全屏视频广告，"
                            + "广告来源：" + adChildUnion
                            + " ，preEcpm："  +  fullVideoAd.getPreEcpm()
                            + " ，adNetworkRitId："  +  fullVideoAd.getAdNetworkRitId()
                            + " ，adNetworkPlatformId："  +  fullVideoAd.getAdNetworkPlatformId()
                    );
                }
            }
        }
    }
}
