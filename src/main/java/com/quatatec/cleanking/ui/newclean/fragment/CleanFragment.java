/*
 * Shows the clean list inside NowCleanActivity and routes its two clicks. ButterKnife binds the
 * layout in onCreateView and releases it in onDestroyView. Clicks arrive through viewClick: the
 * back icon closes the activity, and the clean view reports the click and swaps this fragment for
 * ScanCleanFragment in the same container.
 */
package com.quatatec.cleanking.ui.newclean.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ads.sdk.TrackingConstants.CleanScanResult;
import com.airbnb.lottie.LottieAnimationView;
import com.quatatec.cleanking.R;
import com.quatatec.statistic.xnplus.NPHelper;

/**
 * The clean list: the junk found (none in this version, so 0 B) and the button that cleans it.
 */
public class CleanFragment extends Fragment {

    public ExpandableListView mExpandableListView;
    public TextView doJunkClean;
    public TextView ivCleanBg03;
    public TextView ivCleanBg02;
    public TextView ivCleanBg01;
    public RelativeLayout relCleanContent;
    public LottieAnimationView viewLottieBottom;
    public LottieAnimationView viewLottieTop;
    public ImageView btnLeftScan;
    public AppCompatTextView tvCleanCount;
    public TextView tvCleanUnit;
    public RelativeLayout layoutShowList;
    public Toolbar cleanToolbar;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clean, container, false);
        // The returned Unbinder is kept so onDestroyView can release the bound views, because the
        // fragment object can outlive its view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public void viewClick(View view) {
        // Ids other than the two checked here fall through and do nothing.
        if (view.getId() == R.id.btn_left_scan) {
            requireActivity().finish();
        } else if (view.getId() == R.id.layout_junk_clean) {
            NPHelper.INSTANCE.click(CleanScanResult.PAGE, CleanScanResult.CLEAN_CLICK, CleanScanResult.CLEAN_CLICK_DESC);
            // The replace is not added to the back stack, so pressing back on the cleaning screen
            // leaves the activity instead of returning to this list.
            getParentFragmentManager().beginTransaction()
                    .replace(R.id.clean_container, new ScanCleanFragment())
                    .commit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
