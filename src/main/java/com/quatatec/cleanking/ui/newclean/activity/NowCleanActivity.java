/*
 * Starts the clean flow with CleanFragment in clean_container; CleanFragment later replaces itself
 * there with ScanCleanFragment.
 */
package com.quatatec.cleanking.ui.newclean.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quatatec.cleanking.R;
import com.quatatec.cleanking.ui.newclean.fragment.CleanFragment;

/**
 * Hosts the clean flow: the clean list first, then the cleaning screen.
 */
public class NowCleanActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_now_clean);
        // This runs only on a fresh start: after recreation the fragment manager restores
        // whichever fragment was in the container, and adding another would stack a second one on
        // top of it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.clean_container, new CleanFragment())
                    .commit();
        }
    }
}
