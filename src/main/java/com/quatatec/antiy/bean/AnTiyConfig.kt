/*
 * Holds the settings for one scan: which kind of scan to run, package lists to skip, paths to
 * search, the listeners and the recommended apps.
 */
package com.quatatec.antiy.bean

import com.quatatec.antiy.listener.AntiyScanAppListener
import com.quatatec.antiy.listener.AntiyScanInstallListener

class AnTiyConfig {
    /**
     * 扫描类型:1已安装应用列表，2==安装包列表
     */
    var type = 0

    /**
     * 黑名单列表
     */
    var ignoreList: ArrayList<String>? = null

    /**
     * 动态权限黑名单
     */
    var dynamicIgnoreList: ArrayList<String>? = null

    /**
     * 扫描路径
     */
    var installPathList: List<String>? = null
    var scanAppListener: AntiyScanAppListener? = null
    var scanInstallListener: AntiyScanInstallListener? = null
    var recommendAppList: MutableList<RecommendAppInfo>? = null
}
