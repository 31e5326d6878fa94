/*
 * Adds nothing to ScrollView; its only constructor is the one that layout inflation calls with the
 * XML attributes.
 */
package com.quatatec.cleanking.ui.newclean.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The home screen's scrolling content.
 */
public class ObservableScrollView extends ScrollView {

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
