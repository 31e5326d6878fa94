/*
 * Butter Knife click listener that sends each click to the activity's onClickView. Its
 * DebouncingOnClickListener base filters out rapid repeated clicks before doClick runs.
 */
package com.ads.sdk;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.quatatec.cleanking.ui.tool.qq.activity.QQCleanFileActivity;
import com.quatatec.cleanking.ui.tool.qq.activity.QQCleanFileActivity_ViewBinding;

public class QQCleanFileClickListener extends DebouncingOnClickListener{

    public final QQCleanFileActivity_ViewBinding binding;
    public final QQCleanFileActivity activity;

    public QQCleanFileClickListener(QQCleanFileActivity_ViewBinding binding, QQCleanFileActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClickView(v);
    }
}
