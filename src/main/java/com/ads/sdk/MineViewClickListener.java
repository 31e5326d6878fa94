/*
 * Butter Knife's debouncing base drops rapid repeat clicks, then calls doClick. doClick hands the
 * view to the fragment, which branches on the view's id.
 */
package com.ads.sdk;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.quatatec.cleanking.ui.newclean.fragment.MineFragment;
import com.quatatec.cleanking.ui.newclean.fragment.MineFragment_ViewBinding;

/**
 * A click on any target of the mine tab: calls onViewClicked with the clicked view.
 */
public class MineViewClickListener extends DebouncingOnClickListener {

    public final MineFragment target;

    public MineViewClickListener(MineFragment_ViewBinding binding, MineFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onViewClicked(view);
    }
}
