/*
 * Binds fifteen views from a fragment's layout, each found under source by resource id, to click
 * listeners, and releases them again. The constructor looks up each required view, stores it in a
 * field of this binding, and gives it a new MineViewClickListener built from this binding and the
 * target fragment. unbind undoes that work: it drops the target, clears each stored view's
 * listener and nulls the field. The constructor must run on the UI thread before unbind, and
 * unbind can succeed only once per binding.
 */
package com.quatatec.cleanking.ui.newclean.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ads.sdk.MineViewClickListener;
import com.quatatec.cleanking.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose views are bound. It is non-null from construction until unbind, which uses null
   * as its already-cleared marker.
   */
  public MineFragment target;

  /**
   * The views are kept on this binding rather than on the fragment so that unbind can reach each
   * one to remove its listener. Each is non-null between construction and unbind.
   */
  public View viewSetting;

  public View viewHeadImg;

  public View viewPhoneNum;

  public View viewInviteFriend;

  public View viewInviteFriendView;

  public View viewSr;

  public View viewBodyData;

  public View viewBodyDataView;

  public View viewStepRecord;

  public View viewStepRecordView;

  public View viewKefu;

  public View viewKefuView;

  public View viewWithdrawal;

  public View viewMedalBtn;

  public View viewGroupWallet;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, putting the quoted text in its
    // message. A layout missing any of these views therefore fails here rather than on a later
    // click.
    view = Utils.findRequiredView(source, R.id.setting_ll, "method 'onViewClicked'");
    viewSetting = view;
    // Each view gets its own listener instance, and all of them are built from the same binding
    // and fragment pair.
    view.setOnClickListener(new MineViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.head_img_iv, "method 'onViewClicked'");
    viewHeadImg = view;
    view.setOnClickListener(new MineViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.phone_num_tv, "method 'onViewClicked'");
    viewPhoneNum = view;
    view.setOnClickListener(new MineViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.llt_invite_friend, "method 'onViewClicked'");
    viewInviteFriend = view;
    view.setOnClickListener(new MineViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.llt_invite_friend_view, "method 'onViewClicked'");
    viewInviteFriendView = view;
    view.setOnClickListener(new MineViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_sr, "method 'onViewClicked'");
    viewSr = view;
    view.setOnClickListener(new MineViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.body_data_ll, "method 'onViewClicked'");
    viewBodyData = view;
    view.setOnClickListener(new MineViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.body_data_ll_view, "method 'onViewClicked'");
    viewBodyDataView = view;
    view.setOnClickListener(new MineViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.step_record_ll, "method 'onViewClicked'");
    viewStepRecord = view;
    view.setOnClickListener(new MineViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.step_record_ll_view, "method 'onViewClicked'");
    viewStepRecordView = view;
    view.setOnClickListener(new MineViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.kefu_ll, "method 'onViewClicked'");
    viewKefu = view;
    view.setOnClickListener(new MineViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.kefu_ll_view, "method 'onViewClicked'");
    viewKefuView = view;
    view.setOnClickListener(new MineViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.withdrawal_ll, "method 'onViewClicked'");
    viewWithdrawal = view;
    view.setOnClickListener(new MineViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_medal_btn, "method 'onViewClicked'");
    viewMedalBtn = view;
    view.setOnClickListener(new MineViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.group_wallet, "method 'onViewClicked'");
    viewGroupWallet = view;
    view.setOnClickListener(new MineViewClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fragment at hand after the field is cleared on the next lines.
    MineFragment target = this.target;
    // A second call finds the field already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener means a view that outlives the fragment no longer references a
    // listener built from this binding and the fragment.
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewHeadImg.setOnClickListener(null);
    viewHeadImg = null;
    viewPhoneNum.setOnClickListener(null);
    viewPhoneNum = null;
    viewInviteFriend.setOnClickListener(null);
    viewInviteFriend = null;
    viewInviteFriendView.setOnClickListener(null);
    viewInviteFriendView = null;
    viewSr.setOnClickListener(null);
    viewSr = null;
    viewBodyData.setOnClickListener(null);
    viewBodyData = null;
    viewBodyDataView.setOnClickListener(null);
    viewBodyDataView = null;
    viewStepRecord.setOnClickListener(null);
    viewStepRecord = null;
    viewStepRecordView.setOnClickListener(null);
    viewStepRecordView = null;
    viewKefu.setOnClickListener(null);
    viewKefu = null;
    viewKefuView.setOnClickListener(null);
    viewKefuView = null;
    viewWithdrawal.setOnClickListener(null);
    viewWithdrawal = null;
    viewMedalBtn.setOnClickListener(null);
    viewMedalBtn = null;
    viewGroupWallet.setOnClickListener(null);
    viewGroupWallet = null;
  }
}
