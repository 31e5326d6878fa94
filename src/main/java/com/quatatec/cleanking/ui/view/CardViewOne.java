/*
 * A FrameLayout with no behaviour of its own, built from layout XML through its attribute
 * constructor.
 */
package com.quatatec.cleanking.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The home screen's security card.
 */
public class CardViewOne extends FrameLayout {

    public CardViewOne(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
