// Stand-in for the event platform's REST backend (/api/v2), which can't be had here.
// Holds the records loaded from the JSON data file, the issued tokens, the uploaded photos and the
// pictures the data names.
package com.jalnono.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * In-memory records: every top-level array of the data file becomes a table of JsonObjects keyed
 * by their "id"; "client" is the one app configuration record. Keys named "password" or starting
 * with "_" are internal and never sent (see {@link #view}).
 */
final class Store {

    static final long ACCESS_TTL_SECONDS = 3600;
    static final long REFRESH_TTL_SECONDS = 30L * 24 * 3600;

    /** Settings the app reads from its native library stand-in (one environment variable each). */
    final String credentials = env("ECLIB_GET_CREDENTIALS");
    final String regEx = env("ECLIB_GET_REG_EX");
    final String meetApiKey = env("ECLIB_GET_MEET_AP_I_KEY");

    final JsonObject client;
    private final Map<String, Map<String, JsonObject>> tables = new HashMap<>();
    private final Map<String, Grant> byAccess = new HashMap<>();
    private final Map<String, Grant> byRefresh = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    /** Paths of the pictures the data names (banners, menu icons, maps, logos, photos). */
    final Set<String> pictures = new HashSet<>();
    private static final Pattern PICTURE =
            Pattern.compile("(?:https?://[^/]+)?(/[^\\s?#]+\\.(?:png|jpe?g|gif))", Pattern.CASE_INSENSITIVE);
    private final SecureRandom random = new SecureRandom();
    private long sequence = 90000;

    /** One issued token pair; userId is set by a successful login made with the access token. */
    static final class Grant {
        String access, refresh, userId;
        long accessExpires, refreshExpires;
    }

    Store(Path dataFile) throws IOException {
        JsonObject root = JsonParser.parseString(Files.readString(dataFile, StandardCharsets.UTF_8)).getAsJsonObject();
        client = root.has("client") ? root.getAsJsonObject("client") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            Map<String, JsonObject> table = table(e.getKey());
            for (JsonElement item : e.getValue().getAsJsonArray()) {
                JsonObject o = item.getAsJsonObject();
                if (!o.has("id")) o.addProperty("id", nextId());
                table.put(o.get("id").getAsString(), o);
            }
        }
        collectPictures(root);
    }

    private void collectPictures(JsonElement e) {
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet()) collectPictures(c.getValue());
        else if (e.isJsonArray()) for (JsonElement c : e.getAsJsonArray()) collectPictures(c);
        else if (e.isJsonPrimitive()) {
            Matcher m = PICTURE.matcher(e.getAsString());
            if (m.matches()) pictures.add(m.group(1));
        }
    }

    /** A plain 16x16 PNG of one solid colour taken from the path's hash, so that pictures tell apart. */
    static byte[] picture(String path) {
        // Every picture path gets this generated solid-colour PNG in place of the image the
        // platform itself would serve.
        int rgb = Integer.parseInt(sha256Hex(path).substring(0, 6), 16) & 0x7f7f7f; // dark under white titles
        byte[] rows = new byte[16 * (1 + 16 * 3)];
        for (int i = 0; i < rows.length; i++) {
            int x = i % (1 + 16 * 3);
            rows[i] = x == 0 ? 0 : (byte) (rgb >> (16 - 8 * ((x - 1) % 3)));
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
            z.write(rows);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(16).putInt(16).put((byte) 8).put((byte) 2).array());
        chunk(png, "IDAT", idat.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        png.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        png.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        png.writeBytes(data);
        png.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private static String env(String name) {
        String v = System.getenv(name);
        return v == null ? "" : v;
    }

    // ---- records ----

    Map<String, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    JsonObject get(String table, String id) {
        return id == null ? null : table(table).get(id);
    }

    /** The record, or a 404 "<what> not found" error. */
    JsonObject require(String table, String id, String what) {
        JsonObject o = get(table, id);
        if (o == null) throw ApiError.notFound(what);
        return o;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(table).values()) if (p.test(o)) out.add(o);
        return out;
    }

    List<JsonObject> byField(String table, String field, String value) {
        return where(table, o -> value != null && value.equals(str(o, field)));
    }

    JsonObject insert(String table, JsonObject o) {
        if (!o.has("id")) o.addProperty("id", nextId());
        table(table).put(o.get("id").getAsString(), o);
        return o;
    }

    void remove(String table, String id) {
        table(table).remove(id);
    }

    String nextId() {
        return String.valueOf(++sequence);
    }

    /** A copy of the record without internal keys ("password", "_..."). */
    static JsonObject view(JsonObject o) {
        JsonObject v = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().equals("password") || e.getKey().startsWith("_")) continue;
            v.add(e.getKey(), e.getValue().deepCopy());
        }
        return v;
    }

    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return null;
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    static boolean contains(JsonArray a, String value) {
        for (JsonElement e : a) if (!e.isJsonNull() && e.getAsString().equals(value)) return true;
        return false;
    }

    static void removeValue(JsonArray a, String value) {
        for (int i = a.size() - 1; i >= 0; i--) if (a.get(i).getAsString().equals(value)) a.remove(i);
    }

    // ---- tokens ----

    Grant issue(String userId) {
        Grant g = new Grant();
        g.access = "at_" + randomHex();
        g.refresh = "rt_" + randomHex();
        g.userId = userId;
        long now = now();
        g.accessExpires = now + ACCESS_TTL_SECONDS;
        g.refreshExpires = now + REFRESH_TTL_SECONDS;
        byAccess.put(g.access, g);
        byRefresh.put(g.refresh, g);
        return g;
    }

    /** New pair for a refresh token; the old pair stops working and the login binding carries over. */
    Grant refresh(String refreshToken) {
        Grant old = refreshToken == null ? null : byRefresh.get(refreshToken);
        if (old == null) throw ApiError.unauthorized("Invalid refresh token");
        byRefresh.remove(old.refresh);
        byAccess.remove(old.access);
        if (old.refreshExpires < now()) throw ApiError.unauthorized("Refresh token has expired");
        return issue(old.userId);
    }

    /** The live grant of a bearer access token, or null. */
    Grant grant(String accessToken) {
        Grant g = accessToken == null ? null : byAccess.get(accessToken);
        return g == null || g.accessExpires < now() ? null : g;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private String randomHex() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    static String sha256Hex(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
