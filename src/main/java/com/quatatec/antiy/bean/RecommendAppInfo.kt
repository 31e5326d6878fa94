/*
 * Describes an app suggested alongside a scan result; it is Serializable because ScanAppInfo
 * writes it to a Parcel with writeSerializable.
 */
package com.quatatec.antiy.bean

import java.io.Serializable

class RecommendAppInfo(
    /**
     * 应用icon地址
     */
    var appIcon: String?,
    /**
     * 应用名称
     */
    var appName: String?,
    /**
     * 应用包名
     */
    var appPackageName: String?,
    /**
     * 应用类型（可能为空）
     */
    var appType: String?,
    /**
     * 应用描述（可能为空）
     */
    var appDes: String?
) : Serializable
