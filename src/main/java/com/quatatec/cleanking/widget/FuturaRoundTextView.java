/*
 * Behaves as an AppCompatTextView; nothing here sets a typeface, so its look comes from the layout
 * and the theme.
 */
package com.quatatec.cleanking.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text of the clean totals.
 */
public class FuturaRoundTextView extends AppCompatTextView {

    public FuturaRoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
