// Stand-in for the company's servers: the data they hold, loaded from seed.json, changed by the endpoints.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class Data {
    public final JsonObject root;
    /** session id -> driver */
    public final Map<String, JsonObject> sessions = new HashMap<>();
    /** what was stored: uploads by key, feedback, comments, appeals, locations ... by kind */
    public final Map<String, List<JsonObject>> stored = new HashMap<>();
    public final Map<String, byte[]> uploads = new HashMap<>();

    Data(JsonObject root) {
        this.root = root;
    }

    public JsonArray list(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    public List<JsonObject> find(String name, Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : list(name)) {
            if (filter.test(e.getAsJsonObject())) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    public JsonObject first(String name, Predicate<JsonObject> filter) {
        List<JsonObject> found = find(name, filter);
        return found.isEmpty() ? null : found.get(0);
    }

    public static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    public void store(String kind, JsonObject record) {
        stored.computeIfAbsent(kind, k -> new ArrayList<>()).add(record);
    }

    public List<JsonObject> stored(String kind) {
        return stored.getOrDefault(kind, new ArrayList<>());
    }
}
