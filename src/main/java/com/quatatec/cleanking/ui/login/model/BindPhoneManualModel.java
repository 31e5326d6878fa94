/*
 * Builds the form for each phone-binding request and posts it to the app server through ApiClient,
 * passing the caller's listener along so the answer reaches the presenter. sendCode sends the
 * phone alone, and bindPhone sends the phone together with the verification code. The injected
 * Application is the context for both posts.
 */
package com.quatatec.cleanking.ui.login.model;

import android.app.Application;

import com.quatatec.cleanking.api.ApiClient;
import com.quatatec.cleanking.ui.login.contract.BindPhoneManualContract;
import com.quatatec.cleanking.ui.newclean.interfice.RequestResultListener;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Asks the app server for a verification code and binds a phone with it.
 */
public class BindPhoneManualModel implements BindPhoneManualContract.Model {

    private final Application application;

    @Inject
    public BindPhoneManualModel(Application application) {
        this.application = application;
    }

    @Override
    public void sendCode(String phone, RequestResultListener listener) {
        Map<String, String> form = new HashMap<>();
        form.put("phone", phone);
        // Object.class is given as the reply type, and the presenter's success handlers never read
        // the reply.
        ApiClient.post(application, "user/sendCode", form, Object.class, listener);
    }

    @Override
    public void bindPhone(String phone, String code, RequestResultListener listener) {
        Map<String, String> form = new HashMap<>();
        form.put("phone", phone);
        form.put("code", code);
        ApiClient.post(application, "user/bindPhone", form, Object.class, listener);
    }
}
