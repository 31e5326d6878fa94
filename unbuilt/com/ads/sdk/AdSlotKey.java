/*
 * Describes an ad slot by four integer ids and builds a dash-joined string key from three of them.
 * Both constructors compute needsFallback through AdUtils.isSupported and only then call buildKey,
 * so key is set before the object is handed out. equals and hashCode use all four ids, while key
 * leaves out levelId.
 */
package com.ads.sdk;

import android.graphics.PointF;

/**
 * 广告位信息model
 */

public class AdSlotKey implements Cloneable {

    public final int categoryId;
    public final int subId;
    public final int typeId;
    public final int levelId;
    public final boolean needsFallback;

    public PointF anchor;
    public int status = 0;

    public String key;

    public int lastIndex = -1;

    public boolean selected = false;

    public AdSlotKey(int category, int subId, int type, int levelId) {
        this.categoryId = category;
        this.subId = subId;
        this.typeId = type;
        this.levelId = levelId;
        // Must be assigned before buildKey, which reads it. Being final, it can only be set here
        // in the constructor.
        needsFallback = !AdUtils.isSupported(categoryId, this.subId, typeId);
        buildKey();
    }

    /**
     * Copies the ids, the anchor (the same PointF reference, not a new point) and status. It does
     * not copy key, lastIndex or selected, so lastIndex goes back to -1 and selected to false,
     * while needsFallback and key are worked out again.
     */
    public AdSlotKey(AdSlotKey source) {
        this.categoryId = source.categoryId;
        this.subId = source.subId;
        this.typeId = source.typeId;
        this.levelId = source.levelId;
        this.anchor = source.anchor;
        this.status = source.status;
        needsFallback = !AdUtils.isSupported(categoryId, subId, typeId);
        buildKey();
    }

    public AdSlotKey copy() {
        return new AdSlotKey(this);
    }

    public void buildKey() {
        StringBuilder builder = new StringBuilder();
        builder.append(categoryId).append("-")
                .append(subId).append("-")
                .append(typeId);
        // Example: ids 2, 5 and 3 give the key 2-5-3, or 2-5-3-1 when needsFallback is true and
        // DebugFlags.mode is 1.
        if (needsFallback && DebugFlags.mode == 1) {
            builder.append("-").append(1);
        }
        this.key = builder.toString();
    }

    public String getKey() {
        return this.key;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof AdSlotKey)) {
            return false;
        }

        AdSlotKey m = (AdSlotKey) obj;
        if (this.categoryId == m.categoryId
                && this.subId == m.subId
                && this.typeId == m.typeId
                && this.levelId == m.levelId) {
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Matches equals because both use the same four fields. Example: ids 1, 2, 3 and 4 give 7
        // + 22 + 39 + 4 = 72.
        return this.categoryId * 7 + this.subId * 11 + this.typeId * 13 + this.levelId;
    }

    @Override
    public String toString() {
        String sb = categoryId + "-" +
                subId + "-" +
                typeId + "-" +
                levelId;
        return sb;
    }
}
