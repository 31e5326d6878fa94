/*
 * Shows the results of an app scan in a RecyclerView, one row per scanned app, with its risk type,
 * up to two tags, its description and its icon, plus an optional recommended app to install. A
 * full bind styles each row by the item's status. A partial bind with an "uninstall" or "ignore"
 * payload restyles only the status views. Row clicks go to listener objects that receive this
 * adapter, the item and its bind-time position. uninstall and ignore remove entries from the
 * shared list and redraw every row.
 */
package com.quatatec.cleanking.ui.viruskill.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.ads.sdk.AppInstallHelper
import com.ads.sdk.CloseClickListener
import com.ads.sdk.ImageLoader
import com.ads.sdk.InstallClickListener
import com.ads.sdk.UninstallAndIgnoreListener
import com.ads.sdk.UninstallClickListener
import com.quatatec.antiy.bean.ScanAppInfo
import com.quatatec.antiy.util.getAppIcon
import com.quatatec.cleanking.R

/**
 * appinfoList is shared with the caller and changed in place by uninstall and ignore; a null list
 * shows no rows.
 */
class VirusScanListAdapter(
    val context: Context,
    var appinfoList: MutableList<ScanAppInfo>?,
    var showRecommend: Boolean = false,//是否展示推荐应用
    var type: Int = -1
) : RecyclerView.Adapter<VirusScanListAdapter.VirusScanListViewHolder>() {

    var uninstallAndIgnoreListener: UninstallAndIgnoreListener? = null

    /**
     * Each view is looked up once, when the holder is created, so binding does no tree search; the
     * layout must contain every one of these ids or construction fails.
     */
    class VirusScanListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvName: TextView = itemView.findViewById(R.id.tv_name)
        val tvAppType: TextView = itemView.findViewById(R.id.tv_app_type)
        val tvType1: TextView = itemView.findViewById(R.id.tv_type1)
        val tvType2: TextView = itemView.findViewById(R.id.tv_type2)
        val tvDes: TextView = itemView.findViewById(R.id.tv_des)
        val ivIcon: ImageView = itemView.findViewById(R.id.iv_icon)
        val tvUninstall: TextView = itemView.findViewById(R.id.tv_uninstall)
        val ivClose: ImageView = itemView.findViewById(R.id.iv_close)
        val tvResult: TextView = itemView.findViewById(R.id.tv_result)
        val contentLayout: ConstraintLayout = itemView.findViewById(R.id.content_layout)
        val groupRecommend: Group = itemView.findViewById(R.id.group_recommend)
        val ivRecommendIcon: ImageView = itemView.findViewById(R.id.iv_recommend_icon)
        val tvRecommendName: TextView = itemView.findViewById(R.id.tv_recommend_name)
        val ivRecommendType: ImageView = itemView.findViewById(R.id.iv_recommend_type)
        val tvRecommendType: TextView = itemView.findViewById(R.id.tv_recommend_type)
        val tvInstall: TextView = itemView.findViewById(R.id.tv_install)
        val tvRecommendHint: TextView = itemView.findViewById(R.id.tv_recommend_hint)
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VirusScanListViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_virus_scan_list_rv, parent, false)
        return VirusScanListViewHolder(itemView)
    }

    override fun onBindViewHolder(
        holder: VirusScanListViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        // An empty payload list means a full bind; otherwise only the first payload is read, and a
        // value other than the two strings below changes nothing here.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Gives the same look as status 1 in the full bind: the row is dimmed to 0.29, both
            // action views hide, and the result text shows at full opacity.
            if ("uninstall" == payloads[0]) {
                Log.e("antiy", "uninstall")
                holder.contentLayout.alpha = 0.29f //显示透明度
                holder.tvUninstall.visibility = View.INVISIBLE //隐藏控件
                holder.ivClose.visibility = View.INVISIBLE //隐藏控件
                holder.tvResult.visibility = View.VISIBLE //显示控件
                holder.tvResult.text = "已卸载"
                holder.tvResult.alpha = 1f
            } else if ("ignore" == payloads[0]) {
                Log.e("antiy", "ignore")
                holder.contentLayout.alpha = 1f //显示透明度
                holder.tvUninstall.visibility = View.INVISIBLE //隐藏控件
                holder.ivClose.visibility = View.INVISIBLE //隐藏控件
                holder.tvResult.visibility = View.VISIBLE //显示控件
                holder.tvResult.text = "已忽略"
                holder.tvResult.alpha = 0.29f

            }
        }
    }

    override fun onBindViewHolder(holder: VirusScanListViewHolder, position: Int) {
        // get throws if position is past the end of the list; with a null list the item is null
        // and every field read below is null.
        var scanAppInfo = appinfoList?.get(position)
        // Status 0 shows the uninstall and close controls, 1 shows the uninstalled result, and 2
        // shows the ignored result.
        when (scanAppInfo?.status) {
            0 -> {
                holder.contentLayout.alpha = 1f //显示透明度
                holder.tvUninstall.visibility = View.VISIBLE //显示控件
                holder.ivClose.visibility = View.VISIBLE //显示控件
                holder.tvResult.visibility = View.GONE //隐藏控件
            }
            1 -> {
                holder.contentLayout.alpha = 0.29f //显示透明度
                holder.tvUninstall.visibility = View.INVISIBLE //隐藏控件
                holder.ivClose.visibility = View.INVISIBLE //隐藏控件
                holder.tvResult.visibility = View.VISIBLE //显示控件
                holder.tvResult.text = "已卸载"
                holder.tvResult.alpha = 1f

            }

            2 -> {
                holder.contentLayout.alpha = 1f //显示透明度
                holder.tvUninstall.visibility = View.INVISIBLE //隐藏控件
                holder.ivClose.visibility = View.INVISIBLE //隐藏控件
                holder.tvResult.visibility = View.VISIBLE //显示控件
                holder.tvResult.text = "已忽略"
                holder.tvResult.alpha = 0.29f
            }
        }
        holder.tvName.text = scanAppInfo?.appName
        // TextUtils.isEmpty counts null as empty, so a missing risk type clears the label; for
        // example, riskType "X" shows as 【X】.
        if (!TextUtils.isEmpty(scanAppInfo?.riskType)) {
            holder.tvAppType.text = "【${scanAppInfo?.riskType}】"
        } else {
            holder.tvAppType.text = ""
        }

        // Only the first two tags are shown and any more are skipped; with one tag, tvType1 shows
        // it and tvType2 is hidden below.
        scanAppInfo?.flagList?.let {
            var index = 0
            for (tag in it) {
                if (index == 0) {
                    holder.tvType1.visibility = View.VISIBLE
                    holder.tvType1.text = tag
                }
                if (index == 1) {
                    holder.tvType2.visibility = View.VISIBLE
                    holder.tvType2.text = tag
                }
                index++
            }
            // Tag views this app does not fill are hidden: a recycled row may hold another app's.
            if (index < 2) holder.tvType2.visibility = View.GONE
            if (index < 1) holder.tvType1.visibility = View.GONE
        } ?: let {
            holder.tvType1.visibility = View.GONE
            holder.tvType2.visibility = View.GONE
        }

        holder.tvDes.text = scanAppInfo?.riskDes
        // The icon comes from the package name; when no icon is found the image is cleared so a
        // recycled row does not keep another app's icon.
        getAppIcon(context, scanAppInfo?.packageName)?.let {
            holder.ivIcon.setImageDrawable(it)
        } ?: holder.ivIcon.setImageDrawable(null)

        var recommendAppInfo = scanAppInfo?.recommendAppInfo
        // The recommendation shows only when the item has one, the adapter flag allows it, and the
        // package is not already installed; the install check runs on every bind.
        if (recommendAppInfo != null && showRecommend && !AppInstallHelper.isAppInstalled(
                context,
                recommendAppInfo.appPackageName
            )
        ) {
            holder.groupRecommend.visibility = View.VISIBLE
            holder.tvRecommendName.text = recommendAppInfo.appName
            ImageLoader.load(
                context,
                recommendAppInfo.appIcon,
                holder.ivRecommendIcon
            )
            holder.tvRecommendHint.text = recommendAppInfo.appDes
            // A new listener is made on each bind, holding the recommended app, this adapter, the
            // item and the position from this bind.
            holder.tvInstall.setOnClickListener(
                InstallClickListener(recommendAppInfo,this,
                    scanAppInfo,
                    position
                )
            )

        } else {
            holder.groupRecommend.visibility = View.GONE
        }

        //卸载点击
        holder.tvUninstall.setOnClickListener(UninstallClickListener(this,scanAppInfo,position))

        //忽略点击
        holder.ivClose.setOnClickListener(CloseClickListener(this,scanAppInfo,position))

    }

    /**
     * Opens the store listing for packageName through a market URI. NEW_TASK lets this start from
     * a context that is not an Activity. Any exception, such as no app handling the URI, is caught
     * and nothing happens.
     */
    fun openMarket(context: Context, packageName: String?) {
        try {
            val uri = Uri.parse("market://details?id=$packageName")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (ex: Exception) {

        }

    }

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount(): Int {
        return appinfoList?.size ?: 0
    }

    // 卸载
    fun uninstall(packageName: String?) {
        // Every entry with a matching package name is removed, duplicates included; a null list
        // removes nothing but still triggers a redraw.
        var iterator = appinfoList?.iterator()
        while (iterator != null && iterator.hasNext()) {
            if (iterator.next().packageName == packageName) {
                iterator.remove()
            }
        }
        // A full refresh is used because the positions of the removed entries are not kept.
        notifyDataSetChanged()
    }


    // 忽略
    fun ignore(packageName: String?) {
        // Removes matching entries exactly as uninstall does, rather than setting a status on
        // them.
        var iterator = appinfoList?.iterator()
        while (iterator != null && iterator.hasNext()) {
            if (iterator.next().packageName == packageName) {
                iterator.remove()
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Stores the listener in the public property, replacing any one set before.
     */
    fun setOnUninstallAndIgnoreListener(uninstallAndIgnoreListener: UninstallAndIgnoreListener) {
        this.uninstallAndIgnoreListener = uninstallAndIgnoreListener
    }

}
