/*
 * Wires a fragment's layout into the fragment itself. The constructor finds thirty-three required
 * views under source, casts each to the type its fragment field expects and assigns it straight
 * into that field. It then attaches one click listener to a separate view kept on this binding.
 * unbind reverses this by nulling every injected field on the fragment and removing the one
 * listener. A missing id or a wrong view type makes the constructor throw partway, so only a call
 * that completes fills every field. The constructor runs on the UI thread, and unbind can succeed
 * only once per binding.
 */
package com.quatatec.cleanking.ui.newclean.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ads.sdk.NowCleanClickListener;
import com.quatatec.cleanking.R;
import com.quatatec.cleanking.ui.newclean.view.ObservableScrollView;
import com.quatatec.cleanking.ui.view.CardViewOne;
import com.quatatec.cleanking.ui.view.HomeMainTableView;
import com.quatatec.cleanking.ui.view.HomeToolTableView;
import com.quatatec.cleanking.ui.view.charge.ChargePendantView;
import com.quatatec.cleanking.ui.view.charge.HomeChargeCardView;
import com.quatatec.cleanking.ui.view.redrain.RedRainPullLayout;
import com.quatatec.cleanking.ui.view.redrain.RedTopPendant;
import com.quatatec.cleanking.widget.ClearCardView;
import com.quatatec.cleanking.widget.CommonTitleLayout;
import com.quatatec.cleanking.widget.OneKeyCircleBtnView;

public class NewPlusCleanMainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; setting it to null marks the binding as cleared.
   */
  public NewPlusCleanMainFragment target;

  /**
   * Only the click target is kept here, because unbind must reach it to remove its listener. The
   * other views live in the fragment's own fields.
   */
  public View viewLottieTopCenter;

  @UiThread
  public NewPlusCleanMainFragment_ViewBinding(final NewPlusCleanMainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the id and casts the view to the given class. It throws,
    // naming the quoted field, if the view is missing or is of another type.
    target.view_lottie_top = Utils.findRequiredViewAsType(source, R.id.view_lottie_top, "field 'view_lottie_top'", OneKeyCircleBtnView.class);
    target.homeMainTableView = Utils.findRequiredViewAsType(source, R.id.home_main_table, "field 'homeMainTableView'", HomeMainTableView.class);
    target.homeToolTableView = Utils.findRequiredViewAsType(source, R.id.home_tool_table, "field 'homeToolTableView'", HomeToolTableView.class);
    target.layoutCleanTop = Utils.findRequiredViewAsType(source, R.id.layout_clean_top, "field 'layoutCleanTop'", RelativeLayout.class);
    target.groupWithDraw = Utils.findRequiredViewAsType(source, R.id.group_withDraw, "field 'groupWithDraw'", ViewGroup.class);
    target.tvCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_coin_num, "field 'tvCoinNum'", TextView.class);
    target.groupHomeCoin = Utils.findRequiredViewAsType(source, R.id.group_home_coin, "field 'groupHomeCoin'", ViewGroup.class);
    target.imageHomeCoin = Utils.findRequiredViewAsType(source, R.id.image_home_coin, "field 'imageHomeCoin'", LottieAnimationView.class);
    target.groupHomeMedal = Utils.findRequiredViewAsType(source, R.id.group_home_medal, "field 'groupHomeMedal'", ViewGroup.class);
    target.commonTitleLayout = Utils.findRequiredViewAsType(source, R.id.common_title_layout, "field 'commonTitleLayout'", CommonTitleLayout.class);
    // This view is looked up without a type, so the fragment receives a plain View and no cast can
    // fail here.
    target.homeRedPoint = Utils.findRequiredView(source, R.id.home_red_point, "field 'homeRedPoint'");
    target.imageHomeMedal = Utils.findRequiredViewAsType(source, R.id.image_home_medal, "field 'imageHomeMedal'", ImageView.class);
    target.text_home_medal = Utils.findRequiredViewAsType(source, R.id.tv_home_medal, "field 'text_home_medal'", TextView.class);
    target.textHomeCoin = Utils.findRequiredViewAsType(source, R.id.tv_home_coin, "field 'textHomeCoin'", TextView.class);
    target.groupHomePocketPop = Utils.findRequiredViewAsType(source, R.id.group_home_pocket_pop, "field 'groupHomePocketPop'", FrameLayout.class);
    target.homePocketWait = Utils.findRequiredViewAsType(source, R.id.home_pocket_wait, "field 'homePocketWait'", LottieAnimationView.class);
    target.textHomePocketPop = Utils.findRequiredViewAsType(source, R.id.text_home_pocket_pop, "field 'textHomePocketPop'", TextView.class);
    target.charge_card_view = Utils.findRequiredViewAsType(source, R.id.charge_card_view, "field 'charge_card_view'", HomeChargeCardView.class);
    target.redRainLayout = Utils.findRequiredViewAsType(source, R.id.redRainLayout, "field 'redRainLayout'", RedRainPullLayout.class);
    target.redTopPendant = Utils.findRequiredViewAsType(source, R.id.redTopPendant, "field 'redTopPendant'", RedTopPendant.class);
    target.lottie = Utils.findRequiredViewAsType(source, R.id.lottie, "field 'lottie'", LottieAnimationView.class);
    target.homePocketPop = Utils.findRequiredViewAsType(source, R.id.home_pocket_pop, "field 'homePocketPop'", LottieAnimationView.class);
    target.adLayoutOne = Utils.findRequiredViewAsType(source, R.id.ad_one, "field 'adLayoutOne'", FrameLayout.class);
    target.adLayoutTwo = Utils.findRequiredViewAsType(source, R.id.ad_two, "field 'adLayoutTwo'", FrameLayout.class);
    target.adLayoutThree = Utils.findRequiredViewAsType(source, R.id.ad_three, "field 'adLayoutThree'", FrameLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.layout_scroll, "field 'mScrollView'", ObservableScrollView.class);
    target.cardSecurity = Utils.findRequiredViewAsType(source, R.id.card_security, "field 'cardSecurity'", CardViewOne.class);
    target.clear_card_video = Utils.findRequiredViewAsType(source, R.id.clear_card_video, "field 'clear_card_video'", ClearCardView.class);
    target.clear_card_image = Utils.findRequiredViewAsType(source, R.id.clear_card_image, "field 'clear_card_image'", ClearCardView.class);
    target.clear_card_sound = Utils.findRequiredViewAsType(source, R.id.clear_card_sound, "field 'clear_card_sound'", ClearCardView.class);
    target.bxmContainer = Utils.findRequiredViewAsType(source, R.id.bxm_container_2, "field 'bxmContainer'", ImageView.class);
    // This id comes from the com.mob.adsdk library's R class rather than the app's own. The lookup
    // succeeds only if a view with that library id exists under source.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.mob.adsdk.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewChargePendant = Utils.findRequiredViewAsType(source, R.id.view_charge_pendant, "field 'viewChargePendant'", ChargePendantView.class);
    // The quoted text names the fragment method nowClean for error messages. The listener set
    // below is a NowCleanClickListener built from this binding and the fragment.
    view = Utils.findRequiredView(source, R.id.view_lottie_top_center, "method 'nowClean'");
    viewLottieTopCenter = view;
    view.setOnClickListener(new NowCleanClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fragment reachable after the field is cleared on the next lines.
    NewPlusCleanMainFragment target = this.target;
    // A second call finds the field already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the views be released while the fragment itself stays
    // alive. Any use of these fields after unbind sees null.
    target.view_lottie_top = null;
    target.homeMainTableView = null;
    target.homeToolTableView = null;
    target.layoutCleanTop = null;
    target.groupWithDraw = null;
    target.tvCoinNum = null;
    target.groupHomeCoin = null;
    target.imageHomeCoin = null;
    target.groupHomeMedal = null;
    target.commonTitleLayout = null;
    target.homeRedPoint = null;
    target.imageHomeMedal = null;
    target.text_home_medal = null;
    target.textHomeCoin = null;
    target.groupHomePocketPop = null;
    target.homePocketWait = null;
    target.textHomePocketPop = null;
    target.charge_card_view = null;
    target.redRainLayout = null;
    target.redTopPendant = null;
    target.lottie = null;
    target.homePocketPop = null;
    target.adLayoutOne = null;
    target.adLayoutTwo = null;
    target.adLayoutThree = null;
    target.mScrollView = null;
    target.cardSecurity = null;
    target.clear_card_video = null;
    target.clear_card_image = null;
    target.clear_card_sound = null;
    target.bxmContainer = null;
    target.tvTitle = null;
    target.viewChargePendant = null;

    // Removing the listener after the fields are nulled is safe in either order, because
    // viewLottieTopCenter is held by this binding, not by the fragment.
    viewLottieTopCenter.setOnClickListener(null);
    viewLottieTopCenter = null;
  }
}
