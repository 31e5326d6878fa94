/*
 * Part of the stand-in for the outside virus engine SDK (com.cyroza.engine). The verdicts, its
 * virus database, come from a settings file that a run names with the system property
 * "cyroza.verdicts": a JSON object from a package name or an .apk file name to
 * {"riskNames": [...], "complaintNames": [...], "appType": "...", "description": "...",
 * "virusName": "..."}. Without the property or the file nothing is flagged.
 */
package com.cyroza.engine;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

final class Verdicts {

    private static String loaded = "";
    private static JsonObject verdicts = new JsonObject();

    private Verdicts() {
    }

    /** Reads the settings file again; true when its verdicts differ from those held. */
    static synchronized boolean reload() {
        String path = System.getProperty("cyroza.verdicts");
        String text = "";
        if (path != null && new File(path).isFile()) {
            try {
                text = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
            } catch (IOException e) {
                text = "";
            }
        }
        if (text.equals(loaded)) {
            return false;
        }
        loaded = text;
        verdicts = text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        return true;
    }

    /** The verdict for a package name, else for a file name; null when neither is flagged. */
    static synchronized JsonObject of(String packageName, String fileName) {
        JsonElement verdict = packageName == null ? null : verdicts.get(packageName);
        if (verdict == null && fileName != null) {
            verdict = verdicts.get(fileName);
        }
        return verdict == null ? null : verdict.getAsJsonObject();
    }

    static String text(JsonObject verdict, String key) {
        JsonElement value = verdict.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static String[] texts(JsonObject verdict, String key) {
        JsonElement value = verdict.get(key);
        if (value == null || !value.isJsonArray()) {
            return null;
        }
        String[] texts = new String[value.getAsJsonArray().size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = value.getAsJsonArray().get(i).getAsString();
        }
        return texts;
    }
}
