/*
 * Wraps the page id in a JSONObject under current_page_id and passes it as the properties of a
 * NiuDataAPI click or event. Because this is a Kotlin object, Java callers reach it through
 * NPHelper.INSTANCE.
 */
package com.quatatec.statistic.xnplus

import com.quatatec.statistic.NiuDataAPI
import org.json.JSONObject

/**
 * Reports page events to the analytics SDK: clicks through trackClick, exposures through trackEvent.
 */
object NPHelper {

    fun click(pageId: String, eventCode: String, eventName: String) {
        NiuDataAPI.trackClick(eventCode, eventName, pageJson(pageId))
    }

    fun show(pageId: String, eventCode: String, eventName: String) {
        NiuDataAPI.trackEvent(eventCode, eventName, pageJson(pageId))
    }

    private fun pageJson(pageId: String) = JSONObject().put("current_page_id", pageId)
}
