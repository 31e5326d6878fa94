/*
 * Runs a risk scan and a virus scan side by side and reports one merged, filtered list of apps to
 * the listener in the config. initAVL sets up both engines, and startScan stores the config, adds
 * a fixed list of package names to its ignore list and passes one shared ScanHandler to
 * RiskScanUtil and VirusScanUtil. The handler collects the WHAT_RISK_SCAN_END and
 * WHAT_VIRUS_SCAN_END results and acts only once both have arrived. It then filters the apps,
 * attaches recommendations and calls the listener. state is STATE_SCANING from startScan until
 * that point, becomes STATE_FINISH there, and destroy returns it to STATE_NONE.
 */
package com.quatatec.antiy

import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.cyroza.engine.AVLEngine
import com.cyroza.engine.AVLRiskEngine
import com.quatatec.antiy.bean.AnTiyConfig
import com.quatatec.antiy.bean.ScanAppInfo
import com.quatatec.antiy.bean.ScanResult
import com.quatatec.antiy.constant.AntiyConstants
import com.quatatec.antiy.listener.VirusUpdateListener
import com.quatatec.antiy.util.LogUtil
import com.quatatec.antiy.util.RiskScanUtil
import com.quatatec.antiy.util.VirusScanUtil

import java.lang.ref.WeakReference

class AnTiyManager {

    companion object {
        private var instance: AnTiyManager? = null

        /**
         * Creates the instance on the first call and returns that same instance on every later
         * call.
         */
        fun get(): AnTiyManager {
            if (instance == null) {
                instance = AnTiyManager()
            }
            return instance!!
        }

        /**
         * These codes are read in ScanHandler.handleMessage. A message with any other code still
         * runs consolidateAction, with the stored results left unchanged.
         */
        const val WHAT_RISK_SCAN_END = 0x01
        const val WHAT_VIRUS_SCAN_END = 0x02
    }

    private var mView: RecyclerView? = null
    private var mHandler: ScanHandler? = null

    /**
     * Both counts are copied from each ScanResult.scanCount only after the listeners have been
     * called, so they hold the previous scan's values while scanFinish runs.
     */
    var riskScanCount: Int = 0
        private set
    var virusScanCount: Int = 0
        private set

    //0:未初始化 1:扫描结束 2： 扫描中
    var state: Int = AntiyConstants.STATE_NONE

    /**
     * -1 means not yet initialized and 0 means the engine's init succeeded. Only a non-zero value
     * lets initAVL try that engine again, so repeated calls after success do nothing for that
     * engine.
     */
    private var riskResult: Int = -1
    private var virusResult: Int = -1
    private var config: AnTiyConfig? = null

    //开始时间
    private var scanStartTime: Long = 0

    /**
     * 初始化杀毒SDK
     */
    fun initAVL(context: Context?, isDebug: Boolean) {
        if (riskResult != 0) {
            riskResult = AVLRiskEngine.init(context)
            AVLRiskEngine.setNetworkAccessMode(2)
            if (riskResult == 0) {
                LogUtil.e("扫描sdk初始化成功")
                LogUtil.e("Sdk version " + AVLRiskEngine.getSDKVersion())
            }
        }

        if (virusResult != 0) {
            // Network use is switched on before init is called, not after.
            AVLEngine.setNetworkEnabled(true)
            virusResult = AVLEngine.init(context)
            if (virusResult == 0) {
                LogUtil.e("病毒sdk初始化成功")
                LogUtil.e("Sdk version " + AVLEngine.getSDKVersion())
            } else {
                LogUtil.e("病毒sdk初始化失败")
            }
        }
    }


    /**
     * 上报
     */
    fun reportBusinessEvent(eventId: Int, extra: String?) {
        // An event is sent only when extra is neither null nor empty, so an event id alone is
        // never reported.
        if (!TextUtils.isEmpty(extra))
            AVLRiskEngine.reportBusinessEvent(eventId, extra)
    }

    /**
     * 开始扫描
     */
    fun startScan(context: Context?, config: AnTiyConfig?) {
        // While a scan runs, a second start is rejected rather than mixing two sets of end
        // messages.
        if (state == AntiyConstants.STATE_SCANING) {
            LogUtil.e("正在扫描中,请勿重复操作!")
            return
        }
        // The config is replaced on every scan, and the fixed package names are added to the
        // ignoreList of the config passed in.
        this.config = config
        initIgnoreList()
        scanStartTime = System.currentTimeMillis()
        state = AntiyConstants.STATE_SCANING
        // One handler is created and reused for every scan until destroy sets it to null.
        if (mHandler == null) {
            mHandler = ScanHandler(this)
        }
        this.config?.let {
            LogUtil.e("=====================扫描开始=======================")
            when (it.type) {
                AntiyConstants.TYPE_SCAN_APP -> scanApp(context)

                AntiyConstants.TYPE_SCAN_INSTALL -> scanInstall(context, it.installPathList)

                else -> {
                    // No scan starts, so nothing would end the scanning state.
                    state = AntiyConstants.STATE_NONE
                    Toast.makeText(context, "请配置扫描类型", Toast.LENGTH_SHORT).show()
                }
            }
        } ?: run { state = AntiyConstants.STATE_NONE }
    }

    /**
     * Adds the fixed names to the config's ignoreList, creating the list when it is null. Passing
     * the same config to startScan again adds the names a second time, but removeIgnoreList
     * matches with any(), so repeated names do not change which apps are removed.
     */
    private fun initIgnoreList() {
        config?.run {
            var list = arrayListOf(
                "com.geek.jk.weather",
                "com.xujin.weather",
                "com.yitong.weather",
                "com.geek.jk.calendar.app",
                "com.geek.luck.calendar.app",
                "com.quatatec.cleanking",
                "com.quatatec",
                "com.geek.jk.weather.fission",
                "com.hellogeek.cleanking",
                "com.quatatec.cleanking",
                "com.hellogeek.cleanking",
                "com.quatatec.master.cleanking",
                "com.quatatec.masterplus.cleanking",
                "com.zglight.weather",
                "com.quatatec.whirlwind.cleanking",
                "com.engine.thunder.cleanking",
                "com.engine.zhuge.cleanking",
                "com.engine.panda.cleanking",
                "com.quatatec.smart.cleanking",
                "com.engine.jike.cleanking",
                "com.engine.zhixin.cleanking",
                "com.zxlight.weather",
                "com.jklight.weather",
                "com.geek.jk.weather.jishi",
                "com.wukong.weather",
                "com.haiou.weather",
                "com.geek.zx.calendar.app",
                "com.hellogeek.nzclean",
                "com.dsclean.hellogeek",
                "com.cyclean.geek",
                "com.hellogeek.fyjsclean",
                "com.hellogeek.tsfclean",
                "com.engine.metetor.cleanking",
                "com.geek.browser.engine"
            )
            if (ignoreList == null) {
                ignoreList = list
            } else {
                ignoreList?.addAll(list)
            }
        }
    }

    //推荐列表
    private fun setRecommendAppList(lData: MutableSet<ScanAppInfo>) {
        // For each scanned app, the first recommendation whose appType equals the app's riskType
        // is attached and then removed from the config's list. Example: two recommendations of
        // type 1 and two apps of type 1 give each app its own recommendation, and a third app of
        // type 1 gets none. The set is a HashSet, so which app receives which recommendation is
        // not fixed.
        val rList = config?.recommendAppList
        if (rList == null || rList.isEmpty())
            return
        lData.forEach { item ->
            var iterator = rList.iterator()
            while (iterator.hasNext()) {
                var next = iterator.next()
                if (next.appType == item.riskType && item.recommendAppInfo == null) {
                    item.recommendAppInfo = next
                    iterator.remove()
                }
            }
        }
    }

    //移除忽略的列表
    private fun removeIgnoreList(config: AnTiyConfig, data: MutableSet<ScanAppInfo>) {
        // Two passes remove apps, one for the static ignore list and one for the dynamic list,
        // each matching by exact package name. Removal goes through the iterator so the set can
        // change while it is being traversed.
        val ignoreList = config.ignoreList
        if (ignoreList != null) {
            var iterator = data.iterator()
            while (iterator.hasNext()) {
                var appInfo = iterator.next()
                if (ignoreList.any { item -> item == appInfo.packageName }) {
                    iterator.remove()
                }
            }
        }
        val dynamicIgnoreList = config.dynamicIgnoreList
        if (dynamicIgnoreList != null) {
            var iterator = data.iterator()
            while (iterator.hasNext()) {
                var appInfo = iterator.next()
                if (dynamicIgnoreList.any { item -> item == appInfo.packageName }) {
                    iterator.remove()
                }
            }
        }
    }

    /*扫描结束 更新*/
    private fun updateScanList(datas: MutableSet<ScanAppInfo>) {
        // The listener receives an ArrayList copy, so ScanHandler clearing its set right after
        // this call does not empty the list the listener holds.
        config?.run {
            removeIgnoreList(this, datas)
            when (type) {
                AntiyConstants.TYPE_SCAN_APP -> {
                    setRecommendAppList(datas)
                    scanAppListener?.scanFinish(ArrayList(datas))
                }
                AntiyConstants.TYPE_SCAN_INSTALL -> {
                    scanInstallListener?.scanFinish(ArrayList(datas))
                }
            }
        }
        var scanEndTime: Long = System.currentTimeMillis()
        // Integer division keeps only whole seconds, so a scan of 2999 ms is logged as 2.
        LogUtil.e("扫描所花时间:" + (scanEndTime - scanStartTime) / 1000 + "秒")
        LogUtil.e("=====================扫描结束=======================")
    }

    //更新扫到的数量
    private fun updateScanCount(count: Int) {
        // Only scanAppListener is told the count, even during an install scan.
        config?.run {
            scanAppListener?.scanTotal(count)
        }
    }

    private fun scanInstall(context: Context?, installList: List<String>?) {
        //风险安装包扫描
        RiskScanUtil.scanInstall(context, mHandler, installList ?: ArrayList())
        //病毒安装包扫描
        VirusScanUtil.scanInstall(context, mHandler)
    }

    //扫描app
    private fun scanApp(context: Context?) {
        //风险扫描
        RiskScanUtil.scanApp(context, mHandler)
        //病毒扫描
        VirusScanUtil.scanApp(context, mHandler)
    }

    //扫描完成的状态 统一
    class ScanHandler() : Handler() {

        var scanResult: MutableSet<ScanAppInfo> = HashSet()
        var riskScanResult: ScanResult = ScanResult(AntiyConstants.STATE_SCANING)
        var virusScanResult: ScanResult = ScanResult(AntiyConstants.STATE_SCANING)
        var managerRef: WeakReference<AnTiyManager>? = null

        /**
         * The manager is held weakly. If it has been collected, results are still merged and
         * reset, but no listener is called and no state is set.
         */
        constructor(manager: AnTiyManager) : this() {
            managerRef = WeakReference(manager)
        }

        /**
         * For both end codes, msg.obj must be a ScanResult or the cast throws.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                WHAT_RISK_SCAN_END -> {
                    //风险扫描结束
                    riskScanResult = msg.obj as ScanResult
                }
                WHAT_VIRUS_SCAN_END -> {
                    //病毒扫描结束
                    virusScanResult = msg.obj as ScanResult
                }
            }
            consolidateAction()
        }

        private fun consolidateAction() {
            if (checkScanEnd()) {
                //风险 + 病毒 所有扫描结束 更新UI
                virusScanResult.infoList?.let { scanResult.addAll(it) }
                riskScanResult.infoList?.let { scanResult.addAll(it) }
                managerRef?.get()?.let {
                    // Finish is set before the listeners run, so a listener can start a new scan
                    // right away.
                    it.state = AntiyConstants.STATE_FINISH
                    //开始更新UI
                    it.updateScanCount(riskScanResult.count)
                    // This is called once per scan type, so the listener receives two separate
                    // counts, not one total.
                    it.updateScanCount(virusScanResult.count)
                    it.updateScanList(scanResult)
                    it.riskScanCount = riskScanResult.scanCount
                    it.virusScanCount = virusScanResult.scanCount
                }
                // Both results go back to the pending placeholder and the merged set is emptied,
                // so the next scan again waits for both end messages and reports only its own apps.
                virusScanResult = ScanResult(AntiyConstants.STATE_SCANING)
                riskScanResult = ScanResult(AntiyConstants.STATE_SCANING)
                scanResult.clear()
            }
        }

        /**
         * A result whose state is STATE_SCANING is still pending, so the scan counts as ended only
         * once both the risk and the virus result have left that state.
         */
        private fun checkScanEnd(): Boolean = !(riskScanResult.state == AntiyConstants.STATE_SCANING || virusScanResult.state == AntiyConstants.STATE_SCANING)
    }


    /**
     * 更新病毒库
     */
    fun updateVirus(virusUpdateListener: VirusUpdateListener?) {
        VirusScanUtil.update(virusUpdateListener)
    }


    /**
     * 销毁view
     */
    fun destroy(context: Context?) {
        // Pending end messages are dropped, so a stopped scan cannot deliver late results. The
        // next startScan creates a fresh handler with empty results.
        mHandler?.let {
            it.removeCallbacksAndMessages(null)
            mHandler = null
        }
        mView = null
        config = null
        // Back to uninitialized, which also lets a new scan start.
        state = AntiyConstants.STATE_NONE
        // Both utilities are stopped after the manager's own fields have been reset.
        VirusScanUtil.stopScan(context)
        VirusScanUtil.stopUpdate()
        RiskScanUtil.stopScan(context)
    }


}
