/*
 * A static shortcut to the shared LoadImageManager, which does the fetch and the display.
 */
package com.ads.sdk;

import android.content.Context;
import android.widget.ImageView;

/**
 * Shows the image at url in imageView once loaded; a failed load shows the fallback icon.
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView imageView) {
        LoadImageManager.getInstance().load(url, imageView);
    }
}
