/*
 * Runs ImageLoader.load under Robolectric against files in a temporary folder and checks what ends
 * up in an ImageView. A real PNG gives a bitmap, a missing file gives the clean_icon_apk drawable,
 * and a view whose tag changes before the load is handled gets nothing. Each test gets a new
 * instance, so view starts without a drawable every time.
 */
package com.ads.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.quatatec.cleanking.R;
import com.quatatec.cleanking.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * ImageLoader through LoadImageManager and the first commit's ImageLoadHandler.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final ImageView view = new ImageView(RuntimeEnvironment.getApplication());

    @Test
    public void aLoadedImageIsShown() throws Exception {
        File png = folder.newFile("icon.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 4x4 bitmap is enough to produce a valid PNG file that decodes back to a bitmap.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageLoader.load(view.getContext(), png.toURI().toString(), view);
        Screens.waitUntil("the image", () -> view.getDrawable() != null);
        assertTrue(view.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void aFailedLoadShowsTheFallbackIcon() throws Exception {
        ImageLoader.load(view.getContext(), new File(folder.getRoot(), "missing.png").toURI().toString(), view);
        Screens.waitUntil("the fallback", () -> view.getDrawable() != null);
        // getCreatedFromResId tells which resource made the drawable, so the fallback is checked
        // by its id rather than by its pixels.
        assertEquals(R.drawable.clean_icon_apk, shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aLoadTheViewNoLongerWantsIsDropped() throws Exception {
        AtomicBoolean tagRead = new AtomicBoolean();
        ImageView stale = new ImageView(RuntimeEnvironment.getApplication()) {
            @Override
            public Object getTag() {
                // the handler reads the tag when the load comes back
                tagRead.set(true);
                return super.getTag();
            }
        };
        // old.png is never written, so if the tag were left alone this load would fail and show
        // the fallback, as in the test above. The null drawable therefore shows that even the
        // fallback is dropped once the tag has changed.
        ImageLoader.load(stale.getContext(), new File(folder.getRoot(), "old.png").toURI().toString(), stale);
        stale.setTag("another");
        Screens.waitUntil("the load to be handled", tagRead::get);
        assertNull(stale.getDrawable());
    }
}
