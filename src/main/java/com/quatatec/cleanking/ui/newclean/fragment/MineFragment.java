/*
 * Maps each click on the mine layout to an analytics report under Mine.PAGE through
 * NPHelper.click, choosing the event by the view's id. ButterKnife binds the layout in
 * onCreateView, and the Unbinder kept there is released in onDestroyView, because the fragment
 * object can outlive its view.
 */
package com.quatatec.cleanking.ui.newclean.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ads.sdk.TrackingConstants.Mine;
import com.quatatec.cleanking.R;
import com.quatatec.cleanking.ui.login.activity.BindPhoneManualActivity;
import com.quatatec.statistic.xnplus.NPHelper;

/**
 * The mine tab. Each click whose target TrackingConstants.Mine names is reported; the targets of
 * screens this version does not hold do nothing more. The phone number and the head image open
 * the bind-phone screen.
 */
public class MineFragment extends Fragment {

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Ids that are not listed reach default and are neither reported nor acted on.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_ll:
                NPHelper.INSTANCE.click(Mine.PAGE, Mine.SET_UP_CLICK, Mine.SET_UP_CLICK_DESC);
                break;
            case R.id.iv_medal_btn:
                NPHelper.INSTANCE.click(Mine.PAGE, Mine.MEDAL_CLICK, Mine.MEDAL_CLICK_DESC);
                break;
            case R.id.withdrawal_ll:
                NPHelper.INSTANCE.click(Mine.PAGE, Mine.CASH_WITHDRAWAL_CLICK, Mine.CASH_WITHDRAWAL_CLICK_DESC);
                break;
            case R.id.group_wallet:
                NPHelper.INSTANCE.click(Mine.PAGE, Mine.INCOME_DETAIL_CLICK, Mine.INCOME_DETAIL_CLICK_DESC);
                break;
            case R.id.head_img_iv:
                NPHelper.INSTANCE.click(Mine.PAGE, Mine.PERSONAL_CENTER_CLICK, Mine.PERSONAL_CENTER_CLICK_DESC);
                // The report is sent first, and then the bind-phone screen opens on top of
                // MainActivity; this tab's fragment stays added underneath.
                startActivity(new Intent(getActivity(), BindPhoneManualActivity.class));
                break;
            case R.id.phone_num_tv:
                NPHelper.INSTANCE.click(Mine.PAGE, Mine.LOG_IN_NOW_CLICK, Mine.LOG_IN_NOW_CLICK_DESC);
                // This opens the same screen as the head image but under a different event, so the
                // reports tell the two entry points apart.
                startActivity(new Intent(getActivity(), BindPhoneManualActivity.class));
                break;
            // Two ids fall through to one report, so either view counts as the same feedback
            // click.
            case R.id.kefu_ll:
            case R.id.kefu_ll_view:
                NPHelper.INSTANCE.click(Mine.PAGE, Mine.QUESTION_FEEDBACK_CLICK, Mine.QUESTION_FEEDBACK_CLICK_DESC);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
