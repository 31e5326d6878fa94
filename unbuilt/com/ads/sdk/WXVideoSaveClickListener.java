/*
 * A ButterKnife DebouncingOnClickListener that forwards each click passing its debounce to the
 * fragment's onClickView, together with the clicked view. The binding is stored next to the
 * fragment, but doClick reads only the fragment.
 */
package com.ads.sdk;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.quatatec.cleanking.ui.main.fragment.WXVideoSaveListFragment;
import com.quatatec.cleanking.ui.main.fragment.WXVideoSaveListFragment_ViewBinding;

public class WXVideoSaveClickListener extends DebouncingOnClickListener {
    public final WXVideoSaveListFragment fragment;
    public final WXVideoSaveListFragment_ViewBinding binding;

    public WXVideoSaveClickListener(WXVideoSaveListFragment_ViewBinding binding, WXVideoSaveListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickView(view);
    }
}
