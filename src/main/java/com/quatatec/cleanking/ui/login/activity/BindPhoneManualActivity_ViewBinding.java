/*
 * Looks up BindPhoneManualActivity's views by id under a root view, stores them in the activity's
 * fields and attaches click listeners to the verify, next and back views. The binding keeps those
 * three views in its own fields so that unbind can detach their listeners. unbind can run once,
 * after which neither side holds any view.
 */
package com.quatatec.cleanking.ui.login.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatatec.cleanking.R;
import com.quatatec.cleanking.widget.CommonTitleLayout;
import com.quatatec.cleanking.widget.rewrite.ClearAbleEditText;
import com.quatatec.cleanking.widget.rewrite.CountDownTextView;

public class BindPhoneManualActivity_ViewBinding implements Unbinder {

  public BindPhoneManualActivity target;

  /**
   * These are held only so unbind can remove their click listeners later.
   */
  public View viewIvBack;

  public View viewNextTv;

  public View viewTvVerify;

  @UiThread
  public BindPhoneManualActivity_ViewBinding(BindPhoneManualActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneManualActivity_ViewBinding(final BindPhoneManualActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", CommonTitleLayout.class);
    target.bindPhoneEt = Utils.findRequiredViewAsType(source, R.id.bind_phone_et, "field 'bindPhoneEt'", ClearAbleEditText.class);
    // The view is looked up once as a plain View, so it can be cast into the typed field and also
    // kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_verify, "field 'tvVerify' and method 'onViewClicked'");
    target.tvVerify = Utils.castView(view, R.id.tv_verify, "field 'tvVerify'", CountDownTextView.class);
    viewTvVerify = view;
    view.setOnClickListener(new OnViewClickedListener(this,target));
    target.inputCodeEt = Utils.findRequiredViewAsType(source, R.id.input_code_et, "field 'inputCodeEt'", ClearAbleEditText.class);
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onViewClicked'");
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
    viewNextTv = view;
    view.setOnClickListener(new OnViewClickedListener(this,target));
    // This view is never stored on the activity; only its listener is tracked.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new OnViewClickedListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneManualActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.bindPhoneEt = null;
    target.tvVerify = null;
    target.inputCodeEt = null;
    target.nextTv = null;

    // Dropping the listeners lets the views stop referring back to the activity.
    viewTvVerify.setOnClickListener(null);
    viewTvVerify = null;
    viewNextTv.setOnClickListener(null);
    viewNextTv = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }


}
