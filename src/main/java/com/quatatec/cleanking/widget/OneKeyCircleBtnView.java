/*
 * Holds its children as a FrameLayout with no click or drawing code of its own; the home fragment
 * keeps it as view_lottie_top.
 */
package com.quatatec.cleanking.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The round one-key clean button area of the home screen.
 */
public class OneKeyCircleBtnView extends FrameLayout {

    public OneKeyCircleBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
