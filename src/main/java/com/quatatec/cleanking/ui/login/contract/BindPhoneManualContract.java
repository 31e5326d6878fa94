/*
 * Model methods report through RequestResultListener instead of returning a value, so their
 * results arrive later. The View methods are what the screen does for each outcome.
 */
package com.quatatec.cleanking.ui.login.contract;

import com.quatatec.cleanking.ui.newclean.interfice.RequestResultListener;

/**
 * The bind-phone screen: a verification code is asked for a phone, then phone and code are bound.
 */
public interface BindPhoneManualContract {

    interface View {
        void showMessage(String message);

        /** The code was sent: the code button counts down. */
        void startCountDown();

        /** The phone is bound: the screen closes. */
        void bindSuccess();
    }

    interface Model {
        void sendCode(String phone, RequestResultListener listener);

        void bindPhone(String phone, String code, RequestResultListener listener);
    }
}
