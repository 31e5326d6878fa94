/*
 * Carries one scan finding about an app or package file, and passes it between Android components
 * as a Parcelable. Fields are filled through one of several constructors, none of which sets
 * subPath, or directly through the public vars. Equality and hashing use only packageName and
 * subPath, so hash-based collections treat findings for the same package at the same sub-path as
 * one. writeToParcel and the Parcel constructor handle the same twelve fields in the same order,
 * and must stay in step.
 */
package com.quatatec.antiy.bean

import android.os.Parcel
import android.os.Parcelable
import java.util.Objects

class ScanAppInfo : Parcelable {
    /**
     * 应用名称
     */
    var appName: String? = null

    /**
     * 应用包名
     */
    var packageName: String? = null


    /**
     * 风险类型
     */
    var riskType: String? = null

    /**
     * 风险描述
     */
    var riskDes: String? = null

    /**
     * 版本
     */
    var version: String? = null


    /**
     * 安装时间
     */
    var installTime: String? = null


    /**
     * 状态:0==未安装   1==已安装
     */
    var status = 0

    /**
     * 文件地址
     */
    var path: String? = null

    /**
     * 权限列表
     */
    var flagList: List<String>? = null


    /**
     * 推荐应用信息(只有已安装列表才返回)
     */
    var recommendAppInfo: RecommendAppInfo? = null


    /**
     * 扫描类型  "installFlag";//安装包（存在subPath字段）   "listFlag"; //监听告警安装上去的(存在subPath字段)  "appFlag"; //用户安装进去的
     */
    var scanType: String? = null


    /**
     * 子路径，与包名一起区分扫描结果
     */
    var subPath: String? = null


    /**
     * Example: two findings with packageName "com.a" and subPath null are equal even when riskType
     * or status differ, so a HashSet keeps only the first one added.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        // Comparing javaClass rather than using an is-check keeps subclasses from matching, so
        // equality stays symmetric.
        if ((other == null) || (javaClass != other.javaClass))
            return false
        val that = other as ScanAppInfo
        return this.packageName == that.packageName && this.subPath == that.subPath
    }

    /**
     * Must hash the same two fields that equals compares; adding a field to one but not the other
     * breaks set and map lookups.
     */
    override fun hashCode(): Int {
        return Objects.hash(this.packageName, this.subPath)
    }


    /**
     * Leaves every field null and status 0; callers then set the vars directly.
     */
    constructor()

    constructor(
        appName: String?, packageName: String?, riskType: String?, riskDes: String?,
        version: String?, installTime: String?, status: Int, path: String?
    ) {
        this.appName = appName
        this.packageName = packageName
        this.riskType = riskType
        this.riskDes = riskDes
        this.version = version
        this.installTime = installTime
        this.status = status
        this.path = path
    }

    constructor(
        appName: String?, packageName: String?, riskType: String?, riskDes: String?,
        version: String?, installTime: String?, status: Int, path: String?, flagList: List<String>?
    ) {
        this.appName = appName
        this.packageName = packageName
        this.riskType = riskType
        this.riskDes = riskDes
        this.version = version
        this.installTime = installTime
        this.status = status
        this.path = path
        this.flagList = flagList
    }

    constructor(
        appName: String?,
        packageName: String?,
        riskType: String?,
        riskDes: String?,
        version: String?,
        installTime: String?,
        status: Int,
        path: String?,
        flagList: List<String>?,
        recommendAppInfo: RecommendAppInfo?,
        scanType: String?
    ) {
        this.appName = appName
        this.packageName = packageName
        this.riskType = riskType
        this.riskDes = riskDes
        this.version = version
        this.installTime = installTime
        this.status = status
        this.path = path
        this.flagList = flagList
        this.recommendAppInfo = recommendAppInfo
        this.scanType = scanType
    }

    /**
     * Sets only packageName; with subPath null, this is enough to build a lookup key that equals
     * an existing finding for that package.
     */
    constructor(packageName: String?) {
        this.packageName = packageName
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(appName)
        dest.writeString(packageName)
        dest.writeString(riskType)
        dest.writeString(riskDes)
        dest.writeString(version)
        dest.writeString(installTime)
        dest.writeInt(status)
        dest.writeString(path)
        // writeList accepts null, and readArrayList then returns null, which matches the nullable
        // cast on the reading side.
        dest.writeList(flagList)
        dest.writeSerializable(recommendAppInfo)
        dest.writeString(scanType)
        dest.writeString(subPath)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScanAppInfo> = object : Parcelable.Creator<ScanAppInfo> {
            override fun createFromParcel(source: Parcel): ScanAppInfo {
                return ScanAppInfo(source)
            }

            override fun newArray(size: Int): Array<ScanAppInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; any mismatch shifts every
     * later value.
     */
    constructor(`in`: Parcel) {
        appName = `in`.readString()
        packageName = `in`.readString()
        riskType = `in`.readString()
        riskDes = `in`.readString()
        version = `in`.readString()
        installTime = `in`.readString()
        status = `in`.readInt()
        path = `in`.readString()
        flagList = `in`.readArrayList(String::class.java.classLoader) as MutableList<String>?
        recommendAppInfo = `in`.readSerializable() as RecommendAppInfo?
        scanType = `in`.readString()
        subPath = `in`.readString()
    }
}
