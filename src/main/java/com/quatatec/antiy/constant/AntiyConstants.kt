/*
 * Shared codes: update flags, user action events, scan types matching AnTiyConfig.type, and scan
 * states matching ScanResult.state.
 */
package com.quatatec.antiy.constant

object AntiyConstants {
    /**
     * 有更新版本
     */
    const val HAS_UPDATE = 1

    /**
     * 无更新版本
     */
    const val NO_UPDATE = 0

    /**
     * 修复
     */
    const val EVENT_UNINSTALL_NOW = 1002

    /**
     * 忽略
     */
    const val EVENT_IGNORE = 1016

    /**
     * 扫描类型:1已安装应用列表，2==安装包列表
     */
    const val TYPE_SCAN_APP = 1
    const val TYPE_SCAN_INSTALL = 2
    /**
     * These match the ScanResult.state comment: -1 failed, 0 not started, 1 finished, 2 scanning.
     */
    const val STATE_ERROR = -1
    const val STATE_NONE = 0
    const val STATE_FINISH = 1
    const val STATE_SCANING = 2
    const val RISK_APP_KEY = "YOUR_RISK_APP_KEY"
}
