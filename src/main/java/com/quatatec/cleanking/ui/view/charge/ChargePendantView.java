/*
 * A FrameLayout subclass with only the inflation constructor, so its look and children come
 * entirely from layout XML.
 */
package com.quatatec.cleanking.ui.view.charge;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The home screen's charge privilege pendant.
 */
public class ChargePendantView extends FrameLayout {

    public ChargePendantView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
