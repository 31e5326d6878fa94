/*
 * super.onCreate triggers the component setup through the application's callbacks; the layout is
 * then set and Butter Knife binds the view fields. Clicks reach onViewClicked, which passes the
 * trimmed inputs to the presenter. The presenter answers through the View methods: showMessage
 * shows a toast, startCountDown runs the code button's timer and bindSuccess closes the screen.
 */
package com.quatatec.cleanking.ui.login.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ads.sdk.ActivityComponentHost;
import com.jess.arms.di.component.AppComponent;
import com.quatatec.cleanking.R;
import com.quatatec.cleanking.ui.login.contract.BindPhoneManualContract;
import com.quatatec.cleanking.ui.login.di.component.DaggerBindPhoneManualComponent;
import com.quatatec.cleanking.ui.login.presenter.BindPhoneManualPresenter;
import com.quatatec.cleanking.widget.CommonTitleLayout;
import com.quatatec.cleanking.widget.rewrite.ClearAbleEditText;
import com.quatatec.cleanking.widget.rewrite.CountDownTextView;

import javax.inject.Inject;

/**
 * Binds a phone number with a verification code from the app server. Its presenter is injected
 * while super.onCreate runs, by the app's ActivityLifecycleDelegate.
 */
public class BindPhoneManualActivity extends AppCompatActivity implements ActivityComponentHost, BindPhoneManualContract.View {

    public CommonTitleLayout titleLayout;
    public ClearAbleEditText bindPhoneEt;
    public CountDownTextView tvVerify;
    public ClearAbleEditText inputCodeEt;
    public TextView nextTv;

    /**
     * Package-private rather than private, because Dagger's generated injector assigns the field
     * directly.
     */
    @Inject
    BindPhoneManualPresenter mPresenter;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks its views up in it.
        setContentView(R.layout.activity_bind_phone_manual);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBindPhoneManualComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_verify) {
            // String.valueOf turns a null Editable into the text "null" instead of throwing, and
            // trim turns " 12 " into "12".
            mPresenter.getVerifyCode(String.valueOf(bindPhoneEt.getText()).trim());
        } else if (id == R.id.next_tv) {
            mPresenter.bindPhone(String.valueOf(bindPhoneEt.getText()).trim(), String.valueOf(inputCodeEt.getText()).trim());
        } else if (id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startCountDown() {
        // Starts the code button's countdown from 60.
        tvVerify.startCountDown(60);
    }

    @Override
    public void bindSuccess() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Butter Knife's unbind clears the bound view fields and their listeners once the activity
        // is gone.
        unbinder.unbind();
    }
}
