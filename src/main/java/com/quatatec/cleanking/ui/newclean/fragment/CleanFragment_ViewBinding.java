/*
 * Binds CleanFragment's views by id under a given root view, filling its list, text, layout,
 * toolbar and Lottie animation fields. It also attaches click listeners to the left scan button
 * and to the junk-clean layout. Each lookup fails at once if the id is missing or the view has the
 * wrong type. unbind nulls the fragment's fields and removes both listeners, and it may be called
 * only once.
 */
package com.quatatec.cleanking.ui.newclean.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.quatatec.cleanking.R;

public class CleanFragment_ViewBinding implements Unbinder {

  public CleanFragment target;

  /**
   * These clickable views are kept here only so that unbind can remove their listeners.
   */
  public View viewBtnLeftScan;

  public View viewLayoutJunkClean;

  /**
   * There is no constructor that picks a root view on its own, so the caller must pass the
   * fragment's inflated layout as source.
   */
  @UiThread
  public CleanFragment_ViewBinding(CleanFragment target, View source) {
    this.target = target;

    View view;
    target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.junk_list, "field 'mExpandableListView'", ExpandableListView.class);
    target.doJunkClean = Utils.findRequiredViewAsType(source, R.id.do_junk_clean, "field 'doJunkClean'", TextView.class);
    target.ivCleanBg03 = Utils.findRequiredViewAsType(source, R.id.iv_clean_bg03, "field 'ivCleanBg03'", TextView.class);
    target.ivCleanBg02 = Utils.findRequiredViewAsType(source, R.id.iv_clean_bg02, "field 'ivCleanBg02'", TextView.class);
    target.ivCleanBg01 = Utils.findRequiredViewAsType(source, R.id.iv_clean_bg01, "field 'ivCleanBg01'", TextView.class);
    target.relCleanContent = Utils.findRequiredViewAsType(source, R.id.rel_clean_content, "field 'relCleanContent'", RelativeLayout.class);
    target.viewLottieBottom = Utils.findRequiredViewAsType(source, R.id.view_lottie_bottom, "field 'viewLottieBottom'", LottieAnimationView.class);
    target.viewLottieTop = Utils.findRequiredViewAsType(source, R.id.view_lottie_top, "field 'viewLottieTop'", LottieAnimationView.class);
    // The scan button fills a typed field and also gets a listener, so it is found once and then
    // cast, and the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_left_scan, "field 'btnLeftScan' and method 'viewClick'");
    target.btnLeftScan = Utils.castView(view, R.id.btn_left_scan, "field 'btnLeftScan'", ImageView.class);
    viewBtnLeftScan = view;
    view.setOnClickListener(new ViewClickListener(this,target));
    target.tvCleanCount = Utils.findRequiredViewAsType(source, R.id.tv_clean_count, "field 'tvCleanCount'", AppCompatTextView.class);
    target.tvCleanUnit = Utils.findRequiredViewAsType(source, R.id.tv_clean_unit, "field 'tvCleanUnit'", TextView.class);
    target.layoutShowList = Utils.findRequiredViewAsType(source, R.id.layout_show_list, "field 'layoutShowList'", RelativeLayout.class);
    target.cleanToolbar = Utils.findRequiredViewAsType(source, R.id.clean_toolbar, "field 'cleanToolbar'", Toolbar.class);
    // The junk-clean layout gets a listener but has no field on the fragment, so only this binding
    // keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.layout_junk_clean, "method 'viewClick'");
    viewLayoutJunkClean = view;
    view.setOnClickListener(new ViewClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CleanFragment target = this.target;
    // Because target is cleared before any views, a second call to unbind fails here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpandableListView = null;
    target.doJunkClean = null;
    target.ivCleanBg03 = null;
    target.ivCleanBg02 = null;
    target.ivCleanBg01 = null;
    target.relCleanContent = null;
    target.viewLottieBottom = null;
    target.viewLottieTop = null;
    target.btnLeftScan = null;
    target.tvCleanCount = null;
    target.tvCleanUnit = null;
    target.layoutShowList = null;
    target.cleanToolbar = null;

    // Removing both listeners means neither view still refers to the fragment once it is unbound.
    viewBtnLeftScan.setOnClickListener(null);
    viewBtnLeftScan = null;
    viewLayoutJunkClean.setOnClickListener(null);
    viewLayoutJunkClean = null;
  }
}
