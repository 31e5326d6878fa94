/*
 * A FrameLayout with no added behaviour, created through the constructor that layout inflation
 * uses with XML attributes.
 */
package com.quatatec.cleanking.ui.view.redrain;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The home screen's red envelope pendant.
 */
public class RedTopPendant extends FrameLayout {

    public RedTopPendant(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
