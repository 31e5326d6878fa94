/*
 * Both public methods go through record, which reads the stored set for one key, copies it, adds
 * the name and writes the whole set back. Starting from a stored {"a"}, recordIgnore("b") leaves
 * {"a", "b"} under the "ignored" key.
 */
package com.ads.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.quatatec.cleanking.app.AppApplication;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Records the packages the user ignored or removed from the scan results, persisted in the
 * "virus_records" settings as the string sets "ignored" and "removed".
 */
public class VirusRecordHelper {

    public static final String SETTINGS = "virus_records";
    public static final String KEY_IGNORED = "ignored";
    public static final String KEY_REMOVED = "removed";

    public static void recordIgnore(String pkgName) {
        record(KEY_IGNORED, pkgName);
    }

    public static void recordRemoval(String pkgName) {
        record(KEY_REMOVED, pkgName);
    }

    private static void record(String key, String pkgName) {
        // Null names are dropped. A name that is already present changes nothing, because the set
        // holds each name once.
        if (pkgName == null) {
            return;
        }
        SharedPreferences records = AppApplication.getInstance().getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        // The set SharedPreferences returns must not be modified, so a new HashSet is built from
        // it; emptySet covers a key that was never written.
        Set<String> packages = new HashSet<>(records.getStringSet(key, Collections.emptySet()));
        packages.add(pkgName);
        // apply updates the in-memory settings at once and writes to disk in the background, so a
        // read right after already sees the name.
        records.edit().putStringSet(key, packages).apply();
    }
}
