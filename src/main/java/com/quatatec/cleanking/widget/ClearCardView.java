/*
 * One class serves all three cards. It adds nothing to FrameLayout, so any difference between the
 * cards comes from layout XML.
 */
package com.quatatec.cleanking.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A home card for one kind of file to clean (video, image, sound).
 */
public class ClearCardView extends FrameLayout {

    public ClearCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
