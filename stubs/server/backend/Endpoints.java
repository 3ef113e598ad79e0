// Stand-in for the company's servers: the endpoints the app calls, registered on the server, with the helpers they
// share (paging, finding an order and checking its driver, replies without the server's own keys). This file holds
// the account, configuration and log endpoints; Orders, Payments and Drivers hold the rest.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import backend.BackendServer.Call;
import backend.BackendServer.Refused;

public final class Endpoints {
    /** Keys the server keeps on its records and never hands to the app. */
    static final Set<String> INTERNAL = new HashSet<>(Arrays.asList("password", "driverId", "city", "nocar",
            "userPhone", "gid", "orderFrom", "paymentMode", "quotation", "alreadyPay", "prepaid",
            "bigPrice", "dadPrice", "sdPrice", "extPrice", "newExtPrice", "dchangeprice", "dchangedesc", "dchangetips",
            "waitTotal", "kilometerDone", "finishTime", "evaluated", "appealed", "tipsPage", "deliverPhone",
            "deliverRemark", "cashPaid", "onlinePaid", "quotationPhoto"));

    private Endpoints() {
    }

    static void register(BackendServer server) {
        Data data = server.data;
        account(server, data);
        misc(server, data);
        Orders.register(server, data);
        Payments.register(server, data);
        Drivers.register(server, data);
    }

    // ---------------------------------------------------------------- account

    private static void account(BackendServer s, Data data) {
        s.on("/DriverApi/driverLogin", c -> {
            String phone = c.get("userName").trim();
            JsonObject d = data.first("drivers", o -> phone.equals(Data.str(o, "Phone")));
            if (phone.isEmpty() || c.get("passWord").isEmpty()) {
                throw new Refused(1001, "请输入手机号和密码");
            }
            if (d == null || !Data.str(d, "password").equals(c.get("passWord"))) {
                throw new Refused(1002, "手机号或密码错误");
            }
            return obj("id", Data.str(d, "id"), "tag", Data.str(d, "tag"), "time", now(),
                    "session_id", data.openSession(Data.str(d, "id")), "checkInStat", integer(d, "check_in"));
        });
        s.on("/DriverApi/driverLogout", c -> {
            data.sessions.remove(c.get("session_id"));
            return null;
        });
        s.on("/DriverApi/checkUserIsNOTExist", c -> obj("ret", driverByPhone(data, phone(c)) == null ? 1 : 0));
        s.on("/Phone/getDynamicCode", c -> {
            String phone = phone(c);
            String code = String.valueOf(100000 + data.serial() * 7919 % 900000);
            data.smsCodes.put(phone, code);
            data.store("sms", obj("phone", phone, "code", code, "time", time()));
            return obj("token", "sms" + data.serial(), "message", "验证码已发送");
        });
        s.on("/DriverApi/ResetPassword", c -> {
            String phone = phone(c);
            JsonObject d = driverByPhone(data, phone);
            if (d == null) {
                throw new Refused(1003, "该手机号未注册");
            }
            checkCode(data, phone, c.get("code"));
            d.addProperty("password", password(c));
            data.sessions.values().removeIf(o -> o == d);
            return obj("token", "pwd" + data.serial(), "message", "success");
        });
        s.on("/DriverApi/driverRegister", c -> {
            String phone = phone(c);
            if (driverByPhone(data, phone) != null) {
                throw new Refused(1005, "该手机号已注册");
            }
            String password = password(c);
            checkCode(data, phone, c.get("code"));
            if (c.get("city").isEmpty() || c.get("detailType").isEmpty()) {
                throw new Refused(1006, "请选择城市和车型");
            }
            String id = String.valueOf(data.serial());
            JsonObject d = obj("id", id, "Phone", phone, "password", password, "Name", "", "city", c.get("city"),
                    "CarType", c.get("carType"), "detailType", c.getInt("detailType", 0),
                    "detailName", carDetailName(data, c.get("city"), c.getInt("detailType", 0)),
                    "recommender", c.get("recommender"), "driver_reg_state", 1, "accountStat", "审核中",
                    "driverStatus", "待审核", "check_in", 2, "is_agree", 0, "isTrainingThrough", 0, "isAssigned", 0,
                    "agreement_url", Data.str(data.root.getAsJsonObject("rules"), "agreementUrl"),
                    "tag", "driver_" + id, "integralCattle", 0, "todayCattle", 0, "depositMoney", "0",
                    "surplusDepositMoney", data.root.getAsJsonObject("rules").get("deposit").getAsInt(),
                    "totalEarns", 0, "todayEarns", 0);
            data.list("drivers").add(d);
            data.smsCodes.remove(phone);
            return obj("token", "reg" + id, "message", "success");
        });
    }

    private static String phone(Call c) {
        String phone = c.get("phone").trim();
        if (!phone.matches("1\\d{10}")) {
            throw new Refused(1004, "请输入正确的手机号");
        }
        return phone;
    }

    private static String password(Call c) {
        String password = c.get("passWord");
        if (password.length() < 6) {
            throw new Refused(1007, "密码不能少于6位");
        }
        return password;
    }

    private static void checkCode(Data data, String phone, String code) {
        if (code.isEmpty() || !code.equals(data.smsCodes.get(phone))) {
            throw new Refused(1008, "验证码错误");
        }
    }

    static JsonObject driverByPhone(Data data, String phone) {
        return data.first("drivers", o -> phone.equals(Data.str(o, "Phone")));
    }

    private static String carDetailName(Data data, String city, int detailId) {
        for (JsonElement e : data.list("carTypes")) {
            if (city.equals(Data.str(e.getAsJsonObject(), "cityname"))) {
                for (JsonElement car : e.getAsJsonObject().getAsJsonArray("carDetail")) {
                    if (car.getAsJsonObject().get("detailId").getAsInt() == detailId) {
                        return Data.str(car.getAsJsonObject(), "detailName");
                    }
                }
            }
        }
        return "";
    }

    // ---------------------------------------------------------------- configuration, tokens, logs, device

    private static void misc(BackendServer s, Data data) {
        s.on("/Siji/getConfig", c -> data.root.get("config"));
        s.on("/Setting/getTabInfo", c -> data.root.get("tabInfo"));
        s.on("/DriverApi/wapUrl", c -> data.root.get("wapUrl"));
        s.on("/Setting/version", c -> data.root.get("version"));
        // The package of the version on offer, at its download URL's path.
        s.on(java.net.URI.create(Data.str(data.root.getAsJsonObject("version"), "url")).getPath(), c ->
                ("package " + Data.str(data.root.getAsJsonObject("version"), "versionname")).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        s.on("/Qiniu/getToken", c -> obj("token", uploadToken(data, c.driver())));
        // Also asked for by the app's logger at every start, before any login (its log files go up with it).
        s.on("/DriverApi/orderelcUplaodToken", c -> obj("token", uploadToken(data, optDriver(c))));
        s.on("/DriverApi/uploadJpushLog", c -> {
            JsonObject d = c.driver();
            data.store("pushLog", obj("did", id(d), "sendTime", c.get("sendTime"), "log", json(c.get("log")),
                    "time", time()));
            return obj("message", "success");
        });
        s.on("/DriverApi/saveDriverError", c -> {
            JsonObject d = optDriver(c);
            data.store("driverError", obj("did", d == null ? "" : id(d), "code", c.getInt("code", 0),
                    "message", c.get("message"), "time", time()));
            return obj("message", "success");
        });
        s.on("/Siji/pushDriverOrder", c -> {
            JsonObject d = c.driver();
            data.store("pushReceived", obj("did", id(d), "orderNum", c.get("orderNum"), "time", time()));
            return obj("message", "success");
        });
        s.on("/DriverApi/testJpush", c -> {
            // The answer is a push of type 600000 to this driver; the push stand-ins take it from stored("push").
            JsonObject d = c.driver();
            Pushes.queue(data, id(d), obj("action", "600000", "msg", "测试成功"));
            return null;
        });
        s.on("/Siji/addDevice", c -> {
            JsonObject d = optDriver(c);
            JsonObject device = obj("did", d == null ? "" : id(d), "deviceid", c.get("deviceid"), "time", time());
            for (String k : Arrays.asList("osVersionName", "osDisplayName", "osVersionCode", "productInfo",
                    "brandInfo", "modeInfo", "manufacturerInfo", "remark")) {
                device.addProperty(k, c.get(k));
            }
            data.store("device", device);
            return obj("message", "success");
        });
        s.on("/DriverApi/addDriverPosition", c -> {
            JsonObject d = c.driver();
            JsonElement points = json(c.get("points"));
            if (!points.isJsonArray()) {
                throw new Refused(1, "位置数据格式错误");
            }
            for (JsonElement p : points.getAsJsonArray()) {
                JsonObject point = p.getAsJsonObject().deepCopy();
                point.addProperty("did", id(d));
                point.addProperty("city", c.get("city"));
                data.store("location", point);
                d.add("lastLocation", point);
            }
            return null;
        });
    }

    private static String uploadToken(Data data, JsonObject driver) {
        String token = "up" + data.serial() + Long.toHexString(Double.doubleToLongBits(Math.random()));
        data.uploadTokens.put(token, driver == null ? "" : id(driver));
        return token;
    }

    // ---------------------------------------------------------------- shared helpers

    /** The driver of the session, or null when the request carries none (requests the app may send before login). */
    static JsonObject optDriver(Call c) {
        try {
            return c.driver();
        } catch (Refused e) {
            return null;
        }
    }

    static String id(JsonObject o) {
        return Data.str(o, "id");
    }

    /** The order with this id (or number). Code 2044 tells the app that the order is gone. */
    static JsonObject order(Data data, String orderId) {
        JsonObject o = orderId.isEmpty() ? null
                : data.first("orders", x -> orderId.equals(Data.str(x, "orderId")) || orderId.equals(Data.str(x, "orderNum")));
        if (o == null) {
            throw new Refused(2044, "订单不存在或已被删除");
        }
        return o;
    }

    /** The order, which must be the driver's own. */
    static JsonObject own(Data data, JsonObject driver, String orderId) {
        JsonObject o = order(data, orderId);
        if (!Data.str(o, "driverId").equals(id(driver))) {
            throw new Refused(2044, Data.str(o, "driverId").isEmpty() ? "该订单还没有司机接单" : "该订单已由其他司机服务");
        }
        return o;
    }

    /** One page (numbered from 1) of the items, as the app sees them. */
    static JsonArray page(List<JsonObject> items, int page, int size) {
        JsonArray a = new JsonArray();
        int from = Math.max(0, (page - 1) * Math.max(size, 1));
        for (int i = from; i < items.size() && i < from + size; i++) {
            a.add(view(items.get(i)));
        }
        return a;
    }

    /** A copy of a record without the server's own keys (also in its nested objects). */
    static JsonObject view(JsonObject o) {
        JsonObject copy = new JsonObject();
        for (String k : o.keySet()) {
            if (INTERNAL.contains(k)) {
                continue;
            }
            JsonElement v = o.get(k);
            if (v.isJsonObject()) {
                v = view(v.getAsJsonObject());
            } else if (v.isJsonArray()) {
                JsonArray a = new JsonArray();
                for (JsonElement e : v.getAsJsonArray()) {
                    a.add(e.isJsonObject() ? view(e.getAsJsonObject()) : e.deepCopy());
                }
                v = a;
            } else {
                v = v.deepCopy();
            }
            copy.add(k, v);
        }
        return copy;
    }

    /** Only these keys of the record (the ones a bean has). */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject copy = new JsonObject();
        for (String k : keys) {
            if (o.has(k)) {
                copy.add(k, o.get(k).deepCopy());
            }
        }
        return copy;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) {
                o.add(k, null);
            } else if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else {
                o.addProperty(k, v.toString());
            }
        }
        return o;
    }

    static double num(JsonObject o, String key) {
        JsonElement v = o.get(key);
        if (v == null || v.isJsonNull()) {
            return 0;
        }
        try {
            return v.getAsDouble();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static int integer(JsonObject o, String key) {
        return (int) num(o, key);
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static JsonElement json(String text) {
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return new JsonPrimitive(text);
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String time() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
