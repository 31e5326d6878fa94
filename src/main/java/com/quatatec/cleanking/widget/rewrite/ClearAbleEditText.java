/*
 * Adds no code to AppCompatEditText; its single constructor is the one used when it is inflated
 * from layout XML.
 */
package com.quatatec.cleanking.widget.rewrite;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An input field of the bind-phone screen.
 */
public class ClearAbleEditText extends AppCompatEditText {

    public ClearAbleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
