/*
 * Stand-in for the app's own server (home recommend entries, verification codes, phone binding),
 * which is outside this project. It listens on this machine's loopback only and holds just what
 * it is given: the entries of a data file that the run names, the codes it issues (printed, as
 * if sent by SMS) and the bindings it accepts when a phone's latest code matches.
 */
package com.quatatec.appserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AppServer {

    private final File entriesFile;
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Set<String> boundPhones = ConcurrentHashMap.newKeySet();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;

    /** entriesFile: a JSON array of home recommend entries; null serves none. */
    public AppServer(File entriesFile) {
        this.entriesFile = entriesFile;
    }

    /** Starts on a free loopback port and returns the base URL the app is to use. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/home/recommend", exchange -> reply(exchange, 200, "ok", entries()));
        server.createContext("/user/sendCode", exchange -> sendCode(exchange, form(exchange)));
        server.createContext("/user/bindPhone", exchange -> bindPhone(exchange, form(exchange)));
        server.start();
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** The latest code issued for the phone, as the SMS would carry it; null if none. */
    public String latestCode(String phone) {
        return codes.get(phone);
    }

    public boolean isBound(String phone) {
        return boundPhones.contains(phone);
    }

    private void sendCode(HttpExchange exchange, Map<String, String> form) throws IOException {
        String phone = form.get("phone");
        if (phone == null || phone.isEmpty()) {
            reply(exchange, 400, "手机号不能为空", null);
            return;
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        System.out.println("[app server] SMS to " + phone + ": verification code " + code);
        reply(exchange, 200, "验证码已发送", null);
    }

    private void bindPhone(HttpExchange exchange, Map<String, String> form) throws IOException {
        String phone = form.get("phone");
        String code = form.get("code");
        if (phone == null || code == null || !code.equals(codes.get(phone))) {
            reply(exchange, 400, "验证码错误", null);
            return;
        }
        codes.remove(phone);
        boundPhones.add(phone);
        reply(exchange, 200, "绑定成功", null);
    }

    private JsonArray entries() throws IOException {
        if (entriesFile == null) {
            return new JsonArray();
        }
        String text = new String(Files.readAllBytes(entriesFile.toPath()), StandardCharsets.UTF_8);
        return JsonParser.parseString(text).getAsJsonArray();
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return form;
    }

    private static void reply(HttpExchange exchange, int code, String msg, JsonArray data) throws IOException {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("msg", msg);
        if (data != null) {
            json.add("data", data);
        }
        byte[] body = new Gson().toJson(json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
