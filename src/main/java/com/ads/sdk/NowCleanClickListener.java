/*
 * Butter Knife's debouncing base drops rapid repeat clicks, then calls doClick. doClick starts the
 * fragment's clean with no arguments, whichever view was clicked.
 */
package com.ads.sdk;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.quatatec.cleanking.ui.newclean.fragment.NewPlusCleanMainFragment;
import com.quatatec.cleanking.ui.newclean.fragment.NewPlusCleanMainFragment_ViewBinding;

/**
 * The home screen's one-key clean click: calls nowClean().
 */
public class NowCleanClickListener extends DebouncingOnClickListener {

    public final NewPlusCleanMainFragment target;

    public NowCleanClickListener(NewPlusCleanMainFragment_ViewBinding binding, NewPlusCleanMainFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.nowClean();
    }
}
