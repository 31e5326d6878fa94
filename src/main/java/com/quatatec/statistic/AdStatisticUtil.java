/*
 * Builds ad-tracking payloads and sends them as analytics events, and derives ad slot and floor
 * labels from list positions. Callers fill a ParameterDataBean, through a constructor or a
 * getParameterDataBean factory, and pass it to one of the event methods. Each event method
 * serializes the bean's public fields with Gson, wraps the result in a JSONObject, logs it and
 * hands it to NiuDataAPI under a fixed event code. adClick and adClose use trackClick, while the
 * other event methods use trackEvent.
 */
package com.quatatec.statistic;

import android.util.Log;

import com.google.gson.Gson;

import org.json.JSONObject;

public class AdStatisticUtil {

    public static String SUCCESS = "成功";
    public static final String TAG = "TrackNiuDataHelper";

    /**
     * 格式化获取开发者自定义错误
     */
    public static String getErrorInfo(String message) {
        return message;
    }

    /**
     * 格式化获取开发者自定义错误码和错误
     */
    public static String getErrorInfo(String code, String message) {
        // String concatenation turns a null code or message into the text "null", so the result
        // never throws, for example ("E1", null) gives "E1:null".
        return code + ":" + message;
    }

    /**
     * Same "code:message" layout for a numeric code, so (404, "not found") gives "404:not found".
     */
    public static String getErrorInfo(int code, String msg) {
        StringBuilder info = new StringBuilder();
        info.append(code).append(":").append(msg);
        return info.toString();
    }

    /**
     * 广告埋点参数 currentPageId:当前页code，adPositionId:广告位Id，adId:广告id，adTitle:广告名称，可为空
     */
    public static class ParameterDataBean {
        public String current_page_id; //当前页code
        public String ad_position_id; //广告位ID
        public String ad_id; //广告id
        public String ad_title; //广告标题 可以为空""
        public String ad_agency; //广告运营机构

        public String ad_priority; //广告优先级/楼层
        public String ad_from_source; //广告来源
        public String request_result; //广告请求结果
        public String ad_request_type; //请求方式 local 从本地缓存数据中加载； server 从服务端拉取

        /**
         * eventCode   ad_request
         * eventName  广告请求
         * attr1 current_page_id     当前页
         * attr2 ad_position_id      广告位ID
         * attr3 ad_id  ad_title     广告id
         * attr4 ad_agency           广告运营机构
         */
        public ParameterDataBean(String current_page_id, String ad_position_id, String ad_id, String ad_title, String ad_agency) {
            // Chains to the full constructor with ad_from_source, ad_request_type, ad_priority and
            // request_result set to "" rather than null. Gson therefore still emits those keys
            // with empty values.
            this(current_page_id, ad_position_id, ad_id, "", "", "", ad_agency, "", ad_title);
        }


        /**
         * eventCode ad_request_result
         * eventName  广告请求状态
         * attr1 current_page_id     当前页
         * attr2 ad_position_id      广告位ID
         * attr3 ad_id               广告id
         * attr4 ad_priority         广告优先级
         * attr5 ad_from_source      广告来源
         * attr6 ad_agency           广告运营机构
         * attr7 request_result      请求结果
         */
        public ParameterDataBean(String current_page_id, String ad_position_id, String ad_id, String ad_from_source, String ad_priority, String ad_agency, String request_result) {
            // The argument order here (from_source, priority, agency, result) differs from the
            // full constructor's order. This call slots each one into place and passes "" for
            // ad_request_type and ad_title.
            this(current_page_id, ad_position_id, ad_id, ad_from_source, "", ad_priority, ad_agency, request_result, "");
        }


        /**
         * 全部参数
         *
         * @param ad_priority     广告优先级/楼层
         * @param ad_request_type 请求方式 local 从本地缓存数据中加载； server 从服务端拉取
         */
        public ParameterDataBean(String current_page_id, String ad_position_id, String ad_id, String ad_from_source, String ad_request_type, String ad_priority, String ad_agency, String request_result, String ad_title) {
            this.ad_position_id = ad_position_id;
            this.ad_id = ad_id;
            this.ad_priority = ad_priority;
            this.ad_agency = ad_agency;
            this.current_page_id = current_page_id;
            this.request_result = request_result;
            this.ad_request_type = ad_request_type;
            this.ad_from_source = ad_from_source;
            this.ad_title = ad_title;
        }

        /**
         * Leaves every field null. Gson skips null fields by default, so unset fields are absent
         * from the JSON rather than sent empty.
         */
        public ParameterDataBean() {
        }
    }

    /**
     * Shorthand that passes "" as ad_position_id.
     */
    public static ParameterDataBean getParameterDataBean(String current_page_id, String ad_id,
                                                         String ad_from_source, String third_id_type) {
        return getParameterDataBean(current_page_id, "", ad_id, ad_from_source, third_id_type);
    }

    /**
     * The fifth argument is stored in ad_agency. ad_priority, request_result, ad_request_type and
     * ad_title stay null and are left out of the serialized payload.
     */
    public static ParameterDataBean getParameterDataBean(String current_page_id, String ad_position_id, String ad_id, String ad_from_source, String third_id_type) {
        ParameterDataBean parameterDataBean = new ParameterDataBean();
        parameterDataBean.current_page_id = current_page_id;
        parameterDataBean.ad_position_id = ad_position_id;
        parameterDataBean.ad_id = ad_id;
        parameterDataBean.ad_from_source = ad_from_source;
        parameterDataBean.ad_agency = third_id_type;
        return parameterDataBean;
    }


    /**
     * 广告请求
     */
    public static void adRequest(ParameterDataBean bean) {
        try {
            // Every call creates its own Gson and sends the bean's public fields as event
            // attributes. If serialization, parsing or tracking throws, the exception is printed
            // and no event is tracked. A null bean also ends up here, because new
            // JSONObject("null") fails.
            Gson gson = new Gson();
            String json = gson.toJson(bean);
            JSONObject jsonObject = new JSONObject(json);

            // Logged at error level, apparently so it shows up under the TAG filter. The text puts
            // the ad position id in front of the event name.
            Log.e(TAG, "eventName: " + bean.ad_position_id + "广告请求" + "; " + "eventCode: " + "ad_request" + "; json: " + json);
            NiuDataAPI.trackEvent("ad_request", "广告请求", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 广告请求状态
     */
    public static void adRequestResult(ParameterDataBean bean) {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(bean);
            JSONObject jsonObject = new JSONObject(json);
            Log.e(TAG, "eventName: " + bean.ad_position_id + "广告请求状态" + "; " + "eventCode: " + "ad_request_result" + "; json: " + json);
            NiuDataAPI.trackEvent("ad_request_result", "广告请求状态", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 广告展示曝光
     */
    public static void adShow(ParameterDataBean bean) {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(bean);
            JSONObject jsonObject = new JSONObject(json);
            Log.e(TAG, "eventName: " + bean.ad_position_id + "广告展示曝光" + "; " + "eventCode: " + "ad_show" + "; json: " + json);
            NiuDataAPI.trackEvent("ad_show", "广告展示曝光", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 广告点击
     */
    public static void adClick(ParameterDataBean bean) {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(bean);
            JSONObject jsonObject = new JSONObject(json);
            Log.e(TAG, "eventName: " + bean.ad_position_id + "广告点击" + "; " + "eventCode: " + "ad_click" + "; json: " + json);
            // Clicks go through trackClick rather than trackEvent.
            NiuDataAPI.trackClick("ad_click", "广告点击", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 广告关闭
     */
    public static void adClose(ParameterDataBean bean) {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(bean);
            JSONObject jsonObject = new JSONObject(json);
            Log.e(TAG, "eventName: " + bean.ad_position_id + "广告关闭" + "; " + "eventCode: " + "ad_close" + "; json: " + json);
            // Close is reported through trackClick, the same as a click.
            NiuDataAPI.trackClick("ad_close", "广告关闭", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 页面和广告位名称
     */

    public interface AdPage {
        String HOME_PAGE = "home_page";
        String HOME02_PAGE = "home02_page";
        String DAYS15_PAGE = "15days_page";
        String INFORMATION_PAGE = "information_page";
        String START_PAGE = "start_page";
        String REALTIME_PAGE = "realtime_page";
        String DESK_PAGE = "desk";
    }

    /**
     * Ad slot names for the ad_title attribute.
     */
    public interface AdTitle {
        String HOME_INSERT = "home_insert";
        String HOME02_24H = "home02_24H";
        String HOME02_FORECAST = "home02_forecast";
        String DESK_INSERT = "desk_insert";
        String START_COLD = "start_cold";
        String START_HOT = "start_hot";
        String DAYS15_DAILY = "15days_daily";
        String INFO_PRIVATE = "info_private";
        String LEFT_BOTTOM = "left_bottom";
        String REALTIME_SUNRISE = "realtime_sunrise";
    }

    /**
     * 根据位置获取广告位id
     */
    public static String getAdPositionId(int position) {
        // Positions repeat in cycles of 13, with slots at offsets 1, 5 and 9 in each cycle. These
        // three residues are distinct, so at most one branch fires. The cycle number (1-based) is
        // the prefix, for example 14 → "2_01", 5 → "1_05", 22 → "2_09". Any other position keeps
        // the defaults, for example 3 → "0_01".
        String id = "_01";
        int prePosition = 0;

        // Java's % keeps the sign, so a negative position can match too, for example -12 →
        // (-13/13)+1 = 0 → "0_01".
        if ((position - 1) % 13 == 0) {
            prePosition = ((position - 1) / 13) + 1;
            id = "_01";
        }
        if ((position - 5) % 13 == 0) {
            prePosition = ((position - 5) / 13) + 1;
            id = "_05";
        }
        if ((position - 9) % 13 == 0) {
            prePosition = ((position - 9) / 13) + 1;
            id = "_09";
        }
        return prePosition + id;
    }

    /**
     * 根据位置获取广告楼层
     */
    public static String getAdFloor(int position) {
        // Uses the same 13-step cycle as getAdPositionId, but numbers the three slots as floors
        // _01, _02 and _03 instead of _01, _05 and _09, for example 9 → "1_03" and 18 → "2_02".
        // Any non-matching position gives "0_01".
        String floor = "_01";
        int preFloor = 0;

        if ((position - 1) % 13 == 0) {
            preFloor = ((position - 1) / 13) + 1;
            floor = "_01";
        }
        if ((position - 5) % 13 == 0) {
            preFloor = ((position - 5) / 13) + 1;
            floor = "_02";
        }
        if ((position - 9) % 13 == 0) {
            preFloor = ((position - 9) / 13) + 1;
            floor = "_03";
        }
        return preFloor + floor;
    }


    /**
     * 根据位置获取广告楼层
     *
     * @param position  当前流距离插入广告位距离
     * @param isHomeSky 是降中小还是天气中小
     */
    public static String getAdDrawVideoFloor(int position, boolean isHomeSky) {
        // The floor number is one-based, so position 2 gives "3_01" when isHomeSky is true and
        // "3_02" when it is false.
        String floor = String.valueOf(position + 1);
        return isHomeSky ? floor.concat("_").concat("01") : floor.concat("_").concat("02");
    }
}
