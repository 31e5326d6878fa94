/*
 * Checks the bind-phone screen's input, passes it to the model and turns each answer into view
 * calls. getVerifyCode starts the view's countdown only when the server accepts the code request.
 * bindPhone shows a message and then calls bindSuccess. Failures from both requests go through
 * Answer, which shows either a generic message or the server's own text.
 */
package com.quatatec.cleanking.ui.login.presenter;

import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.quatatec.cleanking.ui.login.contract.BindPhoneManualContract;
import com.quatatec.cleanking.ui.newclean.interfice.RequestResultListener;

import javax.inject.Inject;

/**
 * An empty field is refused with a message and asks the server nothing; the server's refusal is
 * shown as its message.
 */
@ActivityScope
public class BindPhoneManualPresenter {

    private final BindPhoneManualContract.Model model;
    private final BindPhoneManualContract.View view;

    @Inject
    public BindPhoneManualPresenter(BindPhoneManualContract.Model model, BindPhoneManualContract.View view) {
        this.model = model;
        this.view = view;
    }

    public void getVerifyCode(String phone) {
        // TextUtils.isEmpty is true only for null and a zero-length string, so a phone made of
        // spaces is still sent.
        if (TextUtils.isEmpty(phone)) {
            view.showMessage("请输入手机号");
            return;
        }
        model.sendCode(phone, new Answer() {
            @Override
            public void requestSuccess(Object obj) {
                view.startCountDown();
            }
        });
    }

    public void bindPhone(String phone, String code) {
        if (TextUtils.isEmpty(phone)) {
            view.showMessage("请输入手机号");
            return;
        }
        // The phone is checked before the code, so when both are empty only the phone prompt
        // shows.
        if (TextUtils.isEmpty(code)) {
            view.showMessage("请输入验证码");
            return;
        }
        model.bindPhone(phone, code, new Answer() {
            @Override
            public void requestSuccess(Object obj) {
                view.showMessage("绑定成功");
                view.bindSuccess();
            }
        });
    }

    /** A failure shows its message. */
    private abstract class Answer implements RequestResultListener {

        @Override
        public void requestFail() {
            view.showMessage("请求失败");
        }

        @Override
        public void requestFail(String msg) {
            view.showMessage(msg);
        }
    }
}
