/*
 * Shows the apps a scan flagged as a list whose title counts the remaining risks, and lets the
 * user uninstall or ignore each one through a confirmation dialog. Construction inflates the
 * layout, and init() must then be called to fill the list, wire the adapter callbacks and start
 * listening for package removals. A tap in the adapter logs analytics keyed by type and scan type,
 * then opens showDialog. Confirming there either calls ignore() directly or starts an uninstall
 * whose completion returns through MonitorSysReceiver into uninstall(). Both paths lower virusNum,
 * tell the listener and rewrite the title.
 */
package com.quatatec.cleanking.ui.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ads.sdk.AppInstallHelper
import com.ads.sdk.ConfigManager
import com.ads.sdk.StatisticsHelper
import com.ads.sdk.UninstallAndIgnoreListener
import com.ads.sdk.UninstallDialog
import com.ads.sdk.VirusNumListener
import com.ads.sdk.VirusRecordHelper
import com.quatatec.antiy.AnTiyManager
import com.quatatec.antiy.bean.ScanAppInfo
import com.quatatec.antiy.constant.AntiyConstants
import com.quatatec.antiy.util.getAppIcon
import com.quatatec.cleanking.R
import com.quatatec.cleanking.ui.viruskill.adapter.VirusScanListAdapter
import com.quatatec.statistic.xnplus.NPHelper

/**
 * The layout is inflated by the init block at the bottom during construction, so findViewById
 * inside init() finds the child views.
 */
class ScanAppView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Inflating with attachToRoot set to true returns the root, so this holds this layout itself
     * rather than a separate child.
     */
    val mView: View
    /**
     * The full list given to init(). uninstall() tests membership against it, not against datas,
     * so a package still hidden behind "more" is counted too.
     */
    var appinfo: ArrayList<ScanAppInfo>? = null
    /**
     * Starts at the full list size and drops by one per confirmed ignore or observed removal; for
     * example, 3 items and one ignore give a title of "2项软件风险".
     */
    var virusNum = 0
    /**
     * The same list instance is handed to the adapter, so rows appended here appear after
     * notifyDataSetChanged.
     */
    val datas: MutableList<ScanAppInfo> =
        ArrayList()
    // 1: detection page, 2: detection finish page, 3: software examination page
    private var type: Int = -1
    private var adapter: VirusScanListAdapter? = null
    private var virusNumObservableListener: VirusNumListener? = null
    /**
     * Set once on detach and never reset, after which uninstall() drops every broadcast.
     */
    private var hasDetached = false
    private var mMonitorSysReceiver: MonitorSysReceiver? = null
    private var mPosition = 0
    /**
     * Any exception during registration is only printed, and the view then receives no removal
     * events.
     */
    private fun initReceiver() {
        try {
            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_PACKAGE_REPLACED)
            filter.addAction(Intent.ACTION_PACKAGE_REMOVED)
            // Package broadcasts carry a "package:" URI as data, and a filter without this scheme
            // would not match them.
            filter.addDataScheme("package")
            mMonitorSysReceiver = MonitorSysReceiver()
            context?.registerReceiver(mMonitorSysReceiver, filter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Records the package as ignored and removed, drops it from the adapter and updates the count,
     * title and listener at once.
     */
    fun ignore(pkgName: String?) {
        VirusRecordHelper.recordIgnore(pkgName)
        VirusRecordHelper.recordRemoval(pkgName)
        adapter?.ignore(pkgName)
        virusNum--
        virusNumObservableListener?.onVirusNumChanged(virusNum)
        findViewById<TextView>(R.id.title).text = virusNum.toString() + "项软件风险"
    }




    /**
     * collapsed limits the first render to two rows. listener receives every count change. type
     * picks which analytics events fire, where 1, 2 and 3 are known and anything else logs no page
     * events.
     */
    fun init( appinfoList: ArrayList<ScanAppInfo>?, collapsed:Boolean, listener: VirusNumListener?=null , type : Int = -1) {
        this.appinfo = appinfoList
        virusNumObservableListener = listener
        this.type = type
        // Counts the whole list, not only the rows rendered while collapsed.
        virusNum = appinfoList?.size ?: 0
        findViewById<TextView>(R.id.title).text = virusNum.toString() + "项软件风险"

        // An empty or null list hides the list container, but the adapter is still built over the
        // empty datas below.
        if (appinfoList.isNullOrEmpty()) {
            val llList = findViewById<LinearLayout>(R.id.ll_rv)
            llList.visibility = GONE
        } else {
            // For example, 5 items with collapsed set show 2 rows and the "more" bar, and the
            // other 3 arrive on tap. With exactly 2 items everything shows and the bar stays
            // hidden.
            if (appinfoList.size > 2 && collapsed) {
                val llMore = findViewById<LinearLayout>(R.id.ll_more)
                llMore.visibility = VISIBLE
                datas.addAll(appinfoList.subList(0, 2))
            } else {
                datas.addAll(appinfoList)
            }
        }

        // Decides whether the adapter shows recommendation ads and whether recommendation
        // impressions are logged below, and defaults to off.
        val showAd = ConfigManager.getInstance().getBoolean("page_application_commend_switch", "advert_position_advert1", false)
        adapter = VirusScanListAdapter(context, datas, showAd,type)
        // Returning false stops the RecyclerView from scrolling vertically on its own.
        val myLm: LinearLayoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        val list = findViewById<RecyclerView>(R.id.rv)

        list.layoutManager = myLm

        list.adapter = adapter
        // Neither callback acts on the app itself. Each one logs, reports the event and opens
        // showDialog, and only the dialog's confirm performs the uninstall or ignore.
        adapter?.setOnUninstallAndIgnoreListener( object : UninstallAndIgnoreListener{
            override fun onUninstall(pkgName: String?,scanType:String?,position:Int) {
                mPosition = position
                // Checks the type captured by init(). Any other value skips the page events, but
                // the business event and dialog below still happen.
                when(type){
                    1 -> {
                        StatisticsHelper.trackClick("Software_exposure_virus_click", "病毒软件卸载", "virus_killing_scan_result_page", "virus_killing_scan_result_page")
                        StatisticsHelper.trackShow("Unload_confirmation", "卸载确认弹框曝光", "virus_killing_scan_result_page", "virus_killing_scan_result_page")
                        // scanType arrives as a string, and only "1" (risk software) and "2"
                        // (virus software) log a click.
                        when(scanType){
                            "1" -> {
                                NPHelper.click("detection_page","uninstall_risk_software","闪电查杀检出页风险软件点击卸载")
                            }
                            "2" -> {
                                NPHelper.click("detection_page","uninstall_virus_software","闪电查杀检出页病毒软件点击卸载")
                            }
                        }
                    }
                    2 -> {
                        when(scanType){
                            "1" -> {
                                NPHelper.click("detection_finish_page","uninstall_risk_software","闪电查杀完成页风险软件点击卸载")
                            }
                            "2" -> {
                                NPHelper.click("detection_finish_page","uninstall_virus_software","闪电查杀完成页病毒软件点击卸载")
                            }
                        }
                        StatisticsHelper.trackClick("Software_exposure_virus_click", "病毒软件在完成页点击卸载", "virus_killing_success_page", "virus_killing_success_page")
                    }
                    3 -> {
                        when(scanType){
                            "1" -> {
                                NPHelper.click("software_physical_examination_page","uninstall_risk_software","软件体检页风险软件点击卸载")
                            }
                            "2" -> {
                                NPHelper.click("software_physical_examination_page","uninstall_virus_software","软件体检页病毒软件点击卸载")
                            }
                        }
                        StatisticsHelper.trackClick("Software_physical_examination_new_click", "在软件体检结果页点击病毒软件卸载", "Software_physical_examination_new", "Software_physical_examination_new")
                    }
                }


                // Reported before the dialog opens, so it is recorded even if the user then
                // cancels.
                AnTiyManager.get().reportBusinessEvent(AntiyConstants.EVENT_UNINSTALL_NOW, pkgName)
                // This title text is what onSure compares against to choose uninstalling, so both
                // must stay identical.
                showDialog(pkgName, "卸载此应用", "取消", "确定", false)
            }

            override fun onIgnore(pkgName: String?,scanType:String?,position:Int) {
                mPosition = position
                when(type){
                    1 -> {
                        StatisticsHelper.trackClick("Software_exposure_virus_custom_ignore", "病毒软件忽略", "virus_killing_scan_result_page", "virus_killing_scan_result_page")
                        StatisticsHelper.trackShow("Ignore_confirmation_custom", "忽略弹框曝光", "virus_killing_scan_result_page", "virus_killing_scan_result_page")
                        when(scanType){
                            "1" -> {
                                NPHelper.click("detection_page","lgnore_risk_software","闪电查杀检出页风险软件点击忽略")
                            }
                            "2" -> {
                                NPHelper.click("detection_page","lgnore_virus_software","闪电查杀检出页病毒软件点击忽略")
                            }
                        }
                    }
                    2 -> {
                        when(scanType){
                            "1" -> {
                                NPHelper.click("detection_finish_page","lgnore_risk_software","闪电查杀完成页风险软件点击忽略")
                            }
                            "2" -> {
                                NPHelper.click("detection_finish_page","lgnore_virus_software","闪电查杀完成页病毒软件点击忽略")
                            }
                        }
                        StatisticsHelper.trackClick("Software_exposure_virus_custom_ignore", "病毒软件在完成页点击忽略", "virus_killing_success_page", "virus_killing_success_page")
                    }
                    3 -> {
                        when(scanType){
                            "1" -> {
                                NPHelper.click("software_physical_examination_page","lgnore_risk_software","软件体检页风险软件点击忽略")
                            }
                            "2" -> {
                                NPHelper.click("software_physical_examination_page","lgnore_virus_software","软件体检页病毒软件点击忽略")
                            }
                        }
                        StatisticsHelper.trackClick("Software_physical_examination_new_ignore", "在软件体检结果页点击病毒软件忽略", "Software_physical_examination_new", "Software_physical_examination_new")
                    }
                }


                AnTiyManager.get().reportBusinessEvent(AntiyConstants.EVENT_IGNORE, pkgName)
                // ignoreMode set to true gives the dialog its ignore presentation, and a title
                // other than "卸载此应用" makes onSure call ignore().
                showDialog(pkgName, "忽略此应用", "取消", "确定", true)
            }


        })


        val llMore = findViewById<LinearLayout>(R.id.ll_more)
        // Appends the rows kept back by collapsed mode and hides the bar, so the rest of the list
        // is added only once.
        llMore.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                if (appinfoList != null && appinfoList.size > 2) {
                    // With 5 items this takes indices 2 to 4, the three rows that were not shown.
                    val sub = appinfoList.subList(2, appinfoList.size)
                    datas.addAll(sub)
                    adapter?.notifyDataSetChanged()
                    llMore.visibility = GONE
                }
            }
        })

        // Registered at the end of init(), paired with the unregister in onDetachedFromWindow.
        initReceiver()

        // Logs one impression per item across the full list, including collapsed rows, whose
        // recommendation exists while ads are on and the recommended app is not yet installed.
        if(appinfoList != null){
            for (item in appinfoList) {
                val recommendAppInfo = item.recommendAppInfo
                if (recommendAppInfo != null && showAd && !AppInstallHelper.isAppInstalled(context, recommendAppInfo.appPackageName)) {
                    if(type == 1){
                        NPHelper.show("detection_page","exposure_of_recommended_software","闪电查杀页推荐软件曝光")
                    }else if (type == 2){
                        NPHelper.show("detection_finish_page","exposure_of_recommended_software","闪电查杀完成页推荐软件曝光")
                    }else if (type == 3){
                        NPHelper.show("software_physical_examination_page","exposure_of_recommended_software","软件体检页推荐软件曝光")
                    }
                }
            }
        }


    }


    /**
     * The flag is set before unregistering, so a broadcast that is still being delivered is
     * ignored by uninstall().
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        hasDetached = true
        if (mMonitorSysReceiver != null) {
            context?.unregisterReceiver(mMonitorSysReceiver)
        }
    }


    /**
     * ignoreMode selects the dialog's ignore look. onSure tells uninstall from ignore only by comparing title with
     * "卸载此应用", so that text must stay identical to what onUninstall passes.
     */
    fun showDialog(pkgName: String?, title: String?, leftText: String?, rightText: String?, ignoreMode: Boolean) {
        val builder = UninstallDialog.Builder(context)
        // Looks up the icon of the package under confirmation for the dialog header.
        val appIcon = getAppIcon(context, pkgName)
        val dialog = builder.setLeftText(leftText)
            .setRightText(rightText)
            .setTitle(title)
            .setPackageName(pkgName)
            .setIgnoreMode(ignoreMode)
            .setAppIcon(appIcon)
            .setListener(object : UninstallDialog.OnUninstallAndIgnoreListener {
                // Only type 1 logs the confirm click, but every type performs the action.
                override fun onSure(pkgName: String?) {

                    if ("卸载此应用" == title) {
                        if(type == 1){
                            StatisticsHelper.trackClick("Uninstall_confirmation_Click",  "卸载确认确认点击", "virus_killing_scan_result_page", "virus_killing_scan_result_page")
                        }
                        // This branch leaves virusNum alone. The count drops later in uninstall(),
                        // when the removal broadcast arrives.
                        AppInstallHelper.uninstall(context, pkgName)

                    } else {
                        if(type == 1){
                            StatisticsHelper.trackClick("Ignore_confirmation_Click",  "忽略弹框确认点击", "virus_killing_scan_result_page", "virus_killing_scan_result_page")
                        }

                        // Ignoring needs no system event, so the count and list update right away.
                        ignore(pkgName)
                    }
                }

                // Cancelling logs only for type 1 and otherwise leaves the list and count
                // unchanged.
                override fun onCancel() {
                    if(type == 1){
                        if ("卸载此应用" == title) {
                            StatisticsHelper.trackClick("Uninstall_confirm_cancel_Click", "卸载确认取消点击", "virus_killing_scan_result_page", "virus_killing_scan_result_page")

                        } else {
                            StatisticsHelper.trackClick("Click_Cancel_to_confirm", "忽略弹框取消点击", "virus_killing_scan_result_page", "virus_killing_scan_result_page")
                        }
                    }

                }
            }).build()
        dialog.show()
    }

    /**
     * Runs for every removed package the receiver reports; a package of the shown list lowers
     * virusNum by one, any other is passed over.
     */
    fun uninstall(pkgName: String?) {
        // Stops after detach, or when the package is not in appinfo, including when appinfo is
        // null, so a removal only lowers the count if it belongs to this list.
        if (hasDetached || appinfo?.any { it.packageName == pkgName } != true) {
            return
        }

        adapter?.uninstall(pkgName)

        // Records the removal so VirusRecordHelper treats the package as gone.
        VirusRecordHelper.recordRemoval(pkgName)
        virusNum--
        virusNumObservableListener?.onVirusNumChanged(virusNum)
        findViewById<TextView>(R.id.title).text = virusNum.toString() + "项软件风险"
    }




    /**
     * An inner class, so onReceive can call the enclosing view's uninstall().
     */
    inner class MonitorSysReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // An update also sends ACTION_PACKAGE_REMOVED, with EXTRA_REPLACING; the app stays.
            if (action == Intent.ACTION_PACKAGE_REMOVED && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                // The data string has the form "package:com.example.app", and removing the prefix
                // leaves "com.example.app".
                val pkg = intent.dataString
                if (!TextUtils.isEmpty(pkg)) {
                    val pkgSplit =
                        pkg!!.replace("package:", "")
                    uninstall(pkgSplit)

                }
            }
        }
    }


    /**
     * Runs during construction and inflates the layout into this view before init() is called.
     */
    init {
        mView = LayoutInflater.from(context).inflate(R.layout.view_scan_app, this, true)
    }


}
