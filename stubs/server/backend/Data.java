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
    /** phone -> the last SMS code issued to it (a run or a test reads the code here) */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** upload tokens issued to drivers: token -> driver id */
    public final Map<String, String> uploadTokens = new HashMap<>();
    /** payment trades (order QR codes, deposits): trade number -> trade */
    public final Map<String, JsonObject> trades = new HashMap<>();
    /** above every id in the seed (drivers 1001-1003, orders 2001-2016), so a new id never meets one */
    private long serial = 100000;

    Data(JsonObject root) {
        this.root = root;
    }

    /** Back to the seed: the data that a run or a test starts from. */
    public synchronized void reset() {
        JsonObject seed = BackendServer.seed();
        for (String key : new ArrayList<>(root.keySet())) {
            root.remove(key);
        }
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            root.add(e.getKey(), e.getValue());
        }
        for (JsonElement e : list("orders")) {
            Orders.setFlag(e.getAsJsonObject(), Orders.flag(e.getAsJsonObject()));
        }
        sessions.clear();
        stored.clear();
        for (JsonElement e : list("feedbacks")) {
            store("feedback", e.getAsJsonObject());
        }
        uploads.clear();
        smsCodes.clear();
        uploadTokens.clear();
        trades.clear();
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

    /** A new number for ids, codes and trade numbers. */
    public synchronized long serial() {
        return ++serial;
    }

    public JsonObject driver(String id) {
        return first("drivers", d -> id.equals(str(d, "id")));
    }

    /** Opens a session for the driver (as login does) and returns its id; the driver's older sessions end. */
    public synchronized String openSession(String driverId) {
        JsonObject d = driver(driverId);
        if (d == null) {
            throw new IllegalArgumentException("no driver " + driverId);
        }
        sessions.values().removeIf(o -> o == d);
        String session = java.util.UUID.randomUUID().toString().replace("-", "");
        sessions.put(session, d);
        return session;
    }

    /**
     * What the payment service does when the customer pays online: the order (by its id or number) or the trade
     * (by its trade number: an order's QR code, or a driver's deposit) is paid in full. Returns the payment.
     */
    public synchronized JsonObject payOnline(String orderIdOrTradeNum) {
        return Payments.payOnline(this, orderIdOrTradeNum);
    }

    /** The pushes queued for the driver and not yet delivered (the push services take them). */
    public List<JsonObject> takePushes(String driverId) {
        return Pushes.take(this, driverId);
    }

    /** What dispatch does when a waiting order is offered: a grab push to each on-duty driver of its city. */
    public synchronized void offerOrder(String orderId) {
        Pushes.offer(this, orderId);
    }

    /** What the customer does when cancelling an order: it ends, and its driver gets a push. */
    public synchronized void cancelOrder(String orderId) {
        Pushes.cancel(this, orderId);
    }

    public static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    public synchronized void store(String kind, JsonObject record) {
        stored.computeIfAbsent(kind, k -> new ArrayList<>()).add(record);
    }

    /** A copy, taken between requests: a request's records are all in it or none. */
    public synchronized List<JsonObject> stored(String kind) {
        return new ArrayList<>(stored.getOrDefault(kind, new ArrayList<>()));
    }
}
