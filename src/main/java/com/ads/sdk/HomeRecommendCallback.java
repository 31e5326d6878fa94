/*
 * Handles the result of the home recommendation request by walking the returned entries and
 * switching on each entry's position code to reveal and fill widgets on the main cleaning
 * fragment. It writes the fragment's fields directly, so it expects the fragment's views to be
 * bound when it runs. Both failure callbacks do no UI work; the message variant defers to the
 * interface's default.
 */
package com.ads.sdk;

import android.view.View;

import com.quatatec.cleanking.ui.main.bean.HomeRecommendEntity;
import com.quatatec.cleanking.ui.main.bean.HomeRecommendListEntity;
import com.quatatec.cleanking.ui.newclean.fragment.NewPlusCleanMainFragment;
import com.quatatec.cleanking.ui.newclean.interfice.RequestResultListener;
import com.quatatec.statistic.xnplus.NPHelper;

/**
 * desc   :具体的实现类
 */
public class HomeRecommendCallback implements RequestResultListener {

    public final NewPlusCleanMainFragment fragment;

    public HomeRecommendCallback(NewPlusCleanMainFragment newPlusCleanMainFragment) {
        fragment = newPlusCleanMainFragment;
    }

    @Override
    public void requestSuccess(Object obj) {
        if (obj != null) {
            // A null result is ignored; any other type than HomeRecommendEntity makes this cast
            // throw ClassCastException.
            HomeRecommendEntity homeRecommendEntity = (HomeRecommendEntity) obj;
            if (homeRecommendEntity.getData() != null && homeRecommendEntity.getData().size() > 0) {
                for (HomeRecommendListEntity entity : homeRecommendEntity.getData()) {
                    // Each entry is tested against three position codes in turn; an entry matching
                    // none of them is skipped.
                    if (entity.getPositionCode().equals("opearte_page_top1")) {//领章
                        fragment.groupHomeMedal.setVisibility(View.VISIBLE);
                        // The link URL is kept on the fragment, and the icon and label are applied
                        // only when present, so missing values leave the existing widgets
                        // untouched.
                        fragment.operateUrl1 = entity.getLinkUrl();
                        if (entity.getIconUrl() != null) {
                            ImageLoader.load(fragment.getActivity(), entity.getIconUrl(), fragment.imageHomeMedal);
                        }
                        if (entity.getButtonName() != null) {
                            fragment.text_home_medal.setText(entity.getButtonName());
                        }
                        //刷新奖章
                        fragment.refreshMedalEvent(null);

                    } else if (entity.getPositionCode().equals("opearte_page_top3")) {//金币
                        fragment.groupHomeCoin.setVisibility(View.VISIBLE);
                        // An exposure event for the gold-egg entry is logged before its animation
                        // starts.
                        NPHelper.INSTANCE.show("home_page", "golden_eggs_show", "砸金蛋入口曝光");
                        fragment.showGoldEggAnimation();
                        if (entity.getButtonName() != null) {
                            fragment.textHomeCoin.setText(entity.getButtonName());
                        }
                    } else if (entity.getPositionCode().equals("opearte_page_charge")) {//充电特权
                        // This entry only reveals the pendant; none of its other fields are read.
                        fragment.viewChargePendant.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void requestFail() {

    }

    @Override
    public void requestFail(String msg) {
        RequestResultListener.super.requestFail(msg);
    }
}
