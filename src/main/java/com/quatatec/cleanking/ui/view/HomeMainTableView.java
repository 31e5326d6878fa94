/*
 * Behaves as a plain LinearLayout; its one constructor takes the context and XML attributes that
 * inflation supplies.
 */
package com.quatatec.cleanking.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The home screen's main function table.
 */
public class HomeMainTableView extends LinearLayout {

    public HomeMainTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
