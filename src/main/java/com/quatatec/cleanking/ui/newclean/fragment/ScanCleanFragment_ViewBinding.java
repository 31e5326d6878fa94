/*
 * Injects eight required views from the fragment's layout into the fragment's fields in the
 * constructor, and nulls those fields in unbind. There are no click bindings, so the binding keeps
 * only the target. unbind can succeed once; a second call throws.
 */
package com.quatatec.cleanking.ui.newclean.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.quatatec.cleanking.R;
import com.quatatec.cleanking.widget.FuturaRoundTextView;

public class ScanCleanFragment_ViewBinding implements Unbinder {
  public ScanCleanFragment target;

  @UiThread
  public ScanCleanFragment_ViewBinding(ScanCleanFragment target, View source) {
    this.target = target;

    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    // These three fields are looked up and cast as TextView. The layout views must be TextViews,
    // or the lookup throws naming the quoted field.
    target.iv_clean_bg01 = Utils.findRequiredViewAsType(source, R.id.iv_clean_bg01, "field 'iv_clean_bg01'", TextView.class);
    target.iv_clean_bg02 = Utils.findRequiredViewAsType(source, R.id.iv_clean_bg02, "field 'iv_clean_bg02'", TextView.class);
    target.iv_clean_bg03 = Utils.findRequiredViewAsType(source, R.id.iv_clean_bg03, "field 'iv_clean_bg03'", TextView.class);
    target.view_lottie_bottom = Utils.findRequiredViewAsType(source, R.id.view_lottie_bottom, "field 'view_lottie_bottom'", LottieAnimationView.class);
    target.view_lottie_top = Utils.findRequiredViewAsType(source, R.id.view_lottie_top, "field 'view_lottie_top'", LottieAnimationView.class);
    // FuturaRoundTextView is a project widget, so the cast fails if the layout uses any other view
    // class for these ids.
    target.tv_clean_count = Utils.findRequiredViewAsType(source, R.id.tv_clean_count, "field 'tv_clean_count'", FuturaRoundTextView.class);
    target.tv_clean_unit = Utils.findRequiredViewAsType(source, R.id.tv_clean_unit, "field 'tv_clean_unit'", FuturaRoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCleanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before nulling the fields makes any later unbind call throw instead of
    // running again.
    this.target = null;

    target.tv_back = null;
    target.iv_clean_bg01 = null;
    target.iv_clean_bg02 = null;
    target.iv_clean_bg03 = null;
    target.view_lottie_bottom = null;
    target.view_lottie_top = null;
    target.tv_clean_count = null;
    target.tv_clean_unit = null;
  }
}
