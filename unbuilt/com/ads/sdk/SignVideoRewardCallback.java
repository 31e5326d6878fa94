/*
 * Adapts the sign-in video reward request to a RequestResultListener. On data, it first records
 * the reward through SignVideoHelper, then passes the response on. Network errors and extra-op
 * messages both become the no-argument requestFail, and the message is dropped. With a null
 * listener, only the reward record has any effect.
 */
package com.ads.sdk;

import com.quatatec.cleanking.ui.main.bean.SignVideoRawardBean;
import com.quatatec.cleanking.ui.newclean.interfice.RequestResultListener;

/**
 * desc   :具体的实现类
 */
public final class SignVideoRewardCallback extends CommonSubscriber<SignVideoRawardBean> {

    public final RequestResultListener listener;

    public SignVideoRewardCallback(RequestResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void getData(SignVideoRawardBean response) {
        SignVideoHelper.onRewardSuccess();
        if (null != listener) {
            listener.requestSuccess(response);
        }
    }

    @Override
    public void netConnectError() {
        if (null != listener) {
            listener.requestFail();
        }
    }

    @Override
    public void showExtraOp(String msg) {
        if (null != listener) {
            listener.requestFail();
        }
    }
}
