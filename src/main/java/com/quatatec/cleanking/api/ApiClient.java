/*
 * The public post builds the URL from the stored base and the path and runs the request on a
 * thread pool. The private post URL-encodes the form, sends it and reads the reply as UTF-8. The
 * public post then parses the reply's JSON and hands the listener call to a main-thread Handler.
 * Every failure, whether a network error, bad JSON or a missing field, ends in requestFail, so
 * each call is answered once.
 */
package com.quatatec.cleanking.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quatatec.cleanking.R;
import com.quatatec.cleanking.ui.newclean.interfice.RequestResultListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app server's client: posts a form to base URL + path off the main thread and answers on the
 * main thread. The server replies {code, msg, data}; code 200 is success, anything else a refusal
 * whose msg the listener gets. The base URL is a setting (default: R.string.app_server_url).
 */
public class ApiClient {

    /**
     * The name of the private settings file that holds the base URL.
     */
    public static final String SETTINGS = "app_settings";
    public static final String KEY_BASE_URL = "base_url";

    /**
     * A cached pool creates threads as needed and reuses idle ones, so concurrent posts do not
     * wait for one another.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static String getBaseUrl(Context context) {
        // A stored URL wins over the resource default.
        return settings(context).getString(KEY_BASE_URL, context.getString(R.string.app_server_url));
    }

    public static void setBaseUrl(Context context, String baseUrl) {
        settings(context).edit().putString(KEY_BASE_URL, baseUrl).apply();
    }

    /** On success the listener gets the whole reply parsed as type. */
    public static void post(Context context, String path, Map<String, String> form, Class<?> type,
                            RequestResultListener listener) {
        // The path is appended as it is, with no slash added between the two parts. The base is
        // read on the caller's thread, so a setBaseUrl applied before this call is used.
        String url = getBaseUrl(context) + path;
        // Built on the main looper, so this may be called from any thread and the answer still
        // arrives on the main thread.
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                String body = post(url, form);
                JsonObject reply = JsonParser.parseString(body).getAsJsonObject();
                // A reply without a code field throws here and gets the fixed message from the
                // catch. Code 200 is the only success.
                if (reply.get("code").getAsInt() == 200) {
                    Object result = new Gson().fromJson(reply, type);
                    main.post(() -> listener.requestSuccess(result));
                } else {
                    String msg = reply.get("msg").getAsString();
                    main.post(() -> listener.requestFail(msg));
                }
            } catch (IOException | RuntimeException e) {
                // An I/O error, an HTTP error status (getInputStream throws then), a non-JSON body
                // or a null form entry all land here, with one fixed message.
                main.post(() -> listener.requestFail("网络异常，请稍后重试"));
            }
        });
    }

    private static String post(String url, Map<String, String> form) throws IOException {
        // Joins fields as key=value with &, both sides URL-encoded as UTF-8, in the map's
        // iteration order: key "name" with value "a b&c" gives name=a+b%26c.
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> field : form.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            // A null key or value makes encode throw NullPointerException, which the public post
            // answers as a failure.
            query.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(field.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Ten seconds each for connecting and for waiting on a read; a timeout throws an
            // IOException.
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            connection.setRequestMethod("POST");
            // Without this, getOutputStream refuses to send a request body.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(query.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // read returns -1 at the end of the stream, which stops the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                // Decodes only after all bytes have arrived, so a multi-byte character split
                // across two buffers still reads correctly.
                return bytes.toString("UTF-8");
            }
        } finally {
            // Runs on success and on every exception, so the connection is always released.
            connection.disconnect();
        }
    }

    private static SharedPreferences settings(Context context) {
        return context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
    }
}
