/*
 * Maps each JavaTypeFlexibility constant's ordinal to a fixed case number from 1 to 3, filled once
 * in the static initializer, so a switch can branch on stable numbers; ordinals not listed stay 0.
 */
package com.ads.sdk;

import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility;

/**
 * Switch table mapping {@link JavaTypeFlexibility} constants to case indices.
 */
public final class JavaTypeFlexibilityMapping {
    public static final int[] SWITCH_MAP = new int[JavaTypeFlexibility.values().length];

    static {
        SWITCH_MAP[JavaTypeFlexibility.FLEXIBLE_LOWER_BOUND.ordinal()] = 1;
        SWITCH_MAP[JavaTypeFlexibility.FLEXIBLE_UPPER_BOUND.ordinal()] = 2;
        SWITCH_MAP[JavaTypeFlexibility.INFLEXIBLE.ordinal()] = 3;
    }
}
