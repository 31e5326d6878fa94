/*
 * Handles no touches of its own and lays out its children as a FrameLayout; it is built from
 * layout XML.
 */
package com.quatatec.cleanking.ui.view.redrain;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The home screen's pull-down red envelope rain area.
 */
public class RedRainPullLayout extends FrameLayout {

    public RedRainPullLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
