package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the shop server stand-in: its in-memory state, a JSON tree seeded from shop-data.json.
 * Each collection is an array of objects under its name ("users", "products", ...).
 */
public class Store {
    final JsonObject db;
    /** uploaded files by path, e.g. "img/avatar-1.png" */
    final Map<String, byte[]> uploads = new HashMap<>();
    private long nextId = 1000;

    Store(JsonObject db) {
        this.db = db;
    }

    /** The collection of that name, made empty when the data file has none. */
    public JsonArray all(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    /** The first object of the collection whose key equals value (compared as text), or null. */
    public JsonObject find(String name, String key, String value) {
        for (JsonElement e : all(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    /** Like find, but a missing object fails the call. */
    public JsonObject get(String name, String key, String value) {
        JsonObject o = find(name, key, value);
        if (o == null) throw new ShopServer.Fail(ShopServer.NOT_FOUND, "数据不存在");
        return o;
    }

    /** The objects of the collection whose key equals value. */
    public JsonArray where(String name, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) out.add(o);
        }
        return out;
    }

    /** The user's object of the collection whose key equals value, or null. */
    public JsonObject row(String name, String uid, String key, String value) {
        for (JsonElement e : where(name, "uid", uid)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    public long newId() {
        return nextId++;
    }

    /** A page of a list: page numbers start at 1. */
    public static JsonArray page(JsonArray items, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < items.size() && i < page * size; i++) out.add(items.get(i));
        return out;
    }
}
