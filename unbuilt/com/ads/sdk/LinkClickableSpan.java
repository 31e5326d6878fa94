/*
 * Text span that forwards clicks to its callback, or does nothing when none was given. It draws
 * the linked text in the theme's link color with no underline.
 */
package com.ads.sdk;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 文本链接点击span
 */
public final class LinkClickableSpan extends ClickableSpan {

    public final LinkClickCallback modelSpan;

    public LinkClickableSpan(LinkClickCallback modelSpan) {
        this.modelSpan = modelSpan;
    }

    @Override
    public void onClick(View widget) {
        if (modelSpan != null) {
            modelSpan.onLinkClick();
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Super applies the default link styling first, so the two calls after it take precedence
        // for color and underline.
        super.updateDrawState(ds);
        ds.setColor(ThemeConfig.getInstance().getLinkColor());
        ds.setUnderlineText(false);
    }
}
