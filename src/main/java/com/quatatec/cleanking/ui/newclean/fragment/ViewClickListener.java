/*
 * Forwards a click on the clean list to CleanFragment.viewClick. DebouncingOnClickListener calls
 * doClick only for a click that does not follow another too closely, so a quick double tap acts
 * once.
 */
package com.quatatec.cleanking.ui.newclean.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A click on the clean list's back or clean view: calls viewClick with the clicked view.
 */
public class ViewClickListener extends DebouncingOnClickListener {

    public final CleanFragment target;

    public ViewClickListener(CleanFragment_ViewBinding binding, CleanFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.viewClick(view);
    }
}
