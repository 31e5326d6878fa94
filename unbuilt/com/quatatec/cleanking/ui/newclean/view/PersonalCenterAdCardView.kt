/*
 * A ConstraintLayout card with three image slots (left, top and bottom), each with rounded corners
 * on its outer side. setData first reveals the slots whose advert position is switched on in
 * myList. It then fills each visible slot from the data item whose pid matches it: it loads that
 * item's icon, adds the item to placeLogs and attaches a click handler that reports the tap, logs
 * the placement and opens an activity for that slot's id. placeLogs() later passes every collected
 * item to XNUtils.placeAllLogs in one call, so it has nothing to send until setData has matched at
 * least one item.
 */
package com.quatatec.cleanking.ui.newclean.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.ads.sdk.ImageLoader
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.quatatec.cleanking.R
import com.quatatec.cleanking.ui.main.bean.InteractionSwitchList
import com.quatatec.cleanking.ui.main.widget.ScreenUtils
import com.quatatec.cleanking.xiaoman.XNConfig
import com.quatatec.cleanking.xiaoman.XNUtils
import com.quatatec.statistic.xnplus.NPHelper

import java.util.ArrayList

class PersonalCenterAdCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Inflating with attachToRoot true adds the layout's children to this card, which is why the
     * findViewById calls below find them; the returned root is this card itself.
     */
    val view: View =
        LayoutInflater.from(context).inflate(R.layout.view_personal_center_ad_card, this, true)

    /**
     * Items are appended in setData and nothing in this class removes them, so each further
     * setData call adds to the earlier entries.
     */
    var placeLogs: MutableList<XNConfig.DataBean> = ArrayList()

    init {
        // The left image rounds its two left corners and the two right-hand images round their
        // right corners, each by 8dp converted to pixels; the safe calls skip any slot whose id
        // the layout lacks.
        findViewById<ShapeableImageView?>(R.id.img_left)?.apply {
            shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setTopLeftCorner(CornerFamily.ROUNDED, ScreenUtils.dpToPx(context, 8f).toFloat())
                .setBottomLeftCorner(CornerFamily.ROUNDED, ScreenUtils.dpToPx(context, 8f).toFloat())
                .build()
        }
        findViewById<ShapeableImageView?>(R.id.img_top)?.apply {
            shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setTopRightCorner(CornerFamily.ROUNDED, ScreenUtils.dpToPx(context, 8f).toFloat())
                .setBottomRightCorner(CornerFamily.ROUNDED, ScreenUtils.dpToPx(context, 8f).toFloat())
                .build()
        }
        findViewById<ShapeableImageView?>(R.id.img_bottom)?.apply {
            shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setTopRightCorner(CornerFamily.ROUNDED, ScreenUtils.dpToPx(context, 8f).toFloat())
                .setBottomRightCorner(CornerFamily.ROUNDED, ScreenUtils.dpToPx(context, 8f).toFloat())
                .build()
        }
    }

    /**
     * The size check keeps an empty list from being passed to placeAllLogs.
     */
    fun placeLogs() {
        if (placeLogs.size > 0) {
            XNUtils.placeAllLogs(placeLogs)
        }
    }

    /**
     * The first loop can only set slots to VISIBLE, and the second loop reads that visibility. For
     * example, if myList opens only advert1 and datas holds pids "4" and "5", then "4" fills
     * img_left, and "5" is skipped unless img_top was already visible from the layout.
     */
    fun setData(datas: List<XNConfig.DataBean>, myList: List<InteractionSwitchList.DataBean>) {
        for (item in myList) {
            // Putting the constant first means a null advertPosition simply fails to match.
            if ("advert_position_active_advert1" == item.advertPosition && item.isOpen) {
                findViewById<ImageView>(R.id.img_left).visibility = VISIBLE
            } else if ("advert_position_active_advert2" == item.advertPosition && item.isOpen) {
                findViewById<ImageView>(R.id.img_top).visibility = VISIBLE
            } else if ("advert_position_active_advert3" == item.advertPosition && item.isOpen) {
                findViewById<ImageView>(R.id.img_bottom).visibility = VISIBLE
            }
        }
        for (item in datas) {
            // If several items share pid "4", each one is added to placeLogs, but the last
            // setOnClickListener replaces the earlier ones because a view keeps only one click
            // listener.
            if ("4" == item.pid && findViewById<ImageView>(R.id.img_left).visibility == VISIBLE) {
                placeLogs.add(item)
                ImageLoader.load(
                    context,
                    item.activityIcon,
                    findViewById<ShapeableImageView?>(R.id.img_left)
                )

                // The lambda captures this item, so the click logs this item's placeMaterialId and
                // materialId.
                findViewById<ShapeableImageView>(R.id.img_left).setOnClickListener {
                    NPHelper.click(
                        "my_page",
                        "my_page_xm_1_click",
                        "\u4e2a\u4eba\u4e2d\u5fc3\u5c0f\u6ee1\u5e7f\u544a1\u70b9\u51fb"
                    )
                    // The slot id passed to placeLog is the same one passed to openXiaoManActivity
                    // on the next line, and the other two slots follow the same pattern with their
                    // own ids.
                    XNUtils.placeLog("3469", "2", item.placeMaterialId, item.materialId)
                    XNUtils.openXiaoManActivity(context, "3469")
                }

            } else if ("5" == item.pid && findViewById<ImageView>(R.id.img_top).visibility == VISIBLE) {
                placeLogs.add(item)
                ImageLoader.load(
                    context,
                    item.activityIcon,
                    findViewById<ShapeableImageView?>(R.id.img_top)
                )

                findViewById<ShapeableImageView>(R.id.img_top).setOnClickListener {
                    NPHelper.click(
                        "my_page",
                        "my_page_xm_2_click",
                        "\u4e2a\u4eba\u4e2d\u5fc3\u5c0f\u6ee1\u5e7f\u544a2\u70b9\u51fb"
                    )
                    XNUtils.placeLog("3470", "2", item.placeMaterialId, item.materialId)
                    XNUtils.openXiaoManActivity(context, "3470")
                }
            } else if ("6" == item.pid && findViewById<ImageView>(R.id.img_bottom).visibility == VISIBLE) {
                placeLogs.add(item)
                ImageLoader.load(
                    context,
                    item.activityIcon,
                    findViewById<ShapeableImageView?>(R.id.img_bottom)
                )

                findViewById<ShapeableImageView>(R.id.img_bottom).setOnClickListener {
                    NPHelper.click(
                        "my_page",
                        "my_page_xm_3_click",
                        "\u4e2a\u4eba\u4e2d\u5fc3\u5c0f\u6ee1\u5e7f\u544a3\u70b9\u51fb"
                    )
                    XNUtils.placeLog("3471", "2", item.placeMaterialId, item.materialId)
                    XNUtils.openXiaoManActivity(context, "3471")
                }
            }
        }
    }
}
