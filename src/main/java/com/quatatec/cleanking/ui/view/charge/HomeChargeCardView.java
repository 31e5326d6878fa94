/*
 * Adds nothing beyond FrameLayout: the single constructor passes the context and XML attributes
 * straight to the superclass.
 */
package com.quatatec.cleanking.ui.view.charge;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The home screen's charge card.
 */
public class HomeChargeCardView extends FrameLayout {

    public HomeChargeCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
