/*
 * One shared instance runs every load. Each load tags the view with its URL, then downloads and
 * decodes on a worker thread. The result goes to the handler as an ImageEntity in message 0, so
 * the view is touched back on the handler's side and not on the worker.
 */
package com.ads.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads an image from its URL off the main thread and hands it to ImageLoadHandler, which shows
 * it if the view still wants that URL. Create it on the main thread.
 */
public class LoadImageManager {

    private static LoadImageManager instance;

    private final ImageLoadHandler handler = new ImageLoadHandler(this);
    /**
     * At most two downloads run at once; further loads wait in the pool's queue in order.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2);

    public static synchronized LoadImageManager getInstance() {
        if (instance == null) {
            instance = new LoadImageManager();
        }
        return instance;
    }

    public void load(String url, ImageView imageView) {
        // The tag names the image the view waits for; a later load for the same view replaces it.
        imageView.setTag(url);
        executor.execute(() -> {
            ImageEntity entity = new ImageEntity();
            entity.url = url;
            entity.imageView = imageView;
            // Network and decoding both happen here on the worker thread, so the caller never
            // blocks; any failure leaves bitmap null.
            entity.bitmap = decode(url);
            // The message has what 0 and the entity as obj; the entity carries the URL so that it
            // can be compared against the view's current tag.
            handler.obtainMessage(0, entity).sendToTarget();
        });
    }

    /**
     * A null URL, an I/O error (a malformed URL included) or a runtime error all give null, and
     * BitmapFactory also returns null for data it cannot decode.
     */
    private static Bitmap decode(String url) {
        if (url == null) {
            return null;
        }
        // try-with-resources closes the stream even when decoding throws.
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** A loaded image and the view it is for; bitmap is null when the load failed. */
    public static class ImageEntity {
        public Bitmap bitmap;
        public ImageView imageView;
        public String url;
    }
}
