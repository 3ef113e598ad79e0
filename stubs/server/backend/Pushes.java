// Stand-in for the company's servers: the pushes they queue for a driver, which the push services then deliver.
// Each is kept in data.stored("push") in the form the app's receivers decode (action, uuid, orderNum, msg, channel 0),
// with "did" naming the driver; a new order to grab carries the order gzipped and Base64-encoded in zipmsg.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import static backend.Endpoints.integer;
import static backend.Endpoints.num;
import static backend.Endpoints.obj;

final class Pushes {
    /** Seconds a pushed order stays open for grabbing. */
    private static final long GRAB_WINDOW = 600;

    private Pushes() {
    }

    static JsonObject queue(Data data, String driverId, JsonObject push) {
        push.addProperty("did", driverId);
        push.addProperty("uuid", "push" + data.serial());
        push.addProperty("channel", 0);
        push.addProperty("time", Endpoints.time());
        data.store("push", push);
        return push;
    }

    /** The pushes queued for the driver and not yet taken; taking them marks them delivered. */
    static synchronized List<JsonObject> take(Data data, String driverId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : data.stored("push")) {
            if (driverId.equals(Data.str(p, "did")) && !p.has("delivered")) {
                p.addProperty("delivered", true);
                out.add(p);
            }
        }
        return out;
    }

    /** A waiting order is offered: each approved, on-duty driver of its city gets it to grab (action 100000). */
    static void offer(Data data, String orderId) {
        JsonObject o = data.first("orders", x -> orderId.equals(Data.str(x, "orderId")));
        String zip = zip(bean(o));
        for (JsonObject d : data.find("drivers", d -> Orders.waiting(o, d) && integer(d, "check_in") == 1
                && integer(d, "driver_reg_state") == 2)) {
            queue(data, Data.str(d, "id"), obj("action", "100000", "orderNum", Data.str(o, "orderNum"), "zipmsg", zip));
        }
    }

    /** The customer cancels: the order ends and its driver is told (action 300000). */
    static void cancel(Data data, String orderId) {
        JsonObject o = data.first("orders", x -> orderId.equals(Data.str(x, "orderId")));
        Orders.setFlag(o, 10000);
        if (!Data.str(o, "driverId").isEmpty()) {
            queue(data, Data.str(o, "driverId"), obj("action", "300000", "orderNum", Data.str(o, "orderNum")));
        }
    }

    /** The order in the short form of a grab push. */
    private static JsonObject bean(JsonObject o) {
        JsonObject bill = o.getAsJsonObject("bill_info");
        JsonArray deliver = o.getAsJsonArray("deliver");
        JsonArray fp = new JsonArray();
        fp.add(num(o, "pickupAddressLat"));
        fp.add(num(o, "pickupAddressLng"));
        JsonArray mp = new JsonArray();
        for (JsonElement e : deliver) {
            JsonArray p = new JsonArray();
            p.add(num(e.getAsJsonObject(), "deliverAddressLat"));
            p.add(num(e.getAsJsonObject(), "deliverAddressLng"));
            mp.add(p);
        }
        return obj("id", Data.str(o, "orderId"), "t", integer(o, "orderType"), "mdn", deliver.size(),
                "p", num(bill, "billMoney"), "fda", o.get("pickupAddressList"), "mda", o.get("lastDeliverAddressList"),
                "fp", fp, "mp", mp, "rk", Data.str(o, "remark"), "ot", (long) num(o, "transTime"),
                "et", Endpoints.now() + GRAB_WINDOW, "tag", o.get("tags"), "pa", Data.str(bill, "pricestr"),
                "tip", num(bill, "billTip"), "km", num(o, "kilometer"), "ct", integer(o, "carType"),
                "hp1", num(bill, "billBase"), "sm", num(bill, "billSubsidy"), "st", integer(o, "serveType"), "isd", 0);
    }

    private static String zip(JsonObject bean) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (GZIPOutputStream gz = new GZIPOutputStream(bytes)) {
                gz.write(bean.toString().getBytes(StandardCharsets.UTF_8));
            }
            return Base64.getEncoder().encodeToString(bytes.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
