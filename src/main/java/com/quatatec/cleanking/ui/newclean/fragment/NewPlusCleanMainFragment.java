/*
 * Inflates the home layout, binds it with ButterKnife and then asks the app server for the home
 * recommend entries. The reply goes to a HomeRecommendCallback that is given this fragment, so it
 * can reach the view fields and operateUrl1 through the fragment. nowClean, showGoldEggAnimation
 * and refreshMedalEvent are not called within this class and act only on views it already holds.
 */
package com.quatatec.cleanking.ui.newclean.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ads.sdk.HomeRecommendCallback;
import com.ads.sdk.TrackingConstants;
import com.airbnb.lottie.LottieAnimationView;
import com.quatatec.cleanking.R;
import com.quatatec.cleanking.api.ApiClient;
import com.quatatec.cleanking.ui.main.bean.HomeRecommendEntity;
import com.quatatec.cleanking.ui.newclean.activity.NowCleanActivity;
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
import com.quatatec.statistic.xnplus.NPHelper;

import java.util.Collections;

/**
 * The home tab. Its medal, coin and charge entries start hidden; the home recommend entries that
 * the app server lists reveal them.
 */
public class NewPlusCleanMainFragment extends Fragment {

    /**
     * These fields are public, so another class that is given this fragment, such as the recommend
     * callback, can read and change them directly.
     */
    public OneKeyCircleBtnView view_lottie_top;
    public HomeMainTableView homeMainTableView;
    public HomeToolTableView homeToolTableView;
    public RelativeLayout layoutCleanTop;
    public ViewGroup groupWithDraw;
    public TextView tvCoinNum;
    public ViewGroup groupHomeCoin;
    public LottieAnimationView imageHomeCoin;
    public ViewGroup groupHomeMedal;
    public CommonTitleLayout commonTitleLayout;
    public View homeRedPoint;
    public ImageView imageHomeMedal;
    public TextView text_home_medal;
    public TextView textHomeCoin;
    public FrameLayout groupHomePocketPop;
    public LottieAnimationView homePocketWait;
    public TextView textHomePocketPop;
    public HomeChargeCardView charge_card_view;
    public RedRainPullLayout redRainLayout;
    public RedTopPendant redTopPendant;
    public LottieAnimationView lottie;
    public LottieAnimationView homePocketPop;
    public FrameLayout adLayoutOne;
    public FrameLayout adLayoutTwo;
    public FrameLayout adLayoutThree;
    public ObservableScrollView mScrollView;
    public CardViewOne cardSecurity;
    public ClearCardView clear_card_video;
    public ClearCardView clear_card_image;
    public ClearCardView clear_card_sound;
    public ImageView bxmContainer;
    public TextView tvTitle;
    public ChargePendantView viewChargePendant;

    /** The medal entry's link, from the server's opearte_page_top1 entry. */
    public String operateUrl1;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_plus_clean_main, container, false);
        // bind needs the inflated view, so it runs before the view is returned; the Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request runs once per created view, not once per fragment. MainActivity hides this
        // tab instead of removing it, so switching tabs sends no new request, but a recreated view
        // does. This call adds no form fields.
        ApiClient.post(requireContext(), "home/recommend", Collections.emptyMap(),
                HomeRecommendEntity.class, new HomeRecommendCallback(this));
    }

    /** The one-key clean button: reported, then the clean flow opens. */
    public void nowClean() {
        NPHelper.INSTANCE.click(TrackingConstants.Home.PAGE, TrackingConstants.Home.CLEAN_CLICK, TrackingConstants.Home.CLEAN_CLICK_DESC);
        // getActivity() is the Intent's context, so this needs the fragment to be attached when it
        // is called.
        startActivity(new Intent(getActivity(), NowCleanActivity.class));
    }

    public void showGoldEggAnimation() {
        // This needs the view to be bound, because imageHomeCoin is only reachable between
        // onCreateView and onDestroyView.
        imageHomeCoin.playAnimation();
    }

    /** The red point shows while the medal entry is visible. */
    public void refreshMedalEvent(Object event) {
        // Any visibility other than VISIBLE, INVISIBLE included, hides the red point; for example,
        // a GONE medal group gives a GONE red point.
        homeRedPoint.setVisibility(groupHomeMedal.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
