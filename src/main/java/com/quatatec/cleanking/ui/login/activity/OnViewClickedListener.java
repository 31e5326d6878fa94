/*
 * A single debounced listener forwards every bound click to onViewClicked, where the activity
 * branches on the view id. The base class drops rapid repeat clicks.
 */
package com.quatatec.cleanking.ui.login.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A click on the bind-phone screen's code, bind or close view: calls onViewClicked with it.
 */
public class OnViewClickedListener extends DebouncingOnClickListener {

    public final BindPhoneManualActivity target;

    public OnViewClickedListener(BindPhoneManualActivity_ViewBinding binding, BindPhoneManualActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onViewClicked(view);
    }
}
