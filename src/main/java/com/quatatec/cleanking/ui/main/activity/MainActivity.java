/*
 * Holds the two bottom tabs and swaps the home and mine fragments in one container. Both tab
 * clicks go through onTabClicked, which reports the click and then calls showTab. showTab builds
 * one transaction in which showOrHide adds, shows or hides each fragment by its tag, commits it at
 * once and recolours both tabs.
 */
package com.quatatec.cleanking.ui.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ads.sdk.TrackingConstants;
import com.quatatec.cleanking.R;
import com.quatatec.cleanking.ui.newclean.fragment.MineFragment;
import com.quatatec.cleanking.ui.newclean.fragment.NewPlusCleanMainFragment;
import com.quatatec.statistic.xnplus.NPHelper;

/**
 * The launcher: a content area and two bottom tabs, home (clean) and mine.
 */
public class MainActivity extends AppCompatActivity {

    private TextView tabHome;
    private TextView tabMine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabHome = findViewById(R.id.tab_home);
        tabMine = findViewById(R.id.tab_mine);
        tabHome.setOnClickListener(this::onTabClicked);
        tabMine.setOnClickListener(this::onTabClicked);
        // On recreation the fragment manager restores the fragments and their shown or hidden
        // state by itself, so a first tab is chosen only on a fresh start.
        if (savedInstanceState == null) {
            showTab(R.id.tab_home);
        }
    }

    private void onTabClicked(View v) {
        if (v.getId() == R.id.tab_home) {
            NPHelper.INSTANCE.click(TrackingConstants.Home.PAGE, TrackingConstants.Home.CLEAN_TAB_CLICK, TrackingConstants.Home.CLEAN_TAB_CLICK_DESC);
        } else {
            NPHelper.INSTANCE.click(TrackingConstants.Home.PAGE, TrackingConstants.Home.MY_TAB_CLICK, TrackingConstants.Home.MY_TAB_CLICK_DESC);
        }
        showTab(v.getId());
    }

    /** Each tab's fragment is added once and then shown or hidden, so its state stays. */
    private void showTab(int tabId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        showOrHide(transaction, "home", tabId == R.id.tab_home, NewPlusCleanMainFragment.class);
        showOrHide(transaction, "mine", tabId == R.id.tab_mine, MineFragment.class);
        // commitNow runs the transaction before returning, so a fragment just added is found by
        // its tag on the next tab switch.
        transaction.commitNow();
        tabHome.setTextColor(ContextCompat.getColor(this, tabId == R.id.tab_home ? R.color.tab_selected : R.color.tab_normal));
        tabMine.setTextColor(ContextCompat.getColor(this, tabId == R.id.tab_mine ? R.color.tab_selected : R.color.tab_normal));
    }

    private void showOrHide(FragmentTransaction transaction, String tag, boolean shown, Class<? extends Fragment> type) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        // A fragment is added on the first switch that shows it and is never added just to be
        // hidden. For example, the first launch adds home only, the first mine tap hides home and
        // adds mine, and later taps only show and hide the two.
        if (fragment == null) {
            if (shown) {
                transaction.add(R.id.main_container, type, null, tag);
            }
        } else if (shown) {
            transaction.show(fragment);
        } else {
            transaction.hide(fragment);
        }
    }
}
