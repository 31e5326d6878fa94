/*
 * Loads native ads through the HiAd SDK's NativeAdLoader, copies one ad's material into the shared
 * adInfoModel, and shows or binds that ad in a PPSNativeView. requestAd starts the load and hands
 * results to an HwSelfRenderLoadListener built with this adapter and the slot id.
 * setMaterielToAdInfoModel fills in the pattern type, texts and image URLs, and for video
 * creatives it creates the NativeVideoView that bindAdToView later registers. showAd and
 * bindAdToView both read the loaded INativeAd from adInfoModel.cacheObject, so they do nothing
 * until it holds one.
 */
package com.quatatec.unitionadalliance.huawei.ads;

import android.app.Activity;
import android.app.Application;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.ads.sdk.HwSelfRenderAdEvent;
import com.ads.sdk.HwSelfRenderClickListener;
import com.ads.sdk.HwSelfRenderDislikeListener;
import com.ads.sdk.HwSelfRenderImpressionListener;
import com.ads.sdk.HwSelfRenderLoadListener;
import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.inter.NativeAdLoader;
import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.data.ImageInfo;
import com.huawei.openalliance.ad.views.NativeVideoView;
import com.huawei.openalliance.ad.views.PPSNativeView;
import com.quatatec.unitionadalliance.huawei.HwBaseAd;
import com.quatatec.unitionadalliance.huawei.R;
import com.quatatec.unitionadalliance.huawei.utils.HwUtils;
import com.quatatec.unitionadbase.config.AdConfig;
import com.quatatec.unitionadbase.config.ViewBinder;
import com.quatatec.unitionadbase.global.GlobalConstants;
import com.quatatec.unitionadbase.model.AdInfoModel;
import com.quatatec.unitionadbase.model.AdPatternType;
import com.quatatec.unitionadbase.utils.ActionUtils;
import com.quatatec.unitionadbase.utils.AppUtils;
import com.quatatec.unitionadbase.utils.ContextUtils;

import java.util.ArrayList;
import java.util.List;

public class HwSelfRenderAd extends HwBaseAd {

    @Override
    public void requestAd() {
        super.requestAd();
        HiAd mHiAd = HiAd.getInstance(ContextUtils.getContext());
        // This is set on the process-wide HiAd instance again on every request.
        mHiAd.enableUserInfo(true);
        // Stores this adapter on the model so that code holding only adInfoModel can reach it.
        adInfoModel.setAdapter(this);
        String[] adIds = new String[1];
        // The loader is given exactly one slot id, taken from parallelStrategy, so
        // parallelStrategy must be non-null here.
        final String mStrPid = adInfoModel.parallelStrategy.adId;
        adIds[0] = mStrPid;
        final NativeAdLoader loader = new NativeAdLoader(HwUtils.getActivityOrContext(), adIds);
        loader.enableDirectReturnVideoAd(true);
        loader.setListener(new HwSelfRenderLoadListener(this, mStrPid));

        // The second loadAds argument is true only when a global config exists and isIsFormal()
        // returns false; with no config it is false. The first argument is always 4.
        AdConfig adConfig = GlobalConstants.sAdConfig;
        if (adConfig != null) {
            loader.loadAds(4, !adConfig.isIsFormal());
        } else {
            loader.loadAds(4, false);
        }
    }

    @Override
    public void bindAdToView(AdInfoModel adInfoModel, ViewGroup view, List<View> summitView, ViewBinder clickViews) {
        // Registration runs only for a PPSNativeView. videoView is only set for video creative
        // types in setMaterielToAdInfoModel; image creatives are registered without it.
        if (adInfoModel != null && adInfoModel.cacheObject != null && adInfoModel.cacheObject instanceof INativeAd) {
            INativeAd nativeAd = (INativeAd) adInfoModel.cacheObject;
            if (view instanceof PPSNativeView) {
                if (adInfoModel.videoView != null) {
                    ((PPSNativeView) view).register(nativeAd, summitView, (NativeVideoView) adInfoModel.videoView);
                } else {
                    ((PPSNativeView) view).register(nativeAd, summitView);
                }
            }
        }
    }

    @Override
    public void showAd() {
        if (adInfoModel != null && adInfoModel.cacheObject != null && adInfoModel.cacheObject instanceof INativeAd) {
            INativeAd nativeAd = (INativeAd) adInfoModel.cacheObject;
            Activity topActivity = ActionUtils.getCurrentActivity();
            // A finishing or absent Activity cannot host the new view, so the ad is silently not
            // shown.
            if (topActivity != null && !topActivity.isFinishing()) {
                // A fresh view is built on every call and registered with the ad alone, with no
                // separate list of clickable child views.
                PPSNativeView ppsNativeView = new PPSNativeView(topActivity);
                ppsNativeView.register(nativeAd);
                //注册广告交互事件
                ppsNativeView.setOnNativeAdClickListener(new HwSelfRenderClickListener(this));
                //注册广告展示事件
                ppsNativeView.setOnNativeAdImpressionListener(new HwSelfRenderImpressionListener(this));
                //注册广告关闭（不感兴趣）事件
                ppsNativeView.setDislikeAdListener(new HwSelfRenderDislikeListener(this));

                // The event carries the model and the business callback; storing it on adInfoModel
                // means each showAd call replaces the one from the previous call.
                HwSelfRenderAdEvent adEvent = new HwSelfRenderAdEvent(this);
                adEvent.setExtraInfo(adInfoModel, adBusinessCallback);

                adInfoModel.adEvent = adEvent;

                ActionUtils.bindNativeView(topActivity, ppsNativeView, adInfoModel, adEvent);
            }
        }
    }


    /**
     * Reads adInfoModel.parallelStrategy.adUnion near the end, so parallelStrategy must be set
     * before this is called.
     */
    public final void setMaterielToAdInfoModel(INativeAd nativeAd) {
        Application context = ContextUtils.getContext();
        List<String> imageUrlList = new ArrayList<>();
        List<ImageInfo> imgList = nativeAd.getImageInfos();
        if (imgList != null && imgList.size() > 0) {
            // Null entries are skipped but still take up an index, so the material width and
            // height come only from entry 0; if entry 0 is null they keep their old values.
            for (int i = 0; i < imgList.size(); i++) {
                ImageInfo imageInfo = imgList.get(i);
                if (imageInfo != null) {
                    imageUrlList.add(imageInfo.getUrl());
                    if (i == 0) {
                        adInfoModel.materialWidth = imageInfo.getWidth();
                        adInfoModel.materialHeight = imageInfo.getHeight();
                    }
                }
            }
        }
        int tempType = nativeAd.getCreativeType();
        AdPatternType adPatternType;
        // Creative type codes are mapped to a layout pattern, and any code not listed falls
        // through to BIG_IMG_TYPE.
        switch (tempType) {
            case 7:
            case 10:
            case 107:
            case 110:
                adPatternType = AdPatternType.SMALL_IMG_TYPE;//小图
                break;

            case 8:
            case 108:
                adPatternType = AdPatternType.THREE_IMG_TYPE;//三小图
                break;

            case 6:
            case 9:
            case 12:
            case 106:
                adPatternType = AdPatternType.VIDEO_TYPE;//视频
                NativeVideoView nativeVideoView = new NativeVideoView(context);
                // The video view uses the application context and fills its parent.
                nativeVideoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                adInfoModel.videoView = nativeVideoView;
                break;
            default:
                adPatternType = AdPatternType.BIG_IMG_TYPE;//大图
                break;
        }
        adInfoModel.adPatternType = adPatternType;
        // With no image URLs, imageUrl keeps whatever value it already had.
        if (imageUrlList.size() > 0) {
            adInfoModel.imageUrl = imageUrlList.get(0);
        }

        adInfoModel.source = nativeAd.getLabel();
        adInfoModel.leagueLogo = BitmapFactory.decodeResource(ContextUtils.getContext().getResources(), R.drawable.midas_hw_league_logo);

        if (!TextUtils.isEmpty(nativeAd.getTitle())) {
            adInfoModel.title = nativeAd.getTitle();
        }

        // An empty description falls back to the title, even when the title is also empty.
        if (!TextUtils.isEmpty(nativeAd.getDescription())) {
            adInfoModel.description = nativeAd.getDescription();
        } else {
            adInfoModel.description = nativeAd.getTitle();
        }

        // With no icon URL, the first image URL (or an earlier imageUrl) is used as the icon.
        if (nativeAd.getIcon() != null && !TextUtils.isEmpty(nativeAd.getIcon().getUrl())) {
            adInfoModel.iconUrl = nativeAd.getIcon().getUrl();
        } else {
            adInfoModel.iconUrl = adInfoModel.imageUrl;
        }

        adInfoModel.buttonText = "查看详情";
        adInfoModel.adUnion = adInfoModel.parallelStrategy.adUnion;

        //赋值给三个图片
        if (imageUrlList.size() > 0) {
            if (imageUrlList.size() == 1) {
                imageUrlList.add(imageUrlList.get(0));
                imageUrlList.add(imageUrlList.get(0));
            }

            if (imageUrlList.size() == 2) {
                imageUrlList.add(imageUrlList.get(1));
            }
        } else {
            // The list is empty here, so imageUrl can only be non-empty if it was kept from an
            // earlier value; it is then repeated three times.
            if (!TextUtils.isEmpty(adInfoModel.imageUrl)) {
                imageUrlList.add(adInfoModel.imageUrl);
                imageUrlList.add(adInfoModel.imageUrl);
                imageUrlList.add(adInfoModel.imageUrl);
            }
        }
        adInfoModel.imageUrlList = imageUrlList;
        AppUtils.reverseAssignmentImageUrl(adInfoModel, imageUrlList);
    }
}
