/*
 * Drives the virus engine over two targets that share one scan routine: the installed apps, or the
 * package files under external storage. The routine keeps every item the engine names a virus for.
 * When the scan finishes it turns them into a set of ScanAppInfo and posts one message with that
 * set, its size and the engine's item count. A crash or a negative start status posts an error
 * message instead. update asks the engine about a database update and maps the answer to the
 * listener's constants.
 */
package com.quatatec.antiy.util

import android.content.Context
import android.os.Environment
import com.cyroza.engine.AVLAppInfo
import com.cyroza.engine.AVLEngine
import com.cyroza.engine.AVLScanListener
import com.quatatec.antiy.AnTiyManager
import com.quatatec.antiy.bean.ScanAppInfo
import com.quatatec.antiy.constant.AntiyConstants
import com.quatatec.antiy.listener.VirusUpdateListener
import com.quatatec.antiy.util.LogUtil.e
import com.quatatec.antiy.util.MessageUtil.createScanMessage

/**
 * The virus engine's counterpart of RiskScanUtil: its results go to the handler as
 * WHAT_VIRUS_SCAN_END messages, with scanType "2".
 */
object VirusScanUtil {

    fun stopScan(context: Context?) {
        AVLEngine.stopScan(context)
    }

    fun stopUpdate() {
        AVLEngine.stopUpdate()
    }

    /**
     * 病毒扫描已安装App
     */
    fun scanApp(context: Context?, handler: AnTiyManager.ScanHandler?) {
        scan(context, handler, false) { AVLEngine.scanAllApp(context, it) }
    }

    /**
     * 病毒扫描存储卡上的安装包
     */
    fun scanInstall(context: Context?, handler: AnTiyManager.ScanHandler?) {
        // Starts from the external storage root, so the whole shared storage tree is scanned for
        // package files.
        val root = Environment.getExternalStorageDirectory().path
        scan(context, handler, true) { AVLEngine.scanDir(context, root, it) }
    }

    /**
     * start launches the engine with the listener and returns its status, where a negative value
     * means failure. virusInfos and totalCount are local to this call, so two scans never mix
     * their results.
     */
    private fun scan(context: Context?, handler: AnTiyManager.ScanHandler?, install: Boolean, start: (AVLScanListener) -> Int) {
        val virusInfos = ArrayList<AVLAppInfo>()
        var totalCount = 0
        val result = start(object : AVLScanListener {
            override fun scanStart() {
                e("病毒扫描开始")
            }

            override fun scanCount(count: Int) {
                e("病毒扫描个数:$count")
                // Saved for the finish message. It stays 0 if the engine never reports a count.
                totalCount = count
            }

            override fun scanSingleEnd(appInfo: AVLAppInfo) {
                // Only items with a non-empty virus name count as findings; clean items are
                // dropped here.
                if (!appInfo.virusName.isNullOrEmpty()) {
                    e("病毒检出:" + appInfo.appName + ",病毒名:" + appInfo.virusName)
                    virusInfos.add(appInfo)
                }
            }

            override fun scanStop() {
                e("病毒扫描暂停")
            }

            override fun scanFinished() {
                // A HashSet drops entries that ScanAppInfo's equals treats as the same, so
                // set.size can be smaller than virusInfos.size.
                val set = HashSet<ScanAppInfo>()
                for (info in virusInfos) {
                    val virusType = StringUtil.getVirusType(info.virusName)
                    val scanAppInfo = ScanAppInfo(info.appName,
                            info.packageName,
                            virusType,
                            info.virusDescription,
                            getAppVersionName(context, info.packageName),
                            TimeUtils.millis2String(getAppInstallTime(context, info.packageName)!!, "yyyy-MM-dd"),
                            0,
                            info.path,
                            listOf(info.virusName))
                    scanAppInfo.scanType = "2"
                    if (install) {
                        // Only package-file scans fill subPath, which is derived from the file's
                        // path.
                        scanAppInfo.subPath = StringUtil.getPartPath(info.path)
                    }
                    set.add(scanAppInfo)
                }
                e("病毒扫描结束,病毒个数:" + set.size)
                // With no findings the set is empty and the size is 0, but the message is still a
                // STATE_FINISH message.
                handler?.sendMessage(createScanMessage(set, AntiyConstants.STATE_FINISH, AnTiyManager.WHAT_VIRUS_SCAN_END, set.size, totalCount))
            }

            override fun onCrash() {
                // A crash reports STATE_ERROR with no list, just like a failed start.
                handler?.sendMessage(createScanMessage(null, AntiyConstants.STATE_ERROR, AnTiyManager.WHAT_VIRUS_SCAN_END))
            }
        })
        // When start fails, this still sends the caller a WHAT_VIRUS_SCAN_END message, with
        // STATE_ERROR.
        if (result < 0) {
            LogUtil.virusErrorResultPrint(result)
            handler?.sendMessage(createScanMessage(null, AntiyConstants.STATE_ERROR, AnTiyManager.WHAT_VIRUS_SCAN_END))
        }
    }

    /**
     * 更新病毒库; a failed check is logged and answered as no update.
     */
    fun update(listener: VirusUpdateListener?) {
        // checkUpdate returns a status right away; the callback's flag maps true to HAS_UPDATE and
        // false to NO_UPDATE.
        val result = AVLEngine.checkUpdate { updated ->
            listener?.updateResult(if (updated) AntiyConstants.HAS_UPDATE else AntiyConstants.NO_UPDATE)
        }
        if (result < 0) {
            LogUtil.virusErrorResultPrint(result)
            listener?.updateResult(AntiyConstants.NO_UPDATE)
        }
    }
}
