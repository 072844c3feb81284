/*
 * A small stand-in for the vendor XMedia SDK (com.sdmc.xmedia), written for this app: only the
 * members the app uses.
 */
package com.sdmc.xmedia.acpi;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Holds the member's token for the SDK's calls and sends them, as JSON POSTs, to the app's server:
 * the address in the app's server-address setting (Hawk key "curApiAddress").
 */
public class XMediaAPIManager {
    private static final XMediaAPIManager INSTANCE = new XMediaAPIManager();
    private static final Gson GSON = new Gson();

    private volatile String token = "";

    public static XMediaAPIManager newInstance() {
        return INSTANCE;
    }

    public void setToken(String token) {
        this.token = token == null ? "" : token;
    }

    /** The reply decoded as type, or null when the server cannot be reached or answers an error. */
    <T> T post(String path, JsonObject body, Class<T> type) {
        String address = Hawk.get("curApiAddress", "");
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(address + path).openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(10_000);
            conn.setReadTimeout(15_000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            conn.setRequestProperty("token", token);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
            }
            if (conn.getResponseCode() / 100 != 2) return null;
            try (Reader in = new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8)) {
                return GSON.fromJson(in, type);
            } finally {
                conn.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
