/*
 * Chains Glide transformations so that each one receives the resource produced by the previous
 * one, all at the same target size. Equality, hash code and disk cache key all come from the
 * contained transformations, so two instances match only when their collections are equal. The
 * cache key covers each member in iteration order. Both constructors reject an empty set.
 */
package com.ads.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;

/**
 * 多重{@link Transformation}实现，按顺序对{@link Resource}依次应用每一个变换。
 *
 * <p>注意，多重变换{@link Collection}不能是空的。应用于{@link Resource}的变换顺序取决于{@link java.util.Collection#iterator()}中实现的迭代顺序。
 *
 * @param <T> {@link Resource}中封装的数据/类型对象的类型。
 */
public class MultiTransformation<T> implements Transformation<T> {

    public final Collection<? extends Transformation<T>> transformations;

    /**
     * 构造函数。
     *
     *
     * @param transformations 构成复合变换的变换集合。
     */
    @SafeVarargs
    public MultiTransformation(@NonNull Transformation<T>... transformations) {
        if (transformations.length == 0) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        // Arrays.asList wraps the caller's array rather than copying it.
        this.transformations = Arrays.asList(transformations);
    }
    @Override
    @NonNull
    public Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource,
                                       int outWidth, int outHeight) {
        // For example, with A then B on original R: A returns R1; B returns R2, and R1 is recycled
        // because it is neither R nor R2. The caller keeps ownership of R.
        Resource<T> previous = resource;
        for (Transformation<T> transformation : transformations) {
            Resource<T> transformed = transformation.transform(context, previous, outWidth, outHeight);
            // 回收既不是原始资源也不是本次结果的中间资源
            if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) {
                previous.recycle();
            }

            previous = transformed;
        }
        return previous;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof MultiTransformation) {
            MultiTransformation<?> other = (MultiTransformation<?>) o;
            return transformations.equals(other.transformations);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return transformations.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest hasher) {
        // Order matters here: the same members in another order give a different key.
        for (Transformation<T> transformation : transformations) {
            transformation.updateDiskCacheKey(hasher);
        }
    }


    /**
     * @param transformations 作为当前复合的一部分应用于获取的资源的变换集合。
     */
    public MultiTransformation(@NonNull Collection<? extends Transformation<T>> transformations) {
        if (transformations.isEmpty()) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        // The collection is kept by reference, so later changes by the caller change both the
        // output and the cache keys.
        this.transformations = transformations;
    }
}
