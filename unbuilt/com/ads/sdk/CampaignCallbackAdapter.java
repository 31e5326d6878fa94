/*
 * Bridges a ResponseCallback to a CampaignFragment callback. After the base handling runs, a
 * response's data goes to onSuccess, and an error's code and message go to onFailure.
 */
package com.ads.sdk;

import com.bx.adsdk.bean.ResponsBean;

public class CampaignCallbackAdapter extends ResponseCallback {

    public final CampaignFragment.CallBack callback;

    public CampaignCallbackAdapter(CampaignFragment campaignFragment, CampaignFragment.CallBack callBack) {
        callback = callBack;
    }

    @Override
    public void onResponse(ResponsBean response) {
        super.onResponse(response);
        callback.onSuccess(response.data);
    }

    @Override
    public void onError(String code, String message) {
        super.onError(code, message);
        callback.onFailure(code, message);
    }

}
