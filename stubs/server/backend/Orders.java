// Stand-in for the company's servers: the order endpoints. Lists filtered by driver, city, state and page; grabbing
// and each step of the order flow (the flags of app.order.state: 2100 waiting, 2200 grab asked, 2600/2800 assigned,
// 3000 accepted, 3300, 4000, 4150, 4600 at a delivery, 4800 left it, 5000 service done, 10000 cancelled, 20000
// finished); contacts, transfers, appeals, comments and cargo photos.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import backend.BackendServer.Call;
import backend.BackendServer.Refused;

import static backend.Endpoints.id;
import static backend.Endpoints.integer;
import static backend.Endpoints.num;
import static backend.Endpoints.obj;
import static backend.Endpoints.order;
import static backend.Endpoints.own;
import static backend.Endpoints.page;
import static backend.Endpoints.pick;
import static backend.Endpoints.time;
import static backend.Endpoints.view;

final class Orders {
    static final Comparator<JsonObject> BY_TIME = Comparator.comparingDouble(o -> num(o, "transTime"));

    private Orders() {
    }

    static void register(BackendServer s, Data data) {
        for (JsonElement e : data.list("orders")) {
            setFlag(e.getAsJsonObject(), flag(e.getAsJsonObject()));
            if (flag(e.getAsJsonObject()) >= 4000 && flag(e.getAsJsonObject()) < 5000) {
                arrivedAtPickup(e.getAsJsonObject(), Endpoints.now() - 600);
            }
        }
        s.on("/Siji/grap", c -> execute(data, c));
        s.on("/DriverApi/executeOrderNew", c -> execute(data, c));

        s.on("/DriverApi/GetWaitListOrder", c -> {
            JsonObject d = c.driver();
            boolean onDuty = integer(d, "check_in") == 1 && integer(d, "driver_reg_state") == 2;
            List<JsonObject> list = data.find("orders", o -> (onDuty && waiting(o, d) && !nocar(o))
                    || (mine(o, d) && (flag(o) == 2600 || flag(o) == 2800)));
            list.sort(BY_TIME);
            return page(list, 1, list.size());
        });
        s.on("/Siji/getMyOrder", c -> {
            JsonObject d = c.driver();
            boolean history = c.getInt("orderType", 5) == 3;
            List<JsonObject> list = data.find("orders", o -> mine(o, d) && (history ? done(o) : active(o)));
            list.sort(history ? BY_TIME.reversed() : BY_TIME);
            return page(list, c.getInt("page", 1), c.getInt("pageSize", 20));
        });
        s.on("/Siji/nocarOrder", c -> {
            JsonObject d = c.driver();
            String after = c.get("nextPageToken");
            List<JsonObject> list = data.find("orders", o -> waiting(o, d) && nocar(o)
                    && (after.isEmpty() || Data.str(o, "orderId").compareTo(after) > 0));
            list.sort(Comparator.comparing(o -> Data.str(o, "orderId")));
            return page(list, 1, c.getInt("pageSize", 10));
        });
        s.on("/DriverApi/getHistoryOrder", c -> {
            JsonObject d = c.driver();
            List<JsonObject> list = data.find("orders", o -> mine(o, d) && done(o));
            list.sort(BY_TIME.reversed());
            JsonArray history = new JsonArray();
            for (JsonElement e : page(list, c.getInt("page", 1), 10)) {
                history.add(history(order(data, Data.str(e.getAsJsonObject(), "orderId"))));
            }
            return obj("list", history);
        });

        s.on("/Siji/getMuchDestAddress", c -> {
            JsonObject o = visible(data, c.driver(), c.get("orderId"));
            JsonArray delivers = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("deliver")) {
                JsonObject x = e.getAsJsonObject();
                delivers.add(obj("DeliverAddressMain", Data.str(x, "deliverAddressMain"),
                        "DeliverAddressVice", Data.str(x, "deliverAddressVice"), "deliverX", Data.str(x, "deliverAddressLng"),
                        "deliverY", Data.str(x, "deliverAddressLat"), "deliverAddress", Data.str(x, "deliverAddress"),
                        "deliverPhone", Data.str(x, "deliverPhone"), "deliverRemark", Data.str(x, "deliverRemark"),
                        "stairs_num", integer(x, "stairs_num")));
            }
            return obj("orderDelivers", delivers);
        });
        s.on("/Siji/getFavoiteOrder", c -> obj("isFavoiteOrder",
                integer(visible(data, c.driver(), c.get("orderId")), "userIsFavoite")));
        s.on("/Siji/getOrderFlag", c -> obj("orderflag", flag(visible(data, c.driver(), c.get("orderId")))));
        s.on("/Siji/getOrderGid", c -> {
            JsonObject o = own(data, c.driver(), c.get("orderId"));
            if (Data.str(o, "gid").isEmpty()) {
                o.addProperty("gid", "1000" + Data.str(o, "orderId"));
            }
            return obj("gid", Data.str(o, "gid"));
        });
        s.on("/Virtualcode/orderBind", c -> {
            JsonObject d = c.driver();
            JsonObject o = own(data, d, c.get("orderId"));
            int index = c.getInt("index", -1);
            JsonArray delivers = o.getAsJsonArray("deliver");
            String phone = index == 0 ? Data.str(o, "userPhone") : index == 1 ? Data.str(o, "pickupPhone")
                    : index >= 2 && index - 2 < delivers.size() ? Data.str(delivers.get(index - 2).getAsJsonObject(), "deliverPhone") : "";
            if (phone.isEmpty() || flag(o) >= 10000) {
                throw new Refused(1, flag(o) >= 10000 ? "订单已结束，不能再联系" : "没有该联系人的电话");
            }
            String telX = "170" + String.format("%08d", data.serial() % 100000000);
            int expired = data.root.getAsJsonObject("rules").get("virtualNumberExpire").getAsInt();
            data.store("callBinding", obj("did", id(d), "orderId", Data.str(o, "orderId"), "index", index,
                    "phone", phone, "telX", telX, "expired", expired, "time", time()));
            return obj("telX", telX, "expired", expired);
        });

        s.on("/Siji/orderReback", c -> {
            JsonObject d = c.driver();
            JsonObject o = own(data, d, c.get("orderId"));
            if (c.get("reasons").trim().isEmpty()) {
                throw new Refused(1, "请选择改派原因");
            }
            if (flag(o) >= 4150) {
                throw new Refused(1, flag(o) >= 5000 ? "订单已结束，不能改派" : "已离开发货地，不能改派");
            }
            data.store("orderChange", obj("did", id(d), "orderId", Data.str(o, "orderId"), "fromFlag", flag(o),
                    "reasons", c.get("reasons"), "detail", c.get("detail"), "time", time()));
            o.addProperty("driverId", "");
            setFlag(o, 2100);
            return obj("message", "success");
        });
        s.on("/DriverApi/getAppealReasons", c -> {
            order(data, c.get("orderNum"));
            c.driver();
            return obj("reasons", data.root.get("appealReasons"));
        });
        s.on("/Siji/orderAppeal", c -> {
            JsonObject d = c.driver();
            JsonObject o = own(data, d, c.get("orderNum"));
            if (flag(o) != 10000) {
                throw new Refused(1, "只有已取消的订单可以申诉");
            }
            if (o.has("appealed")) {
                throw new Refused(1, "该订单已提交申诉，请等待处理");
            }
            int reason = c.getInt("reason", -1);
            JsonObject item = null;
            for (JsonElement e : data.root.getAsJsonArray("appealReasons")) {
                if (integer(e.getAsJsonObject(), "key") == reason) {
                    item = e.getAsJsonObject();
                }
            }
            if (item == null) {
                throw new Refused(1, "请选择申诉原因");
            }
            data.store("appeal", obj("did", id(d), "orderNum", Data.str(o, "orderNum"), "reason", reason,
                    "reasonText", Data.str(item, "value"), "detail", c.get("detail"), "time", time()));
            o.addProperty("appealed", true);
            showBtn(o);
            o.addProperty("appealWords", "申诉已提交，等待处理");
            return obj("message", "success");
        });
        s.on("/DriverApi/getDriverEvalTips", c -> {
            c.driver();
            return data.root.get("evalTags");
        });
        s.on("/DriverApi/driverEvaluate", c -> {
            JsonObject d = c.driver();
            JsonObject o = own(data, d, c.get("orderId"));
            if (flag(o) != 20000 && !(flag(o) == 5000 && integer(o, "isPayed") == 1)) {
                throw new Refused(1, "订单完成后才能评价");
            }
            if (o.has("evaluated")) {
                throw new Refused(1, "该订单已评价");
            }
            int rating = c.getInt("rating", 0);
            if (rating < 1 || rating > 5) {
                throw new Refused(1, "请选择评分");
            }
            data.store("comment", obj("did", id(d), "orderId", Data.str(o, "orderId"), "goodsType", c.getInt("goodsType", 0),
                    "goodsText", c.get("goodsText"), "rating", rating, "userType", c.get("userType"),
                    "detail", c.get("detail"), "time", time()));
            o.addProperty("evaluated", true);
            showBtn(o);
            return obj("message", "success");
        });
        s.on("/DriverApi/uploadGoodsImg", c -> {
            JsonObject d = c.driver();
            JsonObject o = own(data, d, c.get("orderId"));
            String key = Drivers.keep(data, c, "file", "goods/" + Data.str(o, "orderId") + "/");
            data.store("cargoPicture", obj("did", id(d), "orderId", Data.str(o, "orderId"), "fileHashCode",
                    c.get("fileHashCode"), "key", key, "time", time()));
            return obj("message", "success", "picture", key);
        });
    }

    /** A receipt photo of an order (uploadImg with orderId and url). */
    static JsonObject receipt(Data data, Call c, JsonObject d) {
        JsonObject o = own(data, d, c.get("orderId"));
        if (c.get("url").isEmpty()) {
            return obj("message", "请先上传回单照片");
        }
        if (flag(o) < 4600 || flag(o) >= 10000) {
            throw new Refused(1, "到达收货地后才能上传回单");
        }
        data.store("receipt", obj("did", id(d), "orderId", Data.str(o, "orderId"), "url", c.get("url"),
                "type", c.getInt("type", 1), "receiptNo", c.get("receiptNo"), "time", time()));
        o.addProperty("receiptType", 2);
        return obj("message", "success");
    }

    // ---------------------------------------------------------------- the order flow

    /** Grab (2200 or 3000 on a waiting order) or the next step of the driver's own order. */
    private static JsonObject execute(Data data, Call c) {
        JsonObject d = c.driver();
        JsonObject o = order(data, c.get("orderId"));
        int to = c.getInt("orderFlag", -1);
        int from = flag(o);
        if (from == 2100 && Data.str(o, "driverId").isEmpty()) {
            if (to != 2200 && to != 3000) {
                throw stale(o, "订单还未被接单");
            }
            if (integer(d, "driver_reg_state") != 2) {
                throw new Refused(1, "您的资料还在审核中，审核通过后才能抢单");
            }
            if (!Data.str(o, "city").equals(Data.str(d, "city"))) {
                throw new Refused(1, "该订单不在您的接单城市");
            }
            o.addProperty("driverId", id(d));
            o.addProperty("confirmed", 1);
        } else if (!Data.str(o, "driverId").equals(id(d))) {
            throw new Refused(2044, "手慢了，订单已被其他司机抢走");
        } else if (to != from) {
            if (!next(o, from, to)) {
                throw stale(o, to == 5000 && from == 4600 ? "还有收货地没有到达" : "订单状态已变化，请刷新后再操作");
            }
            long wait = (long) Math.max(0, Double.parseDouble("0" + c.get("waitTime").replaceAll("[^0-9.]", "")));
            o.addProperty("waitTotal", (long) num(o, "waitTotal") + wait);
            if (to == 4000) {
                arrivedAtPickup(o, Endpoints.now());
            }
            if (to == 4600) {
                o.addProperty("arriveCount", integer(o, "arriveCount") + 1);
            }
            if (to == 5000) {
                o.addProperty("finishTime", Endpoints.now());
                String km = c.get("distance").replaceAll("[^0-9.]", "");
                if (!km.isEmpty() && Double.parseDouble(km) > 0) {
                    o.addProperty("kilometerDone", km);
                }
            }
        }
        if (to != from) {
            data.store("orderStep", obj("did", id(d), "orderId", Data.str(o, "orderId"), "from", from, "to", to,
                    "manual", c.getInt("manual", 0), "latitude", c.get("latitude"), "longitude", c.get("longitude"),
                    "address", c.get("address"), "distance", c.get("distance"), "time", time()));
            setFlag(o, to);
        }
        JsonObject rules = data.root.getAsJsonObject("rules");
        long waited = (long) num(o, "waitTotal");
        return obj("OrderFlag", flag(o), "ArriveCount", integer(o, "arriveCount"), "WaitTime", waited,
                "showWaitTime", waited, "waitUnit", 60, "freeWaitTime", (long) (num(rules, "freeWaitMinutes") * 60),
                "waitCost", Payments.waitCost(data, o), "waitPrice", num(rules, "waitPricePerMinute"),
                "totalSeriveOrder", data.find("orders", x -> mine(x, d) && flag(x) >= 5000 && flag(x) != 10000).size());
    }

    /** The arrival at the pickup (time_info.PickupTimes), from which the app counts the waiting time. */
    private static void arrivedAtPickup(JsonObject o, long seconds) {
        JsonObject times = o.has("time_info") ? o.getAsJsonObject("time_info") : new JsonObject();
        JsonArray pickups = new JsonArray();
        pickups.add(obj("arriveTime", seconds, "leaveTime", 0));
        times.add("PickupTimes", pickups);
        o.add("time_info", times);
    }

    /** Whether the order may move from one flag to the other. */
    private static boolean next(JsonObject o, int from, int to) {
        int delivers = o.getAsJsonArray("deliver").size();
        switch (to) {
            case 3000:
                return from == 2200 || from == 2600 || from == 2800;
            case 3300:
                return from == 3000;
            case 4000:
                return from == 3300;
            case 4150:
                return from == 4000 && integer(o, "orderType") != 10;
            case 4600:
                return from == 4150 || from == 4800;
            case 4800:
                return from == 4600;
            case 5000:
                return (from == 4000 && integer(o, "orderType") == 10) || (from == 4600 && integer(o, "arriveCount") >= delivers);
            case 10000:
                return from < 5000;
            default:
                return false;
        }
    }

    /** Code 1004: the step does not fit the order's state, which the reply carries for the app to take on. */
    private static Refused stale(JsonObject o, String message) {
        return new Refused(1004, message, obj("OrderFlag", flag(o)));
    }

    // ---------------------------------------------------------------- helpers

    static int flag(JsonObject o) {
        return integer(o, "orderFlag");
    }

    static void setFlag(JsonObject o, int flag) {
        o.addProperty("orderFlag", flag);
        o.addProperty("flag", flag);
        showBtn(o);
    }

    /** The history buttons: 1 appeal a cancellation, 2 rate the customer, 0 none. */
    static void showBtn(JsonObject o) {
        o.addProperty("showBtn", flag(o) == 10000 && !o.has("appealed") ? 1
                : flag(o) == 20000 && !o.has("evaluated") ? 2 : 0);
    }

    static boolean mine(JsonObject o, JsonObject driver) {
        return Data.str(o, "driverId").equals(id(driver));
    }

    /** Waiting to be grabbed in the driver's city. */
    static boolean waiting(JsonObject o, JsonObject driver) {
        return flag(o) == 2100 && Data.str(o, "driverId").isEmpty() && Data.str(o, "city").equals(Data.str(driver, "city"));
    }

    static boolean nocar(JsonObject o) {
        return o.has("nocar") && o.get("nocar").getAsBoolean();
    }

    /** The driver's current orders: asked for, accepted, in service, or done and awaiting payment or confirmation. */
    static boolean active(JsonObject o) {
        return flag(o) >= 2200 && flag(o) <= 5000;
    }

    /** Cancelled or finished. */
    static boolean done(JsonObject o) {
        return flag(o) == 10000 || flag(o) == 20000;
    }

    /** An order the driver may look at: waiting in the driver's city, or the driver's own. */
    private static JsonObject visible(Data data, JsonObject d, String orderId) {
        JsonObject o = order(data, orderId);
        if (!mine(o, d) && !(flag(o) == 2100 && Data.str(o, "driverId").isEmpty())) {
            throw new Refused(2044, "手慢了，订单已被其他司机抢走");
        }
        return o;
    }

    private static JsonObject history(JsonObject o) {
        showBtn(o);
        JsonObject h = pick(view(o), "orderId", "orderNum", "orderType", "orderFlag", "showBtn", "serveType", "transTime",
                "kilometer", "remark", "appealWords", "orderBill", "pricestr", "valueNb", "deliver", "marklist", "bill_info");
        JsonArray pickup = o.getAsJsonArray("pickupAddressList");
        h.addProperty("pickupAddress", pickup == null || pickup.size() == 0 ? "" : pickup.get(0).getAsString());
        h.addProperty("floor", o.has("floor") ? String.valueOf(integer(o, "floor")) : "");
        h.addProperty("receiptType", integer(o, "receiptType"));
        h.addProperty("orderPathImgurl", "");
        return h;
    }
}
