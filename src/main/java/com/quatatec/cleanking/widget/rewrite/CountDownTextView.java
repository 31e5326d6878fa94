/*
 * Disables the text view and counts down once per second from the given number of seconds, writing
 * each remaining second through the count_down string. When the count ends, it restores the text
 * that showed at the call and enables the view again.
 */
package com.quatatec.cleanking.widget.rewrite;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.quatatec.cleanking.R;

/**
 * A code button that, once started, shows the seconds left and is disabled until they run out.
 */
public class CountDownTextView extends AppCompatTextView {

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startCountDown(int seconds) {
        CharSequence idleText = getText();
        setEnabled(false);
        new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so the first tick shows the full count: a tick with 59,400 ms left
                // shows (59,400 + 999) / 1000 = 60, not 59.
                setText(getContext().getString(R.string.count_down, (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                setText(idleText);
                setEnabled(true);
            }
        }.start();
    }
}
