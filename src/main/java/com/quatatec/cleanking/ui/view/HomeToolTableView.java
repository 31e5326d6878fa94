/*
 * Adds nothing to LinearLayout, so its children are laid out by the orientation set in the layout
 * XML.
 */
package com.quatatec.cleanking.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The home screen's tool table.
 */
public class HomeToolTableView extends LinearLayout {

    public HomeToolTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
