/*
 * Reports operation-slot analytics events and maps ad identifiers to the page and position ids
 * those events use. Each tracking method turns a ParameterDataBean into JSON with Gson, logs it
 * under TAG and passes it to NiuDataAPI, using trackEvent for request results and displays and
 * trackClick for clicks and closes. The two getAdInfoFromSource overloads translate ad network
 * names to short codes and ad position names to page/position pairs. The public static staFromType
 * is shared mutable state that the info-ad cases read, so whatever a caller last wrote there
 * decides their page id.
 */
package com.quatatec.statistic;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import org.json.JSONObject;

public class BusinessStatisticUtil {

    public static String HOME_PAGE = "home_page";
    public static String DAYS15_PAGE = "15day_page";
    public static String AIR_QUALITY_PAGE = "airquality_page";
    /**
     * Mutable and public, starting as HOME_PAGE; every later info_ad_* lookup uses whatever value
     * was last assigned, for all callers.
     */
    public static String staFromType = HOME_PAGE;
    /**
     * Log tag shared by all four tracking methods; they log at error level.
     */
    public static final String TAG = "TrackNiuDataHelper";

    /**
     * 运营位请求状态
     */
    public static void businessRequerstResult(ParameterDataBean bean) {
        // All four trackers follow the same path: bean to Gson string, to JSONObject, then log and
        // report; any exception on the way, such as a JSON parse failure, is caught and printed,
        // so a tracking call never throws to its caller.
        try {
            // Gson leaves out null fields by default, so a null bean field is missing from the
            // payload rather than sent as null.
            String msg = new Gson().toJson(bean);
            final JSONObject json = new JSONObject(msg);
            String eventCode = "business_requerst_result";
            String eventName = "运营位请求状态";
            Log.e(TAG, "eventName: " + eventName + "; eventCode: " + eventCode + "; json: " + msg);
            // Request results are reported through trackEvent, the same as displays.
            NiuDataAPI.trackEvent(eventCode/*事件code*/, eventName/*事件名称*/, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 运营位展示
     */
    public static void businessShow(ParameterDataBean bean) {
        try {
            String msg = new Gson().toJson(bean);
            final JSONObject json = new JSONObject(msg);
            String eventCode = "business_show";
            String eventName = "运营位展现";
            Log.e(TAG, "eventName: " + eventName + "; eventCode: " + eventCode + "; json: " + msg);
            NiuDataAPI.trackEvent(eventCode/*事件code*/, eventName/*事件名称*/, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 运营位点击
     */
    public static void businessClick(ParameterDataBean bean) {
        try {
            String msg = new Gson().toJson(bean);
            final JSONObject json = new JSONObject(msg);
            String eventCode = "business_click";
            String eventName = "运营位点击";
            Log.e(TAG, "eventName: " + eventName + "; eventCode: " + eventCode + "; json: " + msg);
            // Clicks go through trackClick rather than trackEvent.
            NiuDataAPI.trackClick(eventCode/*事件code*/, eventName/*事件名称*/, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 运营位关闭
     */
    public static void businessClose(ParameterDataBean bean) {
        try {
            String msg = new Gson().toJson(bean);
            final JSONObject json = new JSONObject(msg);
            String eventCode = "business_close";
            String eventName = "运营位关闭";
            Log.e(TAG, "eventName: " + eventName + "; eventCode: " + eventCode + "; json: " + msg);
            // A close is sent through trackClick like a click, but with its own event code and
            // name.
            NiuDataAPI.trackClick(eventCode/*事件code*/, eventName/*事件名称*/, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps four network names to short codes ("midas" becomes "syh"); "baidu" maps to itself, and
     * any other value, including null, comes back unchanged because TextUtils.equals is null-safe.
     */
    public static String getAdInfoFromSource(String source) {
        if (TextUtils.equals(source, "chuanshanjia")) {
            source = "csj";
        } else if (TextUtils.equals(source, "youlianghui")) {
            source = "ylh";
        } else if (TextUtils.equals(source, "baidu")) {
            source = "baidu";
        } else if (TextUtils.equals(source, "midas")) {
            source = "syh";
        }
        return source;
    }

    /**
     * Returns {pageid, posid} for a position name, for example "hometop_321" gives {"home_page",
     * "home_topbanner"}; an unknown name hits default and gives {"", ""}, and the from argument is
     * only used by the info_ad_* cases.
     */
    public static String[] getAdInfoFromSource(String source, String from) {
        String pageid = "";
        String posid = "";
        // A switch on a String calls hashCode first, so a null source throws NullPointerException
        // here instead of reaching default.
        switch (source) {
            case "start_cold_321":
                pageid = AdPage.START_PAGE;
                posid = OperateName.START_COLD;
                break;
            case "start_hot_321":
                pageid = AdPage.START_PAGE;
                posid = OperateName.START_HOT;
                break;
            case "lockscreen_321":
                // The literal "desk_page" is used here, not AdPage.DESK_PAGE, whose value is
                // "desk".
                pageid = "desk_page";
                posid = "desk_lock";
                break;
            case "launcher_insert_321":
                pageid = "desk_page";
                posid = OperateName.DESK_INSERT;
                break;
            case "desktop":
                pageid = "desk_page";
                posid = "desk_topbanner";
                break;
            case "appback_321":
                pageid = AdPage.HOME_PAGE;
                posid = "home_back";
                break;
            case "editcity_bottom_321":
                pageid = "addcity_page";
                posid = "editcity_bottom";
                break;
            case "home_insert_321":
                pageid = AdPage.HOME_PAGE;
                posid = OperateName.HOME_INSERT;
                break;
            case "home_left_icon_321":
                pageid = AdPage.HOME_PAGE;
                // Several sources share the posid "home_icon" (left icon, voice-right icon and
                // float banner), so these three cannot be told apart in reports.
                posid = "home_icon";
                break;
            case "home_voiceright_icon_321":
                pageid = AdPage.HOME_PAGE;
                posid = "home_icon";
                break;
            case "home_topbanner":
                pageid = AdPage.HOME_PAGE;
                posid = "home_fixed_topbanner";
                break;
            case "hometop_321":
                pageid = AdPage.HOME_PAGE;
                posid = "home_topbanner";
                break;
            case "home_txtlink_321":
                pageid = AdPage.HOME_PAGE;
                posid = "home_text";
                break;
            case "15detail_banner":
                // FIFTEEN_DAY_PAGE is "15day_page", which differs from AdPage.DAYS15_PAGE
                // ("15days_page").
                pageid = AdPage.FIFTEEN_DAY_PAGE;
                posid = "15day_icon";
                break;
            case "weathervideo_AD1":
                pageid = "forecast_video";
                posid = "weathervideo_AD1";
                break;
            case "weathervideo_AD2":
                pageid = "forecast_video";
                posid = "weathervideo_AD2";
                break;
            case "airdetail_banner":
                pageid = "airquality_page";
                posid = "airquality_icon";
                break;
            case "info_ad1_321":
            case "info_ad2_321":
            case "info_ad3_321":
            case "info_ad4_321":
            case "info_ad5_321":
                // position id is passed through from the caller
                pageid = staFromType;
                posid = from;
                break;
            case "home_bottomfloat":
                pageid = AdPage.HOME_PAGE;
                posid = "home_bottom_float";
                break;
            case "home_bottom_insert":
                pageid = AdPage.HOME_PAGE;
                posid = "home_bottom_insert";
                break;
            case "home02_24H_321":
                pageid = AdPage.HOME_PAGE;
                posid = "home02_24H";
                break;
            case "home02_15day_321":
                pageid = AdPage.HOME_PAGE;
                posid = "home02_15day";
                break;
            case "home_float_banner":
                pageid = AdPage.HOME_PAGE;
                posid = "home_icon";
                break;
            case "home02_lifeindex_321":
                pageid = AdPage.HOME_PAGE;
                posid = "home02_lifeindex";
                break;
            case "home_rlixiafang_txtlink_321":
                pageid = AdPage.HOME_PAGE;
                posid = "home02_calendar_text";
                break;
            case "15detail_rlixiafang_txtlink_321":
                pageid = AdPage.FIFTEEN_DAY_PAGE;
                posid = "15day_calendar_text";
                break;
            case "airquality_healthy_321":
                pageid = "airquality_page";
                posid = "airquality_healthy";
                break;
            case "airquality_15day_321":
                pageid = "airquality_page";
                posid = "airquality_15day";
                break;
            case "15day_airquality_321":
                pageid = AdPage.FIFTEEN_DAY_PAGE;
                posid = "15day_airquality";
                break;
            case "15day_calendar_321":
                pageid = AdPage.FIFTEEN_DAY_PAGE;
                posid = "15day_calendar";
                break;
            default:
                break;
        }
        // Always a two-element array: index 0 is the page id and index 1 the position id.
        return new String[]{pageid, posid};
    }

    /**
     * INFORMATION_PAGE has the same value as HOME_PAGE, and FIFTEEN_DAY_PAGE and DAYS15_PAGE are
     * different strings, so these cannot be swapped freely.
     */
    public interface AdPage {
        String START_PAGE = "start_page";
        String DESK_PAGE = "desk";
        String ADD_CITY_PAGE = "addctiy_page";
        String HOME_PAGE = "home_page";
        String HOME02_PAGE = "home02_page";
        String FIFTEEN_DAY_PAGE = "15day_page";
        String DAYS15_PAGE = "15days_page";
        String REALTIME_PAGE = "realtime_page";
        String INFORMATION_PAGE = "home_page";
    }

    /**
     * Slot positions held as numeric strings "1" to "6" rather than ints.
     */
    public interface OperatePos {
        String HOME_POS1 = "1";
        String HOME_POS2 = "2";
        String HOME_POS3 = "3";
        String HOME_POS4 = "4";
        String HOME_POS5 = "5";
        String HOME_POS6 = "6";
    }

    /**
     * START_COLD, START_HOT, HOME_INSERT and DESK_INSERT are used by getAdInfoFromSource;
     * elsewhere in that method "home_icon" is written as a literal.
     */
    public interface OperateName {
        String LEFT_BOTTOM = "left_bottom";
        String CITY_TOP_BANNER = "top_banner";
        String LIFE_BANNER = "lifeindex_banner";
        String LIFE_INDEX = "lifeindex";
        String START_HOT = "start_hot";
        String START_COLD = "start_cold";
        String HOME_INSERT = "home_insert";
        String DESK_INSERT = "desk_insert";
        String HOME_ICON = "home_icon";
    }

    /**
     * Gson uses these public field names as the JSON keys, so renaming a field changes the key
     * that is reported.
     */
    public static class ParameterDataBean {
        public String bus_title;//标题
        public String bus_position_id;//显示位置
        public String bus_h5;//是否h5中展现
        public String bus_request_type;//广告请求
        public String bus_id;//运营位ID
        public String bus_head;//表头
        public String bus_agency;//广告联盟
        public String current_page_id;//当前页面ID
        public String request_result;//请求结果
        public String bus_priority;//广告展示位优先级

        /**
         * Shorter form that sets bus_request_type and bus_priority to "" instead of leaving them
         * null, so Gson still writes both keys.
         */
        public ParameterDataBean(String bus_title, String bus_position_id, String bus_h5, String bus_id, String bus_head, String bus_agency, String current_page_id, String request_result) {
            this(bus_title, bus_position_id, bus_h5, "", bus_id, bus_head, bus_agency, current_page_id, request_result, "");
        }

        /**
         * Parameters follow the field order exactly; since all of them are Strings, swapping two
         * arguments compiles without complaint and quietly mislabels the data.
         */
        public ParameterDataBean(String bus_title, String bus_position_id, String bus_h5, String bus_request_type, String bus_id,
                                 String bus_head, String bus_agency, String current_page_id, String request_result, String bus_priority) {
            this.bus_title = bus_title;
            this.bus_position_id = bus_position_id;
            this.bus_h5 = bus_h5;
            this.bus_request_type = bus_request_type;
            this.bus_id = bus_id;
            this.bus_head = bus_head;
            this.bus_agency = bus_agency;
            this.current_page_id = current_page_id;
            this.request_result = request_result;
            this.bus_priority = bus_priority;
        }
    }
}
