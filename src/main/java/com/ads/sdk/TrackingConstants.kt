/*
 * Holds the string keys used for tracking: page identifiers, content type codes, ad request event
 * names, and per-page event keys, each grouped in a nested object. Almost every member is a const
 * val, so callers reach a value as TrackingConstants.Group.NAME, and there is no state to set up
 * and no call order to respect. The only logic is SuccessResult.successPageName, which turns a
 * numeric function code into a success-page name or null. Const vals are inlined into calling code
 * at compile time, so a changed value only reaches code that is recompiled against it. Many key
 * strings repeat across groups, so a value alone does not show which group declared it.
 */
package com.ads.sdk

/**
 * Has no members of its own besides nested objects, so it is only a namespace, and each nested
 * object is reached by name without any instance.
 */
object TrackingConstants {
    /**
     * Flat list of page identifiers. Several groups below declare their own PAGE with the same
     * string, such as home_page, my_page, security_center_page and cash_withdrawal_page, so either
     * constant yields the same value. Where a group's PAGE differs from the entry here, the two
     * are separate strings and cannot be swapped.
     */
    object PageId {
        const val HOME_PAGE = "home_page"
        const val SECURITY_CENTER_PAGE = "security_center_page"
        const val WELFARE_PAGE = "welfare_page"
        const val MY_PAGE = "my_page"
        const val PHONE_STATUS_PAGE = "phone_status_page"
        const val MEDAL_PAGE = "medal_page"
        const val CASH_WITHDRAWAL_PAGE = "cash_withdrawal_page"
        const val MY_WALLET_PAGE = "my_wallet_page"
        const val CLEAN_SCAN_RESULT_PAGE = "clean_scan_result_page"
        const val BOOST_SCAN_RESULT_PAGE = "boost_scan_result_page"
        const val VIRUS_KILLING_SCAN_RESULT_PAGE = "virus_killing_scan_result_page"
        const val WECHAT_CLEAN_SCAN_RESULT_PAGE = "wechat_clean_scan_result_page"
        const val NOTIFICATION_SCAN_RESULT_PAGE = "notification_scan_result_page"
        const val DEEP_CLEAN_SCAN_RESULT_PAGE = "deep_clean_scan_result_page"
        const val VIDEO_CLEAN_PAGE = "video_clean_page"
        const val MUSIC_CLEAN_PAGE = "music_clean_page"
        const val PICTURE_CLEAN_PAGE = "picture_clean_page"
        const val SOFTWARE_DETECTION_PAGE = "software_detection_page"
        const val AUTO_ANTIVIRUS_PAGE = "auto_antivirus_page"
        const val WIFI_SECURITY_SCAN_RESULT_PAGE = "wifi_security_scan_result_page"
        const val BATTERY_PHYSICAL_EXAMINATION_PAGE = "battery_physical_examination_page"
        const val RED_ENVELOPE_RAIN_ACTIVITY_END_PAGE = "red_envelope_rain_activity_end_page"
        const val RED_ENVELOPE_RAIN_FINISH_PAGE = "red_envelope_rain_finish_page"
        const val HOME_RED_ENVELOPE_PAGE = "home_red_envelope_page"
        const val HOME_RED_ENVELOPE_FINISH_PAGE = "home_red_envelope_finish_page"
        const val SUCCESS_PAGE = "success_page"
        const val SUCCESS_PAGE_GOLD_COIN_POP_UP_WINDOW = "success_page_gold_coin_pop_up_window"
        const val SUCCESS_PAGE_GOLD_COIN_POP_UP_WINDOW_SUCCESS_PAGE = "success_page_gold_coin_pop_up_window_success_page"
        const val SIGN_IN_PAGE = "sign_in_page"
        const val SIGN_IN_VIDEO_PAGE = "sign_in_video_page"
        const val SIGN_IN_RED_ENVELOPE_PAGE = "sign_in_red_envelope_page"
        const val SIGN_IN_MORE_GOLD_COIN_PAGE = "sign_in_more_gold_coin_page"
        const val MY_PAGE_INCENTIVE_VIDEO_PAGE = "my_page_incentive_video_page"
        const val MY_PAGE_GOLD_COIN_COLLECTION_PAGE = "my_page_gold_coin_collection_page"
        const val MY_MEDAL_VIDEO_PAGE = "my_medal_video_page"
        const val MY_MEDAL_GOLD_COIN_POP_UP_WINDOW_PAGE = "my_medal_gold_coin_pop_up_window_page"
        const val COLD_PAGE = "clod_page"
        const val HOT_PAGE = "hot_page"
        const val INSIDE_ADVERTISING_AD_PAGE = "inside_advertising_ad_page"
        const val EXTERNAL_ADVERTISING_PAGE = "external_advertising_page"
        const val LOCK_SCREEN_PAGE = "lock_screen_page"
        const val RETAIN_THE_POP_UP_WINDOW_PAGE = "retain_the_pop_up_window_page"
        const val GOLD_COIN_POP_UP_WINDOW_SUCCESS_PAGE = "gold_coin_pop_up_window_success_page"
        const val MY_DAILY_TASKS_PAGE = "my_daily_tasks_page"
        const val SUCCESS_PAGE_GOLD_COIN_POP_UP_WINDOW_PAGE = "success_page_gold_coin_pop_up_window_page"
        const val MY_LIMITED_TIME_REWARD_PAGE = "my_limited_time_reward_page"
    }

    /**
     * Content type codes are kept as the strings "1" to "6", not as integers, so they only match
     * other strings. The names add nothing beyond the digit they hold.
     */
    object ContentType {
        const val TYPE_1 = "1"
        const val TYPE_2 = "2"
        const val TYPE_3 = "3"
        const val TYPE_4 = "4"
        const val TYPE_5 = "5"
        const val TYPE_6 = "6"
    }

    /**
     * Unlike the snake_case keys in the other groups, each value here is itself a Chinese label,
     * and there is no paired _DESC constant for any of these names.
     */
    object AdEventName {
        const val RED_ENVELOPE_RAIN_POP_UP_AD_REQUEST = "红包雨弹窗广告请求"
        const val RED_ENVELOPE_RAIN_VIDEO_AD_REQUEST = "红包雨视频广告请求"
        const val RED_ENVELOPE_RAIN_DOUBLE_POP_UP_AD_REQUEST = "红包雨翻倍弹窗广告请求"
        const val HOME_LIMITED_RED_ENVELOPE_VIDEO_AD_REQUEST = "首页限时红包视频广告请求"
        const val HOME_LIMITED_RED_ENVELOPE_FINISH_POP_UP_AD_REQUEST = "首页限时红包完成弹窗广告请求"
        const val HOME_AD_REQUEST = "首页广告请求"
        const val PHONE_STATUS_AD_REQUEST = "手机状态广告请求"
        const val FUNCTION_SUCCESS_AD_REQUEST = "功能完成页广告请求"
        const val SUCCESS_GOLD_COIN_POP_UP_AD_REQUEST = "完成页金币弹窗广告请求"
        const val SUCCESS_DOUBLE_GOLD_COIN_VIDEO_AD_REQUEST = "完成页金币翻倍视频广告请求"
        const val DOUBLE_GOLD_COIN_SUCCESS_AD_REQUEST = "金币翻倍页完成页广告请求"
        const val SECURITY_CENTER_AD_REQUEST = "安全中心广告请求"
        const val AUTO_SIGN_IN_POP_UP_AD_REQUEST = "自动签到弹窗广告请求"
        const val SIGN_IN_VIDEO_AD_REQUEST = "签到视频广告请求"
        const val SIGN_IN_RED_ENVELOPE_POP_UP_AD_REQUEST = "签到红包弹窗广告请求"
        const val SIGN_IN_MORE_GOLD_COIN_SUCCESS_AD_REQUEST = "签到更多金币完成页广告请求"
        const val LIMITED_TIME_REWARD_VIDEO_AD_REQUEST = "限时奖励视频广告请求"
        const val MY_GOLD_COIN_COLLECTION_POP_UP_AD_REQUEST = "我的页金币领取弹窗广告请求"
        const val MY_BOTTOM_AD_REQUEST = "我的页底部广告请求"
        const val MEDAL_VIDEO_AD_REQUEST = "勋章视频广告请求"
        const val MEDAL_GOLD_COIN_POP_UP_AD_REQUEST = "勋章金币弹窗广告请求"
        const val COLD_START_SPLASH_AD_REQUEST = "冷启动开屏广告请求"
        const val HOT_START_SPLASH_AD_REQUEST = "热启动开屏广告请求"
        const val INSIDE_INTERSTITIAL_AD_REQUEST = "内部插屏广告请求"
        const val EXTERNAL_INTERSTITIAL_AD_REQUEST = "外部插屏广告请求"
        const val LOCK_SCREEN_AD_REQUEST = "锁屏广告请求"
        const val RETAIN_POP_UP_AD_REQUEST = "挽留弹窗广告请求"
    }

    /**
     * Success-page names for each function come first, then event keys used on those pages, then a
     * lookup from function code to page name. All 18 page names declared here are reachable
     * through that lookup.
     */
    object SuccessResult {
        const val CLEAN_SUCCESS_PAGE = "clean_success_page"
        const val BOOST_SUCCESS_PAGE = "boost_success_page"
        const val VIRUS_KILLING_SUCCESS_PAGE = "virus_killing_success_page"
        const val POWERSAVE_SUCCESS_PAGE = "powersave_success_page"
        const val COOL_SUCCESS_PAGE = "cool_success_page"
        const val WECHAT_CLEAN_SUCCESS_PAGE = "wechat_clean_success_page"
        const val NOTIFICATION_CLEAN_SUCCESS_PAGE = "notification_clean_success_page"
        const val NETWORK_ACCELERATION_SUCCESS_PAGE = "network_acceleration_success_page"
        const val DEPTH_CLEAN_SUCCESS_PAGE = "depth_clean_success_page"
        const val SOFTWARE_UNINSTALL_SUCCESS_PAGE = "software_uninstall_success_page"
        const val WHOLESALE_KILL_SUCCESS_PAGE = "wholesale_kill_success_page"
        const val ACCOUNT_DETECTION_SUCCESS_PAGE = "account_detection_success_page"
        const val PAYMENT_ENVIRONMENT_SUCCESS_PAGE = "payment_environment_success_page"
        const val SOFTWARE_DETECTION_SUCCESS_PAGE = "software_detection_success_page"
        const val VIRUS_DATABASE_UPDATE_SUCCESS_PAGE = "virus_database_update_success_page"
        const val WIFI_SECURITY_SUCCESS_PAGE = "wifi_security_success_page"
        const val CAMERA_DETECTION_SUCCESS_PAGE = "camera_detection_success_page"
        const val BATTERY_PHYSICAL_EXAMINATION_SUCCESS_PAGE = "battery_physical_examination_success_page"
        /**
         * From here on the constants come in pairs: a key, then a _DESC constant with the same
         * name plus that suffix, holding its Chinese label. A new event needs both entries kept in
         * step.
         */
        const val RETURN_CLICK = "return_click"
        const val RETURN_CLICK_DESC = "完成页返回点击"
        const val RECOMMENDATION_FUNCTION_CLICK = "recommendation_function_click"
        const val RECOMMENDATION_FUNCTION_CLICK_DESC = "完成页推荐功能点击"
        /**
         * The pop-up window key ends in _show while the others in this group end in _click; the
         * suffix is part of the stored string, so code matching on it must use the full value.
         */
        const val FUNCTION_FINISH_GOLD_COIN_POP_UP_WINDOW_SHOW = "function_finish_gold_coin_pop_up_window_show"
        const val FUNCTION_FINISH_GOLD_COIN_POP_UP_WINDOW_SHOW_DESC = "功能完成页金币弹窗曝光"
        const val GOLD_COIN_POP_UP_WINDOW_CLOSE_CLICK = "gold_coin_pop_up_window_close_click"
        const val GOLD_COIN_POP_UP_WINDOW_CLOSE_CLICK_DESC = "完成页金币弹窗关闭点击"
        const val DOUBLE_THE_GOLD_COIN_CLICK = "double_the_gold_coin_click"
        const val DOUBLE_THE_GOLD_COIN_CLICK_DESC = "完成页金币翻倍点击"

        // Maps a function code to the name of its success page, or null for unknown codes.
        fun successPageName(code: Int): String? {
            // Lookup is a plain when over exact codes. Codes 1 to 10 and 101 to 109 hit a branch,
            // and everything else, including 0, negative numbers and 11 to 100, falls through to
            // null, so callers must handle the null result. Codes do not follow the declaration
            // order above: for example, 4 returns POWERSAVE_SUCCESS_PAGE, 5 returns
            // WECHAT_CLEAN_SUCCESS_PAGE and 6 returns COOL_SUCCESS_PAGE.
            return when (code) {
                // The fully qualified names point back at constants of this same object, so each
                // branch returns one of the strings above; code 1 yields clean_success_page.
                1 -> com.ads.sdk.TrackingConstants.SuccessResult.CLEAN_SUCCESS_PAGE
                2 -> com.ads.sdk.TrackingConstants.SuccessResult.BOOST_SUCCESS_PAGE
                3 -> com.ads.sdk.TrackingConstants.SuccessResult.VIRUS_KILLING_SUCCESS_PAGE
                4 -> com.ads.sdk.TrackingConstants.SuccessResult.POWERSAVE_SUCCESS_PAGE
                5 -> com.ads.sdk.TrackingConstants.SuccessResult.WECHAT_CLEAN_SUCCESS_PAGE
                6 -> com.ads.sdk.TrackingConstants.SuccessResult.COOL_SUCCESS_PAGE
                7 -> com.ads.sdk.TrackingConstants.SuccessResult.NOTIFICATION_CLEAN_SUCCESS_PAGE
                8 -> com.ads.sdk.TrackingConstants.SuccessResult.NETWORK_ACCELERATION_SUCCESS_PAGE
                9 -> com.ads.sdk.TrackingConstants.SuccessResult.DEPTH_CLEAN_SUCCESS_PAGE
                10 -> com.ads.sdk.TrackingConstants.SuccessResult.SOFTWARE_UNINSTALL_SUCCESS_PAGE
                // Codes from 101 form a second range that does not join up with 1 to 10. For
                // example, 101 yields account_detection_success_page and 102 yields
                // payment_environment_success_page.
                101 -> com.ads.sdk.TrackingConstants.SuccessResult.ACCOUNT_DETECTION_SUCCESS_PAGE
                102 -> com.ads.sdk.TrackingConstants.SuccessResult.PAYMENT_ENVIRONMENT_SUCCESS_PAGE
                103 -> com.ads.sdk.TrackingConstants.SuccessResult.CLEAN_SUCCESS_PAGE
                104 -> com.ads.sdk.TrackingConstants.SuccessResult.SOFTWARE_DETECTION_SUCCESS_PAGE
                105 -> com.ads.sdk.TrackingConstants.SuccessResult.WIFI_SECURITY_SUCCESS_PAGE
                106 -> com.ads.sdk.TrackingConstants.SuccessResult.VIRUS_DATABASE_UPDATE_SUCCESS_PAGE
                107 -> com.ads.sdk.TrackingConstants.SuccessResult.WHOLESALE_KILL_SUCCESS_PAGE
                108 -> com.ads.sdk.TrackingConstants.SuccessResult.CAMERA_DETECTION_SUCCESS_PAGE
                // 109 is the highest mapped code, so 110 and above return null.
                109 -> com.ads.sdk.TrackingConstants.SuccessResult.BATTERY_PHYSICAL_EXAMINATION_SUCCESS_PAGE
                else -> null
            }
        }
    }

    /**
     * Event keys for the home page, each paired with a _DESC label. Several key strings here also
     * appear in other groups with the same value: clean_click, boost_click, cooling_click,
     * powersave_click, notification_clean_click, wholesale_kill_click, software_testing_click,
     * virus_database_update_click and the three file-clean clicks. So a key value by itself does
     * not tell which group it came from.
     */
    object Home {
        /**
         * Same string as PageId.HOME_PAGE, so the two constants are interchangeable by value.
         */
        const val PAGE = "home_page"
        const val CASH_WITHDRAWAL_ENTRANCE_SHOW = "cash_withdrawal_entrance_show"
        const val CASH_WITHDRAWAL_ENTRANCE_SHOW_DESC = "提现入口曝光"
        const val CASH_WITHDRAWAL_ENTRANCE_CLICK = "cash_withdrawal_entrance_click"
        const val CASH_WITHDRAWAL_ENTRANCE_CLICK_DESC = "提现入口点击"
        const val RED_ENVELOPE_RAIN_ENTRANCE_SHOW = "red_envelope_rain_entrance_show"
        const val RED_ENVELOPE_RAIN_ENTRANCE_SHOW_DESC = "红包雨入口曝光"
        const val RED_ENVELOPE_RAIN_ENTRANCE_CLICK = "red_envelope_rain_entrance_click"
        const val RED_ENVELOPE_RAIN_ENTRANCE_CLICK_DESC = "红包雨入口点击"
        const val RED_ENVELOPE_RAIN_ENTRANCE_SLIDE = "red_envelope_rain_entrance_slide"
        const val RED_ENVELOPE_RAIN_ENTRANCE_SLIDE_DESC = "红包雨入口下滑"
        const val MEDAL_ENTRANCE_CLICK = "medal_entrance_entrance_click"
        const val MEDAL_ENTRANCE_CLICK_DESC = "勋章入口点击"
        const val SIGN_IN_ENTRANCE_CLICK = "sign_in_entrance_click"
        const val SIGN_IN_ENTRANCE_CLICK_DESC = "签到入口点击"
        const val COLLECT_RED_ENVELOPE_ENTRANCE_SHOW = "collect_red_envelope_entrance_show"
        const val COLLECT_RED_ENVELOPE_ENTRANCE_SHOW_DESC = "领红包入口曝光"
        const val COLLECT_RED_ENVELOPE_ENTRANCE_CLICK = "collect_red_envelope_entrance_click"
        const val COLLECT_RED_ENVELOPE_ENTRANCE_CLICK_DESC = "领红包入口点击"
        const val CLEAN_SHOW = "clean_show"
        const val CLEAN_SHOW_DESC = "一键清理曝光"
        const val CLEAN_CLICK = "clean_click"
        const val CLEAN_CLICK_DESC = "一键清理点击"
        const val BOOST_CLICK = "boost_click"
        const val BOOST_CLICK_DESC = "一键加速点击"
        const val VIRUS_KILLING_CLICK = "virus_killing_click"
        const val VIRUS_KILLING_CLICK_DESC = "病毒查杀点击"
        const val POWERSAVE_CLICK = "powersave_click"
        const val POWERSAVE_CLICK_DESC = "超强省电点击"
        const val WECHAT_CLEAN_CLICK = "wechat_clean_click"
        const val WECHAT_CLEAN_CLICK_DESC = "微信立即清理点击"
        const val COOLING_CLICK = "cooling_click"
        const val COOLING_CLICK_DESC = "手机降温点击"
        const val NOTIFICATION_CLEAN_CLICK = "notification_clean_click"
        const val NOTIFICATION_CLEAN_CLICK_DESC = "通知栏清理点击"
        const val NETWORK_ACCELERATION_CLICK = "network_acceleration_click"
        const val NETWORK_ACCELERATION_CLICK_DESC = "网络加速点击"
        const val DEEP_CLEANING_CLICK = "deep_cleaning_click"
        const val DEEP_CLEANING_CLICK_DESC = "深度清理点击"
        const val SECURITY_CENTER_CLICK = "security_center_click"
        const val SECURITY_CENTER_CLICK_DESC = "应用安全中心点击"
        const val MOBILE_PHONE_STATUS_MONITOR_CLICK = "mobile_phone_status_monitor_click"
        const val MOBILE_PHONE_STATUS_MONITOR_CLICK_DESC = "手机状态监控点击"
        const val WHOLESALE_KILL_CLICK = "wholesale_kill_click"
        const val WHOLESALE_KILL_CLICK_DESC = "全盘查杀点击"
        const val SOFTWARE_TESTING_CLICK = "software_testing_click"
        const val SOFTWARE_TESTING_CLICK_DESC = "软件检测点击"
        const val VIRUS_DATABASE_UPDATE_CLICK = "virus_database_update_click"
        const val VIRUS_DATABASE_UPDATE_CLICK_DESC = "病毒库升级点击"
        /**
         * The four bottom-tab keys each end in _tab_click, which keeps them distinct from the
         * same-named feature clicks, such as security_center_click against
         * security_center_tab_click.
         */
        const val CLEAN_TAB_CLICK = "clean_tab_click"
        const val CLEAN_TAB_CLICK_DESC = "底部tab清理点击"
        const val SECURITY_CENTER_TAB_CLICK = "security_center_tab_click"
        const val SECURITY_CENTER_TAB_CLICK_DESC = "底部tab安全中心点击"
        const val WELFARE_TAB_CLICK = "welfare_tab_click"
        const val WELFARE_TAB_CLICK_DESC = "底部tab福利点击"
        const val MY_TAB_CLICK = "my_tab_click"
        const val MY_TAB_CLICK_DESC = "底部tab我的点击"
        const val GOLDEN_EGGS_SHOW = "golden_eggs_show"
        const val GOLDEN_EGGS_SHOW_DESC = "砸金蛋入口曝光"
        const val GOLDEN_EGGS_CLICK = "golden_eggs_click"
        const val GOLDEN_EGGS_CLICK_DESC = "砸金蛋入口点击"
        /**
         * These four keys carry a mobile_phone_status_ prefix, so they differ from the unprefixed
         * memory_click, storage_click and powersave_click keys declared in PhoneStatus.
         */
        const val MOBILE_PHONE_STATUS_MEMORY_CLEAN_CLICK = "mobile_phone_status_memory_clean_click"
        const val MOBILE_PHONE_STATUS_MEMORY_CLEAN_CLICK_DESC = "手机状态内存清理"
        const val MOBILE_PHONE_STATUS_STORAGE_CLEAN_CLICK = "mobile_phone_status_storage_clean_click"
        const val MOBILE_PHONE_STATUS_STORAGE_CLEAN_CLICK_DESC = "手机状态存储清理"
        const val MOBILE_PHONE_STATUS_COOLING_CLICK = "mobile_phone_status_cooling_click"
        const val MOBILE_PHONE_STATUS_COOLING_CLICK_DESC = "手机状态降温点击"
        const val MOBILE_PHONE_STATUS_POWERSAVE_CLICK = "mobile_phone_status_powersave_click"
        const val MOBILE_PHONE_STATUS_POWERSAVE_CLICK_DESC = "手机状态省电点击"
        /**
         * Same three key strings and the same three labels as VIDEO_CLEAN_CLICK,
         * PICTURE_CLEAN_CLICK and MUSIC_CLEAN_CLICK in PhoneStatus.
         */
        const val VIDEO_CLEAN_CLICK = "video_clean_click"
        const val VIDEO_CLEAN_CLICK_DESC = "视频文件删除"
        const val PICTURE_CLEAN_CLICK = "picture_clean_click"
        const val PICTURE_CLEAN_CLICK_DESC = "图片文件删除"
        const val MUSIC_CLEAN_CLICK = "music_clean_click"
        const val MUSIC_CLEAN_CLICK_DESC = "音频文件删除"
        /**
         * Two entry points share one key stem and differ only in the digit 1 or 2 inside the
         * value.
         */
        const val CHARGING_TO_MAKE_MONEY1_CLICK = "charging_to_make_money1_click"
        const val CHARGING_TO_MAKE_MONEY1_CLICK_DESC = "首页充电赚钱入口1点击"
        const val CHARGING_TO_MAKE_MONEY2_CLICK = "charging_to_make_money2_click"
        const val CHARGING_TO_MAKE_MONEY2_CLICK_DESC = "首页充电赚钱入口2点击"
        const val HOME_PAGE_XM_BUOY_SHOW = "home_page_xm_buoy_show"
        const val HOME_PAGE_XM_BUOY_SHOW_DESC = "首页小满入口曝光"
        const val HOME_PAGE_XM_BUOY_CLICK = "home_page_xm_buoy_click"
        const val HOME_PAGE_XM_BUOY_CLICK_DESC = "首页小满入口点击"
    }

    /**
     * Event keys for the my page; PAGE equals PageId.MY_PAGE by value.
     */
    object Mine {
        const val PAGE = "my_page"
        const val PERSONAL_CENTER_CLICK = "personal_center_click"
        const val PERSONAL_CENTER_CLICK_DESC = "个人中心点击"
        const val MEDAL_CLICK = "medal_click"
        const val MEDAL_CLICK_DESC = "我的页勋章入口点击"
        const val SET_UP_CLICK = "set_up_click"
        const val SET_UP_CLICK_DESC = "设置点击"
        const val INCOME_DETAIL_CLICK = "income_detail_click"
        const val INCOME_DETAIL_CLICK_DESC = "收入明细点击"
        /**
         * Same key string as CashWithdrawal.CASH_WITHDRAWAL_CLICK, but the two _DESC labels
         * differ, so the label depends on which constant is read.
         */
        const val CASH_WITHDRAWAL_CLICK = "cash_withdrawal_click"
        const val CASH_WITHDRAWAL_CLICK_DESC = "提现点击"
        const val LIMITED_TIME_REWARD_CLICK = "limited_time_reward_click"
        const val LIMITED_TIME_REWARD_CLICK_DESC = "限时奖励点击"
        const val TMALL_GIFT_CLICK = "tmall_gift_click"
        const val TMALL_GIFT_CLICK_DESC = "天猫红包入口点击"
        const val DAILY_TASKS_CLICK = "daily_tasks_click"
        const val DAILY_TASKS_CLICK_DESC = "日常任务点击"
        const val PRIVILEGE_MANAGEMENT_CLICK = "privilege_management_click"
        const val PRIVILEGE_MANAGEMENT_CLICK_DESC = "权限管理点击"
        const val QUESTION_FEEDBACK_CLICK = "question_feedback_click"
        const val QUESTION_FEEDBACK_CLICK_DESC = "问题反馈点击"
        const val ABOUT_CLICK = "about_click"
        const val ABOUT_CLICK_DESC = "关于点击"
        const val VERSION_CHECKING_CLICK = "version_checking_click"
        const val VERSION_CHECKING_CLICK_DESC = "版本检测点击"
        const val LOG_IN_NOW_CLICK = "log_in_now_click"
        const val LOG_IN_NOW_CLICK_DESC = "立即登录点击"
    }

    /**
     * Each scan-result group holds a PAGE plus one action key. PAGE here equals
     * PageId.CLEAN_SCAN_RESULT_PAGE, and CLEAN_CLICK equals Home.CLEAN_CLICK by value but has a
     * different label.
     */
    object CleanScanResult {
        const val PAGE = "clean_scan_result_page"
        const val CLEAN_CLICK = "clean_click"
        const val CLEAN_CLICK_DESC = "清理点击"
    }

    /**
     * Both the key and its label are identical to Home.BOOST_CLICK and Home.BOOST_CLICK_DESC. PAGE
     * equals PageId.BOOST_SCAN_RESULT_PAGE.
     */
    object BoostScanResult {
        const val PAGE = "boost_scan_result_page"
        const val BOOST_CLICK = "boost_click"
        const val BOOST_CLICK_DESC = "一键加速点击"
    }

    object VirusKillingScanResult {
        /**
         * detection_page is not the value of PageId.VIRUS_KILLING_SCAN_RESULT_PAGE, so the two are
         * separate identifiers.
         */
        const val PAGE = "detection_page"
        const val ONE_KEY_OPTIMIZATION = "one_key_optimization"
        const val ONE_KEY_OPTIMIZATION_DESC = "闪电查杀页点击一键优化"
    }

    /**
     * PAGE has no matching entry in PageId. powersave_click is the same key string as in Home and
     * PhoneStatus, with a different label in each.
     */
    object PowerSaveGuidance {

        const val PAGE = "powersave_guidance_page"
        const val POWERSAVE_CLICK = "powersave_click"
        const val POWERSAVE_CLICK_DESC = "立即清理(省电)"
    }

    /**
     * PAGE equals PageId.PHONE_STATUS_PAGE. The keys are shorter than Home's mobile_phone_status_
     * keys, except COOLING_CLICK, which shares its value with Home.COOLING_CLICK.
     */
    object PhoneStatus {
        const val PAGE = "phone_status_page"
        const val MEMORY_CLICK = "memory_click"
        const val MEMORY_CLICK_DESC = "立即清理(内存)"
        const val STORAGE_CLICK = "storage_click"
        const val STORAGE_CLICK_DESC = "立即清理(空间)"
        const val COOLING_CLICK = "cooling_click"
        const val COOLING_CLICK_DESC = "立即清理(温度)"
        const val POWERSAVE_CLICK = "powersave_click"
        const val POWERSAVE_CLICK_DESC = "省电点击"
        const val SOFTWARE_UNINSTALLATION_CLICK = "software_uninstallation_click"
        const val SOFTWARE_UNINSTALLATION_CLICK_DESC = "软件卸载点击"
        const val VIDEO_CLEAN_CLICK = "video_clean_click"
        const val VIDEO_CLEAN_CLICK_DESC = "视频文件删除"
        const val PICTURE_CLEAN_CLICK = "picture_clean_click"
        const val PICTURE_CLEAN_CLICK_DESC = "图片文件删除"
        const val MUSIC_CLEAN_CLICK = "music_clean_click"
        const val MUSIC_CLEAN_CLICK_DESC = "音频文件删除"
    }

    object CleanPopUpWindow {
        const val PAGE = "clean_pop_up_window_page"
        /**
         * confirm_exit_click and its label are identical here and in BoostPopUpWindow; only PAGE
         * tells the two pop-ups apart.
         */
        const val CONFIRM_EXIT_CLICK = "confirm_exit_click"
        const val CONFIRM_EXIT_CLICK_DESC = "确认退出点击"
        const val CONTINUE_CLEAN_CLICK = "continue_clean_click"
        const val CONTINUE_CLEAN_CLICK_DESC = "继续清理点击"
    }

    /**
     * PAGE has no matching entry in PageId. CONTINUE_BOOST_CLICK is the only key unique to this
     * group.
     */
    object BoostPopUpWindow {
        const val PAGE = "boost_pop_up_window_page"
        const val CONTINUE_BOOST_CLICK = "continue_boost_click"
        const val CONTINUE_BOOST_CLICK_DESC = "加速点击"
        const val CONFIRM_EXIT_CLICK = "confirm_exit_click"
        const val CONFIRM_EXIT_CLICK_DESC = "确认退出点击"
    }

    /**
     * PAGE equals PageId.WECHAT_CLEAN_SCAN_RESULT_PAGE; both keys carry a wechat_clean_ prefix, so
     * they do not collide with Home.WECHAT_CLEAN_CLICK.
     */
    object WechatCleanScanResult {
        const val PAGE = "wechat_clean_scan_result_page"
        const val WECHAT_CLEAN_RETURN_CLICK = "wechat_clean_return_click"
        const val WECHAT_CLEAN_RETURN_CLICK_DESC = "微信清理返回点击"
        const val WECHAT_CLEAN_FINISH_CLICK = "wechat_clean_finish_click"
        const val WECHAT_CLEAN_FINISH_CLICK_DESC = "微信清理完成点击"
    }

    object DeepCleanPage {
        /**
         * deep_clean_page differs from PageId.DEEP_CLEAN_SCAN_RESULT_PAGE, which holds
         * deep_clean_scan_result_page.
         */
        const val PAGE = "deep_clean_page"
        const val DEEP_CLEAN_RETURN_CLICK = "deep_clean_return_click"
        const val DEEP_CLEAN_RETURN_CLICK_DESC = "深度清理返回点击"
        const val DEEP_CLEAN_FINISH_CLICK = "deep_clean_finish_click"
        const val DEEP_CLEAN_FINISH_CLICK_DESC = "深度清理完成点击"
    }

    /**
     * PAGE equals PageId.NOTIFICATION_SCAN_RESULT_PAGE.
     */
    object NotificationScanResult {
        const val PAGE = "notification_scan_result_page"
        const val NOTIFICATION_CLEAN_RETURN_CLICK = "notification_clean_return_click"
        const val NOTIFICATION_CLEAN_RETURN_CLICK_DESC = "通知栏清理返回点击"
        /**
         * Same key string as Home.NOTIFICATION_CLEAN_CLICK, with a different label.
         */
        const val NOTIFICATION_CLEAN_CLICK = "notification_clean_click"
        const val NOTIFICATION_CLEAN_CLICK_DESC = "通知栏立即清理点击"
        const val NOTIFICATION_PRIVILEGE_CLICK = "notification_privilege_click"
        const val NOTIFICATION_PRIVILEGE_CLICK_DESC = "通知栏权限设置点击"
    }

    /**
     * PAGE equals PageId.SECURITY_CENTER_PAGE. WHOLESALE_KILL_CLICK, SOFTWARE_TESTING_CLICK and
     * VIRUS_DATABASE_UPDATE_CLICK share their values with Home, and the virus database labels
     * differ between the two groups.
     */
    object SecurityCenter {
        const val PAGE = "security_center_page"
        const val WHOLESALE_KILL_SHOW = "wholesale_kill_show"
        const val WHOLESALE_KILL_SHOW_DESC = "全盘查杀曝光"
        const val WHOLESALE_KILL_CLICK = "wholesale_kill_click"
        const val WHOLESALE_KILL_CLICK_DESC = "全盘查杀点击"
        const val RECOMMEND_FUNCTION_CLICK = "recommend_function_click"
        const val RECOMMEND_FUNCTION_CLICK_DESC = "推荐功能点击"
        const val ACCOUNT_DETECTION_CLICK = "account_detection_click"
        const val ACCOUNT_DETECTION_CLICK_DESC = "账号检测点击"
        const val PAYMENT_ENVIRONMENT_CLICK = "payment_environment_click"
        const val PAYMENT_ENVIRONMENT_CLICK_DESC = "支付环境点击"
        const val AUTOMATIC_ANTIVIRUS_CLICK = "automatic_antivirus_click"
        const val AUTOMATIC_ANTIVIRUS_CLICK_DESC = "自动杀毒点击"
        const val SOFTWARE_TESTING_CLICK = "software_testing_click"
        const val SOFTWARE_TESTING_CLICK_DESC = "软件检测点击"
        const val WIFI_SECURITY_CLICK = "wifi_security_click"
        const val WIFI_SECURITY_CLICK_DESC = "wifi安全点击"
        const val VIRUS_DATABASE_UPDATE_CLICK = "virus_database_update_click"
        const val VIRUS_DATABASE_UPDATE_CLICK_DESC = "病毒库更新点击"
        const val CAMERA_DETECTION_CLICK = "camera_detection_click"
        const val CAMERA_DETECTION_CLICK_DESC = "摄像头检测点击"
        const val BATTERY_PHYSICAL_EXAMINATION_CLICK = "battery_physical_examination_click"
        const val BATTERY_PHYSICAL_EXAMINATION_CLICK_DESC = "电池体检点击"
        /**
         * video_red_packet_click appears only in this group.
         */
        const val VIDEO_RED_PACKET_CLICK = "video_red_packet_click"
        const val VIDEO_RED_PACKET_CLICK_DESC = "视频红包点击"
    }

    /**
     * PAGE has no matching entry in PageId.
     */
    object Recharge {
        const val PAGE = "charging_to_make_money_page"
        const val WITHDRAWAL_CLICK = "withdrawal_click"
        const val WITHDRAWAL_CLICK_DESC = "充电赚钱页面提现按钮点击"
        /**
         * The constant names are shorter than their values. For example, TOP_LEFT_GOLD_COIN_CLICK
         * stores the_gold_coin_on_the_top_left_click, so a search for the stored string must use
         * the full value.
         */
        const val TOP_LEFT_GOLD_COIN_CLICK = "the_gold_coin_on_the_top_left_click"
        const val TOP_LEFT_GOLD_COIN_CLICK_DESC = "左上金币点击"
        const val DOWN_LEFT_GOLD_COIN_CLICK = "the_gold_coin_on_the_down_left_click"
        const val DOWN_LEFT_GOLD_COIN_CLICK_DESC = "左下金币点击"
        const val TOP_RIGHT_GOLD_COIN_CLICK = "the_gold_coin_on_the_top_right_click"
        const val TOP_RIGHT_GOLD_COIN_CLICK_DESC = "右上金币点击"
        const val OPEN_PERMISSION_ICON_CLICK = "open_permission_icon_click"
        const val OPEN_PERMISSION_ICON_CLICK_DESC = "开启权限图标点击"
        const val OPEN_NOW_CLICK = "open_now_click"
        const val OPEN_NOW_CLICK_DESC = "开启悬浮窗立即开启点击"
        const val COLLECT_CHARGING_GOLD_COIN_BUTTON_CLICK = "collect_charging_gold_coin_button_click"
        const val COLLECT_CHARGING_GOLD_COIN_BUTTON_CLICK_DESC = "领取充电金币按钮点击"
        /**
         * The only _show key in this group; every other key here ends in _click.
         */
        const val GET_CHARGING_GOLD_COIN_POP_UP_WINDOW_SHOW = "get_charging_gold_coin_pop_up_window_show"
        const val GET_CHARGING_GOLD_COIN_POP_UP_WINDOW_SHOW_DESC = "充电赚钱金币领取弹窗曝光"
        const val CONTINUE_TO_RECEIVE_INCOME_BUTTON_CLICK = "continue_to_receive_income_button_click"
        const val CONTINUE_TO_RECEIVE_INCOME_BUTTON_CLICK_DESC = "继续领取收益按钮点击"
    }

    /**
     * PAGE has no matching entry in PageId; each key appears only in this group.
     */
    object Setting {
        const val PAGE = "setting_page"
        const val SOFTWARE_MANAGEMENT_WHITE_LIST_CLICK = "software_management_white_list_click"
        const val SOFTWARE_MANAGEMENT_WHITE_LIST_CLICK_DESC = "软件管理白名单点击"
        const val PACKAGE_PROTECT_LIST_CLICK = "package_protect_list_click"
        const val PACKAGE_PROTECT_LIST_CLICK_DESC = "安装包保护名单点击"
        const val BOOST_WHITE_LIST_CLICK = "boost_white_list_click"
        const val BOOST_WHITE_LIST_CLICK_DESC = "加速白名单点击"
        const val LOG_OFF_CLICK = "log_off_click"
        const val LOG_OFF_CLICK_DESC = "退出登录点击"
    }

    /**
     * PAGE has no matching entry in PageId.
     */
    object WechatLogIn {
        const val PAGE = "wechat_log_in_page"
        const val WECHAT_LOG_IN_CLICK = "wechat_log_in_click"
        const val WECHAT_LOG_IN_CLICK_DESC = "微信登录点击"
    }

    /**
     * PAGE equals PageId.CASH_WITHDRAWAL_PAGE. CASH_WITHDRAWAL_CLICK shares its value with
     * Mine.CASH_WITHDRAWAL_CLICK.
     */
    object CashWithdrawal {
        const val PAGE = "cash_withdrawal_page"
        const val CASH_WITHDRAWAL_RECORD_CLICK = "cash_withdrawal_record_click"
        const val CASH_WITHDRAWAL_RECORD_CLICK_DESC = "提现记录点击"
        const val CASH_WITHDRAWAL_CLICK = "cash_withdrawal_click"
        const val CASH_WITHDRAWAL_CLICK_DESC = "立即提现点击"
    }

    object LockScreen {
        /**
         * information_flow_lock_screen_page differs from PageId.LOCK_SCREEN_PAGE, which holds
         * lock_screen_page.
         */
        const val PAGE = "information_flow_lock_screen_page"
        const val INFORMATION_FLOW_LOCK_SCREEN_SHOW = "information_flow_lock_screen_show"
        const val INFORMATION_FLOW_LOCK_SCREEN_SHOW_DESC = "锁屏信息流曝光"
    }

    /**
     * PAGE has no matching entry in PageId.
     */
    object QuestionFeedback {
        const val PAGE = "question_feedback_page"
        const val FEEDBACK_SUBMIT_CLICK = "feedback_submit_click"
        const val FEEDBACK_SUBMIT_CLICK_DESC = "提交反馈点击"
    }

    /**
     * PAGE has no matching entry in PageId; each key appears only in this group.
     */
    object PrivilegeManagement {
        const val PAGE = "privilege_management_page"
        const val BACKGROUND_RUNNING_CLICK = "background_running_click"
        const val BACKGROUND_RUNNING_CLICK_DESC = "后台运行点击"
        const val FLOATING_WINDOW_PERMISSION_CLICK = "floating_window_permission_click"
        const val FLOATING_WINDOW_PERMISSION_CLICK_DESC = "悬浮窗开启点击"
        const val LOCATION_PERMISSION_CLICK = "location_permission_click"
        const val LOCATION_PERMISSION_CLICK_DESC = "定位开启点击"
    }

    /**
     * PAGE has no matching entry in PageId. CHECK_FOR_UPDATES_CLICK is a different string from
     * Mine.VERSION_CHECKING_CLICK.
     */
    object About {
        const val PAGE = "about_page"
        const val CHECK_FOR_UPDATES_CLICK = "check_for_updates_click"
        const val CHECK_FOR_UPDATES_CLICK_DESC = "检查更新点击"
        const val PRIVACY_POLICY_CLICK = "privacy_policy_click"
        const val PRIVACY_POLICY_CLICK_DESC = "隐私政策点击"
        const val SERVICE_AGREEMENT_CLICK = "service_agreement_click"
        const val SERVICE_AGREEMENT_CLICK_DESC = "用户协议点击"
    }

}
