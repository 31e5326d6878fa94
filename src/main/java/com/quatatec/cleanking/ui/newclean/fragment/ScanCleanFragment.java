/*
 * Shows the cleaning screen that CleanFragment swaps in, binding its views with ButterKnife and
 * giving the back text a click that finishes the hosting activity. The swap left no back stack
 * entry, so finishing ends the whole clean flow and returns to whatever started NowCleanActivity.
 */
package com.quatatec.cleanking.ui.newclean.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.quatatec.cleanking.R;
import com.quatatec.cleanking.widget.FuturaRoundTextView;

/**
 * The cleaning screen; its back closes the clean flow.
 */
public class ScanCleanFragment extends Fragment {

    public TextView tv_back;
    public TextView iv_clean_bg01;
    public TextView iv_clean_bg02;
    public TextView iv_clean_bg03;
    public LottieAnimationView view_lottie_bottom;
    public LottieAnimationView view_lottie_top;
    public FuturaRoundTextView tv_clean_count;
    public FuturaRoundTextView tv_clean_unit;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scan_clean, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The listener is set after bind, because tv_back is null until ButterKnife fills it.
        tv_back.setOnClickListener(v -> requireActivity().finish());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; the click listener goes with its view.
        unbinder.unbind();
    }
}
