/*
 * Resolves an enum constant by name from a wildcard enum class; an unknown name throws
 * IllegalArgumentException.
 */
package com.ads.sdk;

public class EnumValueHelper {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object valueOf(Class<? extends Enum<?>> c, String value) {
        return Enum.valueOf((Class) c, value);
    }

}
