/*
 * Holds string constants that name ad slots and related configuration items, so other code can
 * refer to each key through one shared field instead of repeating the literal. Every field is a
 * public static final String set from a literal, which makes it a compile-time constant that Java
 * copies into each class using it; a changed value only reaches those classes once they are
 * recompiled. Many values end in a version suffix such as _3.4.0 or _4.2.0 that the field name
 * drops or shortens. That suffix is part of the key, so the value, not the name, decides which
 * entry is meant.
 */
package com.ads.sdk;

/**
 * 广告位及相关配置项的键名
 */
public class AdConfigKeys {

    /**
     * Two related keys, pageLockScreenNewsLimit and pageLockScreenNewsTimesLimit, extend this
     * value with _limit and _times_limit. Each is its own string, so none of the three stands in
     * for another.
     */
    public static final String pageLockScreenNews = "page_lock_screen_news";
    /**
     * Three lock-screen advertising keys share the stem lock_screen_advertising: this one has no
     * suffix, lockScreenAdvertisingV13 adds _1.3.0 and lockScreenAdvertisingV14 adds _1.4.0. They
     * are three different strings and name three separate entries.
     */
    public static final String lockScreenAdvertising = "lock_screen_advertising";
    /**
     * Unlike most versioned keys here, the suffix has a leading v (_v4.2.0), as does
     * goldEggDialogBottom. Keep the v when writing or comparing this key.
     */
    public static final String goldEggFullScreenVideo = "gold_egg_full_screen_video_v4.2.0";
    public static final String pageNewScreenType = "page_new_screen_type";
    public static final String lockScreenAdvertisingV13 = "lock_screen_advertising_1.3.0";
    /**
     * The field name leaves out the _3.4.0 suffix that the value carries. The same holds for
     * keyPageUserCenter, pageAutoKillPop and the other _3.4.0 keys below, so copy the value rather
     * than rebuilding it from the name.
     */
    public static final String keyCoopenConfig = "key_coopen_config_3.4.0";
    public static final String pageVideoPlayScreen = "page_video_play_screen";
    public static final String lockScreenAdvertisingV14 = "lock_screen_advertising_1.4.0";
    public static final String keyPageUserCenter = "key_page_user_center_3.4.0";
    public static final String advertLockScreen = "advert_lock_screen";
    /**
     * This _mb value and personalCenterPageBelowAd, which has no suffix, are separate keys. The
     * same Mb pairing repeats for the acceleration page, homepage_ad_1 and success_page_ad_1 to
     * _3.
     */
    public static final String personalCenterPageBelowAdMb = "personal_center_page_below_ad_mb";
    public static final String keyInteractionSwitch = "key_interaction_switch";
    public static final String pageHomeAdvinfo = "page_home_advinfo";
    public static final String accelerationPageBelowAdMb = "acceleration_page_below_ad_mb";
    public static final String pageMedalAward = "page_medal_award";
    /**
     * The value ends in the two-part suffix _3.0 rather than a three-part one. Several _gj_3.0
     * keys below follow the same form, among them pageMainOneAdGj and pageFinishBackToMainGj.
     */
    public static final String pageFinishAdvGj = "page_finish_adv_gj_3.0";
    /**
     * The four external_advertising_ad keys differ only in the trailing digit, 1 to 4. Each is a
     * separate constant, and no array or enum in this class ties them together.
     */
    public static final String externalAdvertisingAd1 = "external_advertising_ad_1";
    public static final String pageSignAward = "page_sign_award";
    /**
     * Holds exactly the same string as pageWidgetAccFinishV33, so both fields name one key.
     * Changing the value of only one of them would turn them into two different keys.
     */
    public static final String pageWidgetAccFinish = "page_widget_acc_finish_3.3.0";
    public static final String accelerationPageBelowAd = "acceleration_page_below_ad";
    public static final String withdrawRedPackageDialog = "withdraw_red_package_dialog_3.6.0";
    public static final String pageAutoKillPop = "page_auto_kill_pop_3.4.0";
    public static final String personalCenterPageBelowAd = "personal_center_page_below_ad";
    public static final String tixianBtnAwardVideo = "tixian_btn_award_video_3.5.0";
    public static final String pageResFixedAd = "page_res_fixed_ad_3";
    public static final String externalAdvertisingAd2 = "external_advertising_ad_2";
    public static final String pageDeviceDetailsFeedAdv = "page_device_details_feed_adv_gj_3.5.0";
    public static final String pageImmediatelyCompleteScreen = "page_immediately_complete_screen";
    public static final String externalAdvertisingAd3 = "external_advertising_ad_3";
    public static final String pageShortcutWeixinIcon = "page_shortcut_weixin_icon";
    public static final String pagePhoneClearCompleteScreen = "page_phone_clear_complete_screen";
    public static final String externalAdvertisingAd4 = "external_advertising_ad_4";
    /**
     * floatBall ends in _4.1.0 while floatBallActivity ends in _4.2.1. The two keys carry
     * different versions even though their names share a stem.
     */
    public static final String floatBall = "float_ball_4.1.0";
    public static final String pageSpeedUpCompleteScreen = "page_speed_up_complete_screen";
    public static final String gameboostVideoAd = "gameboost_video_ad";
    public static final String floatBallActivity = "float_ball_activity_4.2.1";
    public static final String pageCoolCompleteScreen = "page_cool_complete_screen";
    public static final String clickVirusKillingAd = "click_virus_killing_ad";
    public static final String pageRedrainDialog = "page_redrain_dialog_3.5.3";
    public static final String pageWechatCleanCompleteScreen = "page_wechat_clean_complete_screen";
    public static final String clickNetworkAccelerationAd = "click_network_acceleration_ad";
    public static final String pageRedrainAwardVideo = "page_redrain_award_video_3.5.3";
    public static final String pageBarCleanCompleteScreen = "page_bar_clean_complete_screen";
    public static final String redEnvelopesAd = "red_envelopes_ad";
    public static final String pageRedrainFinish = "page_redrain_finish_3.5.3";
    public static final String pageSavePowerCompleteScreen = "page_save_power_complete_screen";
    /**
     * cpAd1 and cpAd2 differ only in the last digit but are declared far apart in this class. Look
     * for both when changing either one.
     */
    public static final String cpAd1 = "cp_ad_1";
    public static final String appBadgeConfig = "app_badge_config_3.6.0";
    public static final String pageSpeedGameCompleteScreen = "page_speed_game_complete_screen";
    /**
     * The homepage_ad keys declared in this class are _1, _1_mb, _2 and _4. There is no constant
     * for 3.
     */
    public static final String homepageAd1 = "homepage_ad_1";
    public static final String adRequestTimes = "ad_request_times";
    public static final String pageVirusKillScreen = "page_virus_kill_screen";
    public static final String homepageAd1Mb = "homepage_ad_1_mb";
    public static final String pageHomeTimeLimitRedVideo = "page_home_time_limit_red_video_3.6.0";
    public static final String pageNetSpeedScreen = "page_net_speed_screen";
    public static final String homepageAd2 = "homepage_ad_2";
    public static final String pageLuckyVideo = "page_lucky_video_4.0.0";
    public static final String pageQqClearCompleteScreen = "page_qq_clear_complete_screen";
    public static final String homepageAd4 = "homepage_ad_4";
    /**
     * The value is new_keeplive with a _3.6.2 suffix. It has no config part, although the field
     * name ends in Config.
     */
    public static final String newKeepliveConfig = "new_keeplive_3.6.2";
    public static final String pageInternalPage = "page_internal_page";
    public static final String successPageAd1Mb = "success_page_ad_1_mb";
    public static final String chargeGoldPage = "charge_gold_page_4.0.0";
    public static final String pageExternalFull = "page_external_full";
    public static final String successPageAd2Mb = "success_page_ad_2_mb";
    public static final String chargeGetCoinFeed = "charge_get_coin_feed";
    public static final String pageInternalExternalFull = "page_internal_external_full";
    public static final String successPageAd3Mb = "success_page_ad_3_mb";
    public static final String chargeGetCoinVideo = "charge_get_coin_video";
    public static final String appImplantationFullScreen = "app_implantation_full_screen";
    /**
     * The success_page_ad keys come as _1, _2 and _3, each with a matching _mb variant.
     * successPageAd12 and successpageAd4 drop the underscore between success and page, so they
     * cannot be made by appending a number to this stem.
     */
    public static final String successPageAd1 = "success_page_ad_1";
    public static final String adSwitchState = "ad_switch_state_4.0.0";
    public static final String pageDeskIcon = "page_desk_icon";
    public static final String successPageAd2 = "success_page_ad_2";
    public static final String pageLockScreenNewsLimit = "page_lock_screen_news_limit";
    public static final String pageAccelerate = "page_accelerate";
    public static final String successPageAd3 = "success_page_ad_3";
    public static final String pageLockScreenNewsTimesLimit = "page_lock_screen_news_times_limit";
    /**
     * The value is successpage_ad_1_2, with no underscore after success. This differs from
     * successPageAd1 even though the field names look alike.
     */
    public static final String successPageAd12 = "successpage_ad_1_2";
    public static final String newLaunchActivity = "new_launch_activity_4.1.0";
    /**
     * This value is in upper case, unlike the lower-case underscore keys around it. adId2, adId3,
     * trackingId and trackingIdB share the same form.
     */
    public static final String appId = "YOUR_AD_APP_ID";
    public static final String pageMine = "page_mine";
    public static final String cpAd2 = "cp_ad_2";
    public static final String keyShowVideoAdGj = "key_show_video_ad_gj_4.0.1";
    public static final String adId2 = "YOUR_AD_POSITION_ID_2";
    public static final String pageHomeMoreRewardVideo = "page_home_more_reward_video";
    public static final String insideAdvertisingAd = "inside_advertising_ad";
    public static final String pageExperienceActive = "page_experience_active_4.1.0";
    public static final String trackingId = "YOUR_TRACKING_ID_A";
    public static final String pageExitRetainAdvinfo = "page_exit_retain_advinfo";
    public static final String pageOperationPosition = "page_operation_position";
    public static final String pageExperienceActiveVideo = "page_experience_active_video_4.1.0";
    public static final String trackingIdB = "YOUR_TRACKING_ID_B";
    public static final String pageFinishBackToMainGj = "page_finish_back_to_main_gj_3.0";
    public static final String retainThePopUpWindow = "retain_the_pop_up_window";
    public static final String pageExperienceActiveDoubleCoin = "page_experience_active_double_coin_4.1.0";
    public static final String adId3 = "YOUR_AD_POSITION_ID_3";
    public static final String pageWifiSecurityResult = "page_wifi_security_result";
    public static final String pageCleanUpComplete = "page_clean_up_complete";
    public static final String keyUserClickProtocol = "key_user_click_protocol";
    /**
     * The version sits at the start of the value as v4.3.2_, the reverse of the suffix form most
     * keys use. doubleAdvertPositionHotStart uses the same prefix form.
     */
    public static final String doubleAdvertPositionColdStart = "v4.3.2_double_advert_position_cold_start";
    public static final String pageOutsideScreenNew = "page_outside_screen_new";
    public static final String lockInteractive = "lock_interactive";
    public static final String pageXiaomanActiveVideo = "page_xiaoman_active_video";
    public static final String doubleAdvertPositionHotStart = "v4.3.2_double_advert_position_hot_start";
    public static final String pageMainOneAdGj = "page_main_one_ad_gj_3.0";
    public static final String pageScratchCardAdvGj = "page_scratch_card_adv_gj_3.0";
    public static final String pageVirusHomeFeedAdvGj = "page_virus_home_feed_adv_gj_4.2.0";
    /**
     * The numbered advert position keys are not one series. advert_position_0 has no advert word,
     * advert_position_advert uses 1, 2, 3 and 5, and advert_position_active_advert1 to 3 form a
     * separate group.
     */
    public static final String advertPosition0 = "advert_position_0";
    public static final String pageMainTwoAdGj = "page_main_two_ad_gj_3.0";
    public static final String weatherVideoPageGj = "weather_video_page_gj_3.0";
    public static final String keyShowFinishFullScreenAdv = "key_show_finish_full_screen_adv_4.2.0";
    public static final String advertPositionAdvert1 = "advert_position_advert1";
    public static final String pageMainThreeAdGj = "page_main_three_ad_gj_3.0";
    public static final String homeGoldPageGj = "home_gold_page_gj_3.0";
    public static final String myXiaomanAdSwitch = "my_xiaoman_ad_switch";
    public static final String advertPositionAdvert2 = "advert_position_advert2";
    public static final String pageFinishInsideScreenGj = "page_finish_inside_screen_gj_3.0";
    public static final String mineLimitAwardPageGj = "mine_limit_award_page_gj_3.3";
    public static final String pageMineXiaomanActiveVideo = "page_mine_xiaoman_active_video";
    public static final String advertPositionAdvert3 = "advert_position_advert3";
    public static final String pageFinishGetGoldCoinGj = "page_finish_get_gold_coin_gj_3.0";
    public static final String headDeviceId = "head_device_id";
    public static final String pageMineXiaomanActiveVideoTop = "page_mine_xiaoman_active_video_top";
    public static final String successpageAd4 = "successpage_ad_4";
    public static final String pageGoldDialogShowVideoGj = "page_gold_dialog_show_video_gj_3.0";
    public static final String pageDeskBatteryInfo = "page_desk_battery_info";
    public static final String pageMineXiaomanActiveVideoBottom = "page_mine_xiaoman_active_video_bottom";
    public static final String advertPositionAdvert5 = "advert_position_advert5";
    public static final String pageGetDoubleGoldCoinSuccessGj = "page_get_double_gold_coin_success_gj_3.0";
    /**
     * pageDeskBatteryInfo has three derived keys: _show_num, _time and _num. _num and _show_num
     * are different strings and must not be swapped.
     */
    public static final String pageDeskBatteryInfoShowNum = "page_desk_battery_info_show_num";
    public static final String pageFuliXiaomanActiveVideoTop = "page_fuli_xiaoman_active_video_top";
    /**
     * Several *_complete keys, this one included, pair with a *_complete_screen key declared
     * earlier, such as page_immediately_complete_screen. Each pair holds two separate strings.
     */
    public static final String pageImmediatelyComplete = "page_immediately_complete";
    public static final String keyMainGuideViewGj = "key_main_guide_view_gj_3.0";
    public static final String pageDeskBatteryInfoTime = "page_desk_battery_info_time";
    public static final String pageFuliXiaomanActiveVideoLeft = "page_fuli_xiaoman_active_video_left";
    public static final String pageSpeedUpComplete = "page_speed_up_complete";
    public static final String pageWifiExternal = "page_wifi_external";
    public static final String pageDeskBatteryInfoNum = "page_desk_battery_info_num";
    public static final String pageFuliXiaomanActiveVideoRight = "page_fuli_xiaoman_active_video_right";
    public static final String pageSavePowerComplete = "page_save_power_complete";
    public static final String pageDeskBatteryAd = "page_desk_battery_ad";
    public static final String keyHomePageShowTimes = "key_home_page_show_times";
    public static final String pageApplicationCommendSwitch = "page_application_commend_switch";
    public static final String pageBarCleanComplete = "page_bar_clean_complete";
    public static final String pageDeskWifiAd = "page_desk_wifi_ad";
    public static final String keyHomeGoldeBtnShow = "key_home_golde_btn_show";
    public static final String antiApplicationCommendListdata = "anti_application_commend_listdata";
    public static final String pageWechatCleanComplete = "page_wechat_clean_complete";
    public static final String pageDeskDeviceStateAd = "page_desk_device_state_ad";
    /**
     * Same string value as pageWidgetAccFinish, so either field gives the identical key.
     */
    public static final String pageWidgetAccFinishV33 = "page_widget_acc_finish_3.3.0";
    public static final String keyAntiyWhitelistdata = "key_antiy_whitelistdata";
    public static final String pageCoolComplete = "page_cool_complete";
    /**
     * Values containing encourag keep that exact spelling, as in pageNetSpeedEncourag,
     * pagePopUpEncourag and pageSpeedGameEncourag. A key written with encourage would be a
     * different string.
     */
    public static final String pageVirusKillEncourag = "page_virus_kill_encourag";
    public static final String pageHome = "page_home";
    public static final String keyAntiyRecommendListdata = "key_antiy_recommend_listdata";
    public static final String pageQqClearComplete = "page_qq_clear_complete";
    public static final String pageNetSpeedEncourag = "page_net_speed_encourag";
    public static final String advertPositionActiveAdvert1 = "advert_position_active_advert1";
    public static final String pageLockAd = "page_lock_ad";
    public static final String pagePhoneClearComplete = "page_phone_clear_complete";
    public static final String pagePopUpEncourag = "page_pop_up_encourag";
    public static final String advertPositionActiveAdvert2 = "advert_position_active_advert2";
    public static final String keyWallpaperSwitch = "key_wallpaper_switch";
    public static final String pageSpeedGameComplete = "page_speed_game_complete";
    public static final String pageSpeedGameEncourag = "page_speed_game_encourag";
    public static final String advertPositionActiveAdvert3 = "advert_position_active_advert3";
    public static final String pageQuickScanResult = "page_quick_scan_result";
    public static final String pageVirusKillComplete = "page_virus_kill_complete";
    /**
     * The value equals the field name with nothing added, as with chuanshanjia. Unlike most keys
     * here, it has no page_ or key_ prefix and no version.
     */
    public static final String youlianghui = "youlianghui";
    public static final String pageSecurityHomeFeedAdv = "page_security_home_feed_adv_gj_3.4.0";
    public static final String pageWechatScanResult = "page_wechat_scan_result";
    public static final String pageNetSpeedComplete = "page_net_speed_complete";
    public static final String chuanshanjia = "chuanshanjia";
    public static final String pageSecurityHomeVideoAdv = "page_security_home_video_adv_gj_3.4.0";
    public static final String pageCleanScanResult = "page_clean_scan_result";
    public static final String pageFunctionReturnComplete = "page_function_return_complete";
    /**
     * The version 2.0 is joined to kp without an underscore (hot_kp2.0), and the field name drops
     * the dot. coldKp20 follows the same form.
     */
    public static final String hotKp20 = "hot_kp2.0";
    public static final String pageSecurityHomeGoldFeedAdv = "page_security_home_gold_feed_adv_gj_3.4.0";
    /**
     * updataAwardTaskPreVersioncode extends this value with _pre_versioncode. The updata spelling
     * is part of both strings.
     */
    public static final String updataAwardTask = "updata_award_task";
    public static final String pageLockScreen = "page_lock_screen";
    public static final String coldKp20 = "cold_kp2.0";
    public static final String goldEggDialogBottom = "gold_egg_dialog_bottom_v4.2.0";
    public static final String updataAwardTaskPreVersioncode = "updata_award_task_pre_versioncode";

}
