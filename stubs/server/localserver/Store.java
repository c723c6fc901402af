/*
 * Part of the local API server stand-in (see LocalApiServer): its in-memory state, a set of named
 * collections of JSON records, seeded from every file in stubs/server/data (each file's top-level
 * keys name collections).
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {
    public static final File DATA = new File("stubs/server/data");
    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<String, List<JsonObject>>();
    private long nextId;

    synchronized void load() {
        collections.clear();
        nextId = 900000;
        File[] files = DATA.listFiles();
        if (files == null) {
            throw new IllegalStateException("no seed data in " + DATA.getAbsolutePath());
        }
        Arrays.sort(files);
        for (File f : files) {
            if (!f.getName().endsWith(".json")) {
                continue;
            }
            try {
                JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                    List<JsonObject> list = list(e.getKey());
                    for (JsonElement item : e.getValue().getAsJsonArray()) {
                        list.add(item.getAsJsonObject());
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The named collection, created empty when new; changes to it are the server's state. */
    public synchronized List<JsonObject> list(String name) {
        List<JsonObject> list = collections.get(name);
        if (list == null) {
            list = new ArrayList<JsonObject>();
            collections.put(name, list);
        }
        return list;
    }

    /** The first record of the collection whose field equals the value, or null. */
    public synchronized JsonObject find(String collection, String field, String value) {
        for (JsonObject o : list(collection)) {
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** The first record of the collection whose two fields equal the two values, or null. */
    public synchronized JsonObject find(String collection, String field, String value, String field2, String value2) {
        for (JsonObject o : findAll(collection, field, value)) {
            if (o.has(field2) && !o.get(field2).isJsonNull() && o.get(field2).getAsString().equals(value2)) {
                return o;
            }
        }
        return null;
    }

    /** Every record of the collection whose field equals the value. */
    public synchronized List<JsonObject> findAll(String collection, String field, String value) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject o : list(collection)) {
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                out.add(o);
            }
        }
        return out;
    }

    public synchronized JsonObject userForToken(String token) {
        return token == null || token.isEmpty() ? null : find("users", "token", token);
    }

    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    /** One page (1-based) of count items, as a JSON array. */
    public static JsonArray page(List<JsonObject> items, int page, int count) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (page - 1) * count);
        for (int i = from; i < items.size() && i < from + count; i++) {
            out.add(items.get(i));
        }
        return out;
    }
}
