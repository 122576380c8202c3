/*
 * Part of the backend stand-in: its state, seeded from data.json (one top-level key per area) and changed in
 * place by the calls that save. Read it afresh in each call (reset() replaces the tree).
 */
package standin;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public final class Data {
    private JsonObject root;
    private long lastId;

    /** Reads data.json from the class path (the build copies stubs/server/data.json), else from that file. */
    synchronized void load() {
        try (InputStream in = Data.class.getClassLoader().getResourceAsStream("data.json");
             Reader r = in != null ? new InputStreamReader(in, UTF_8)
                     : Files.newBufferedReader(Path.of("stubs/server/data.json"), UTF_8)) {
            root = JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        lastId = 100000;
    }

    /** The whole tree. */
    public JsonObject root() {
        return root;
    }

    /** An area that is an object ({} added if data.json has none). */
    public JsonObject obj(String area) {
        if (!root.has(area)) root.add(area, new JsonObject());
        return root.getAsJsonObject(area);
    }

    /** An area that is an array ([] added if data.json has none). */
    public JsonArray arr(String area) {
        if (!root.has(area)) root.add(area, new JsonArray());
        return root.getAsJsonArray(area);
    }

    /** An array inside an object area ([] added if missing). */
    public JsonArray arr(String area, String key) {
        JsonObject o = obj(area);
        if (!o.has(key)) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    /** A fresh id for a saved record, above the ids data.json uses. */
    public synchronized long newId() {
        return ++lastId;
    }

    /** The first object in rows whose key holds value (compared as text), or null. */
    public static JsonObject find(JsonArray rows, String key, String value) {
        for (JsonElement e : rows) {
            if (e.isJsonObject() && value != null && value.equals(text(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The objects in rows that pass the test. */
    public static List<JsonObject> where(JsonArray rows, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : rows) {
            if (e.isJsonObject() && test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** A member as text: "" if absent or null. */
    public static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
