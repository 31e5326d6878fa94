/*
 * Glide transformation that center-crops bitmaps to the requested size and carries a fixed string
 * ID, so every instance counts as the same transformation for memory and disk caching.
 */
package com.ads.sdk;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class CenterCropTransformation extends BitmapTransformation {

    public static final String ID = "com.bumptech.glide.load.resource.bitmap.CenterCrop";
    /**
     * Encoded once with Glide's key charset; these bytes are the whole contribution to the disk
     * cache key.
     */
    public static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth,
                               int outHeight) {
        // Scales the bitmap so it covers outWidth by outHeight, then trims the centered overflow,
        // using pooled bitmaps where possible.
        return TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CenterCropTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
