/*
 * Lays out its children by RelativeLayout rules only; its one constructor is the inflation
 * constructor that takes XML attributes.
 */
package com.quatatec.cleanking.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The title bar of a screen.
 */
public class CommonTitleLayout extends RelativeLayout {

    public CommonTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
