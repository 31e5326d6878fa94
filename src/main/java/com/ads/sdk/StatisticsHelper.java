/*
 * Both public methods build a fresh JSON object holding the two page ids. They pass it, together
 * with the event code and name, to the statistics API.
 */
package com.ads.sdk;

import com.quatatec.statistic.NiuDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Page events with their source and current page: clicks through trackClick, exposures through
 * trackEvent.
 */
public class StatisticsHelper {

    public static void trackClick(String eventCode, String eventName, String sourcePage, String currentPage) {
        NiuDataAPI.trackClick(eventCode, eventName, pages(sourcePage, currentPage));
    }

    public static void trackShow(String eventCode, String eventName, String sourcePage, String currentPage) {
        NiuDataAPI.trackEvent(eventCode, eventName, pages(sourcePage, currentPage));
    }

    private static JSONObject pages(String sourcePage, String currentPage) {
        JSONObject json = new JSONObject();
        try {
            json.put("source_page_id", sourcePage);
            json.put("current_page_id", currentPage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
