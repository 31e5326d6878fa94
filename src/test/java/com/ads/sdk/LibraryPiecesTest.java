/*
 * Checks small classes of this package in isolation under Robolectric: a center crop on a real
 * bitmap, a chain of transformations that frees what it made in between, a parser for a package
 * message, an ordinal map for JavaTypeFlexibility and an enum lookup by name. Text and Append are
 * test doubles that record their own recycling and every resource they create, so the chain's
 * bookkeeping can be read back.
 */
package com.ads.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

/**
 * Native graphics make setPixel and getPixel act on real pixel data, which the crop test reads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryPiecesTest {

    @Test
    public void centerCropKeepsTheMiddleOfAWideBitmap() {
        // 300x100: red, green, blue thirds; a 100x100 center crop is all green.
        Bitmap wide = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 100; y++) {
                wide.setPixel(x, y, x < 100 ? Color.RED : x < 200 ? Color.GREEN : Color.BLUE);
            }
        }
        // Filling 100x100 from 300x100 needs no scaling, only a cut of the width to the middle 100
        // columns, x 100 to 199, which are all green.
        Bitmap cropped = new CenterCropTransformation().transform(new BitmapPoolAdapter(), wide, 100, 100);
        assertEquals(100, cropped.getWidth());
        assertEquals(100, cropped.getHeight());
        for (int[] corner : new int[][]{{1, 1}, {98, 1}, {1, 98}, {98, 98}}) {
            assertEquals(Color.GREEN, cropped.getPixel(corner[0], corner[1]));
        }
    }

    @Test
    public void multiTransformationAppliesInOrderAndRecyclesIntermediates() {
        Text original = new Text("x");
        List<Text> made = new ArrayList<>();
        MultiTransformation<String> both = new MultiTransformation<>(new Append("a", made), new Append("b", made));
        // x goes through Append a to give xa, which is made[0], and then through Append b to give
        // xab, which is made[1]; only xa sits between the two steps.
        Resource<String> result = both.transform(null, original, 1, 1);
        assertEquals("xab", result.get());
        assertTrue("the intermediate is recycled", made.get(0).recycled);
        assertTrue("the original and the result stay", !original.recycled && !made.get(1).recycled);
    }

    @Test
    public void multiTransformationRefusesNone() {
        // An empty list of transformations is refused when the chain is built, not when it is
        // used.
        assertThrows(IllegalArgumentException.class, () -> new MultiTransformation<String>(Collections.emptyList()));
    }

    @Test
    public void packageParserReadsBackAWrittenPackage() throws Exception {
        // a package holding one function (field 3) whose name index is 7
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // CodedOutputStream buffers its output, here in 16 bytes, so flush is needed before the
        // bytes are read back.
        CodedOutputStream out = CodedOutputStream.newInstance(written, 16);
        // setName takes an index into a name table, not a string; the test only checks that 7
        // comes back unchanged.
        out.writeMessage(3, ProtoBuf.Function.newBuilder().setName(7).build());
        out.flush();
        ProtoBuf.Package read = new PackageProtoParser().parseFrom(new ByteArrayInputStream(written.toByteArray()), ExtensionRegistryLite.newInstance());
        assertEquals(1, read.getFunctionCount());
        assertEquals(7, read.getFunction(0).getName());
    }

    @Test
    public void packageParserRefusesMalformedBytes() {
        byte[] truncated = {0x1a, 0x05, 0x10};
        // Parsing the bytes in truncated must throw InvalidProtocolBufferException rather than
        // return a partial package.
        assertThrows(InvalidProtocolBufferException.class, () -> new PackageProtoParser().parseFrom(new ByteArrayInputStream(truncated), ExtensionRegistryLite.newInstance()));
    }

    @Test
    public void flexibilitySwitchMapNumbersEachConstant() {
        // The map is indexed by ordinal and gives 1, 2 and 3 for the three constants, so each
        // constant has its own case number.
        int[] map = JavaTypeFlexibilityMapping.SWITCH_MAP;
        assertEquals(1, map[JavaTypeFlexibility.FLEXIBLE_LOWER_BOUND.ordinal()]);
        assertEquals(2, map[JavaTypeFlexibility.FLEXIBLE_UPPER_BOUND.ordinal()]);
        assertEquals(3, map[JavaTypeFlexibility.INFLEXIBLE.ordinal()]);
    }

    @Test
    public void enumValueHelperFindsAConstantAndRefusesAWrongName() {
        assertSame(Thread.State.BLOCKED, EnumValueHelper.valueOf(Thread.State.class, "BLOCKED"));
        // Matching is by exact name, so the lower-case spelling of an existing constant is
        // refused.
        assertThrows(IllegalArgumentException.class, () -> EnumValueHelper.valueOf(Thread.State.class, "blocked"));
    }

    /** A text resource that remembers being recycled. */
    private static final class Text implements Resource<String> {
        final String value;
        boolean recycled;

        Text(String value) {
            this.value = value;
        }

        @Override
        public Class<String> getResourceClass() {
            return String.class;
        }

        @Override
        public String get() {
            return value;
        }

        @Override
        public int getSize() {
            return value.length();
        }

        @Override
        public void recycle() {
            // Only sets the flag, so the test can ask afterwards which texts were freed.
            recycled = true;
        }
    }

    /** Appends a suffix, keeping each resource it makes. */
    private static final class Append implements Transformation<String> {
        final String suffix;
        final List<Text> made;

        Append(String suffix, List<Text> made) {
            this.suffix = suffix;
            this.made = made;
        }

        @Override
        public Resource<String> transform(android.content.Context context, Resource<String> resource, int w, int h) {
            // Each call makes a new Text rather than changing its input, so the chain has an
            // intermediate to free.
            Text text = new Text(resource.get() + suffix);
            made.add(text);
            return text;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            // Only the suffix goes into the key, so two Append with the same suffix give the same
            // key; getBytes uses the platform's default charset.
            messageDigest.update(suffix.getBytes());
        }
    }
}
