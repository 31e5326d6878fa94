/*
 * Runs the AVLRiskEngine risk scan, either over all apps or over a given install list, and reports
 * the outcome to a ScanHandler as one Message built by MessageUtil. The engine calls back into an
 * anonymous listener. scanSingleEnd collects each AVLRiskAppInfo into a local list, and
 * scanFinished keeps only apps that have risk names and a risk detail, converts them to
 * ScanAppInfo and sends a STATE_FINISH message. onCrash, or a negative return from scanAll, sends
 * STATE_ERROR with null info instead. Each call builds its own list, so separate calls do not mix
 * collected results.
 */
package com.quatatec.antiy.util

import android.content.Context
import com.cyroza.engine.AVLRiskAppInfo
import com.cyroza.engine.AVLRiskEngine
import com.cyroza.engine.AVLRiskScanListener
import com.quatatec.antiy.AnTiyManager
import com.quatatec.antiy.bean.ScanAppInfo
import com.quatatec.antiy.constant.AntiyConstants
import com.quatatec.antiy.util.LogUtil.e
import com.quatatec.antiy.util.MessageUtil.createScanMessage

object RiskScanUtil {

    fun stopScan(context: Context?){
        AVLRiskEngine.stopScan()
    }

    /**
     * 开启全盘扫描App
     */
    fun scanApp(context: Context?, handler: AnTiyManager.ScanHandler?) {
        // scanSingleEnd fills this list and scanFinished reads it, so nothing reaches the handler
        // until the engine reports the end.
        val appInfos = ArrayList<AVLRiskAppInfo>()
        // Set by scanCount and sent as the scanCount field of the final message.
        var totalCount = 0
        // Passed as the last argument of scanAll; scanInstall uses the overload that takes the
        // install list instead.
        val scanType = 1
        val result = AVLRiskEngine.scanAll(context, object : AVLRiskScanListener {
            override fun scanStart() {
                e("风险扫描开始")
            }

            override fun scanSingleIng(currentPath: String, percent: String, currentFileName: String) {
            }

            /**
             * 单个软件的检测结果
             */
            override fun scanSingleEnd(avlRiskAppInfo: AVLRiskAppInfo) {
                e("风险sdk检测:" + avlRiskAppInfo.appName +  ",包名:" + avlRiskAppInfo.packageName)
                // Every reported app is kept here, whether flagged or not; filtering happens in
                // scanFinished.
                appInfos.add(avlRiskAppInfo)
            }

            override fun scanStop() {
                e("风险扫描暂停")
            }

            override fun scanCount(count: Int) {
                e("风险扫描app个数:$count")
                totalCount = count
            }

            override fun scanFinished() {
                e("风险扫描结束")
                // Duplicates are dropped according to ScanAppInfo's equals and hashCode.
                val set = HashSet<ScanAppInfo>()
                for (info in appInfos) {
                    val riskNameSet = info.riskNameSet
                    // Collects riskNames first, then complaintNames, so an app carrying both kinds
                    // contributes all of them to one tip list.
                    val riskTips = ArrayList<String>()
                    if (riskNameSet != null) {
                        e("风险应用名称:" + info.appName)
                        val riskNames = riskNameSet.riskNames //实锤标风险信息
                        val complaintNames = riskNameSet.complaintNames //投诉标风险信息
                        if (riskNames != null && riskNames.isNotEmpty()) {
                            e("风险检出-实锤标:" + riskNames.contentToString())
                            riskTips.addAll(riskNames)
                        }
                        if (complaintNames != null && complaintNames.isNotEmpty()) {
                            e("风险检出-投诉标:" + complaintNames.contentToString())
                            riskTips.addAll(complaintNames)
                        }

                        //获取风险详细信息
                        val riskDetail = AVLRiskEngine.getRiskDetailByRiskName(riskNameSet)
                        // An app is reported only when at least one name was collected and the
                        // engine returns a detail. For example, an app whose riskNameSet has both
                        // arrays empty is skipped even if a detail exists.
                        if (riskDetail != null && riskTips.isNotEmpty()) { //有风险信息
                            val scanAppInfo = ScanAppInfo(info.appName,
                                    info.packageName,
                                    riskNameSet.appTypeName ?: "",
                                    riskDetail.riskDescription,
                                    getAppVersionName(context, info.packageName),
                                    TimeUtils.millis2String(getAppInstallTime(context, info.packageName)!!, "yyyy-MM-dd"),
                                    0,
                                    info.path,
                                    riskTips)
                            // Marks entries from the full scan; scanInstall leaves scanType unset
                            // and fills subPath instead.
                            scanAppInfo.scanType = "1"
                            set.add(scanAppInfo)
                        }
                    }
                }
                e("风险app个数:" + set.size)
                // With a null handler the results are still built and logged but never delivered.
                handler?.apply {
                    // As ScanResult names them, count is the number flagged and scanCount the total
                    // scanned. For example, 120 apps scanned with 3 flagged sends count 3 and
                    // scanCount 120.
                    sendMessage(createScanMessage(set, AntiyConstants.STATE_FINISH, AnTiyManager.WHAT_RISK_SCAN_END, set.size, totalCount))
                }
            }

            /**
             * 本次检测引擎发生崩溃了
             */
            override fun onCrash() {
                handler?.apply {
                    // STATE_ERROR with null info signals failure. This is the same message sent when
                    // scanAll returns a negative result, so the handler cannot tell the two apart.
                    sendMessage(createScanMessage(null, AntiyConstants.STATE_ERROR, AnTiyManager.WHAT_RISK_SCAN_END))
                }
            }
        }, scanType)
        // Any negative return sends the same STATE_ERROR message as onCrash. Zero or positive
        // results rely on the listener to report.
        if (result < 0) {
            handler?.apply {
                sendMessage(createScanMessage(null, AntiyConstants.STATE_ERROR, AnTiyManager.WHAT_RISK_SCAN_END))
            }
        }
    }


    /**
     * Unlike scanApp, a null context throws at once. The final message passes no counts, so count
     * and scanCount arrive as 0.
     */
    fun scanInstall(context: Context?, handler: AnTiyManager.ScanHandler?,installList : List<String>) {
        val appInfos = ArrayList<AVLRiskAppInfo>()
        if (context == null) {
            throw NullPointerException()
        }
        val result = AVLRiskEngine.scanAll(context, object : AVLRiskScanListener {
            override fun scanStart() {
                e("安装包风险扫描开始")
            }

            override fun scanSingleIng(currentPath: String?, percent: String?, currentFileName: String?) {
            }

            /**单个软件的检测结果 */
            override fun scanSingleEnd(avlRiskAppInfo: AVLRiskAppInfo) {
                appInfos.add(avlRiskAppInfo)
            }

            override fun scanStop() {
            }

            override fun scanCount(count: Int) {
                e("风险扫描安装包个数:$count")
            }

            override fun scanFinished() {
                val set = HashSet<ScanAppInfo>()
                for (info in appInfos) {
                    val riskNameSet = info.riskNameSet
                    if (riskNameSet != null) {
                        val riskNames = riskNameSet.riskNames //实锤标风险信息
                        val complaintNames = riskNameSet.complaintNames //投诉标风险信息
                        // Requires a non-empty name array before asking for a detail. This is the
                        // same condition scanApp checks through its tip list, but no tips are
                        // attached here.
                        if ((riskNames != null && riskNames.isNotEmpty()) || (complaintNames != null && complaintNames.isNotEmpty())) {
                            val riskDetail = AVLRiskEngine.getRiskDetailByRiskName(riskNameSet)
                            if (riskDetail != null) { //有风险信息
                                val scanAppInfo = ScanAppInfo(info.appName,
                                        info.packageName,
                                        riskNameSet.appTypeName ?: "",
                                        riskDetail.riskDescription,
                                        getAppVersionName(context, info.packageName),
                                        TimeUtils.millis2String(getAppInstallTime(context, info.packageName)!!, "yyyy-MM-dd"),
                                        0,
                                        info.path)
                                // Strips the storage prefix from the path. For example,
                                // /sdcard/Download/a.apk becomes /Download/a.apk.
                                scanAppInfo.subPath = StringUtil.getPartPath(info.path)
                                set.add(scanAppInfo)
                                e("风险安装包: " + info.packageName + " " + info.appName + " " + riskDetail.riskDescription+",path--"+info.path)
                            }
                        }
                    }
                }
                e("风险安装包个数:" + set.size)
                e("安装包风险扫描结束")
                handler?.apply {
                    sendMessage(createScanMessage(set, AntiyConstants.STATE_FINISH, AnTiyManager.WHAT_RISK_SCAN_END))
                }
            }

            override fun onCrash() {
                //本次检测引擎发生崩溃了
                handler?.apply {
                    sendMessage(createScanMessage(null, AntiyConstants.STATE_ERROR, AnTiyManager.WHAT_RISK_SCAN_END))
                }
            }
        }, installList)
        if (result < 0) {
            handler?.apply {
                sendMessage(createScanMessage(null, AntiyConstants.STATE_ERROR, AnTiyManager.WHAT_RISK_SCAN_END))
            }
        }
    }

}
