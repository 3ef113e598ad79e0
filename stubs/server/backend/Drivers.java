// Stand-in for the company's servers: the driver's own endpoints (duty, profile, certification, bank account and
// card recognition, car types, coins, stickers), notices and daily tips, feedback, and the storage service that
// takes the photo uploads (the Qiniu stand-in posts to http://upload.qiniu.stub/upload?token=..&key=..).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer.Call;
import backend.BackendServer.Refused;
import backend.BackendServer.Reply;

import static backend.Endpoints.id;
import static backend.Endpoints.integer;
import static backend.Endpoints.num;
import static backend.Endpoints.obj;
import static backend.Endpoints.pick;
import static backend.Endpoints.time;

final class Drivers {
    /** The fields of DriverInfoCenterSingleBean that a driver record holds. */
    private static final String[] INFO = {"is_agree", "agreement_url", "Name", "CarNum", "CarType", "Phone", "city",
            "isTrainingThrough", "comnentLevel", "detailType", "inviteUrl", "depositMoney", "driverLevel", "driverLevelEnd",
            "todayCattle", "integralCattle", "serviceScore", "detailName", "followedNum", "favorite", "finishOrderRate",
            "driver_reg_state", "surplusDepositMoney", "driverStatus", "bankCard", "idFront", "idBack", "inHand", "carPic",
            "headPic", "idCardPic", "travelLicensePic", "driveLicensePic", "driver_deposit_state", "privileges", "carTags",
            "address", "realNameAuthState", "carAuthState", "idCard", "isAssigned", "carbranddetail"};
    /** Siji/update's field names -> the driver record's. */
    private static final String[][] UPDATE = {{"name", "Name"}, {"phone", "Phone"}, {"city", "city"},
            {"homeAddress", "address"}, {"homeAddressLat", "addressLat"}, {"homeAddressLng", "addressLng"},
            {"idCard", "idCard"}, {"idCardPic", "idCardPic"}, {"idCardPicUpResKey", "idCardPic"},
            {"driveLicensePic", "driveLicensePic"}, {"driveLicenseResKey", "driveLicensePic"},
            {"headIconUrl", "headPic"}, {"headIconUpResKey", "headPic"}, {"carNum", "CarNum"}, {"carType", "CarType"},
            {"carBrandDetail", "carbranddetail"}, {"carPic", "carPic"}, {"carPicResKey", "carPic"},
            {"travelLicensePic", "travelLicensePic"}, {"travelLicenseResKey", "travelLicensePic"},
            {"detailType", "detailType"}, {"detailName", "detailName"}, {"carTags", "carTags"}};
    private static final Pattern CARD_NUMBER = Pattern.compile("(?<!\\d)\\d{16,19}(?!\\d)");

    private Drivers() {
    }

    static void register(BackendServer s, Data data) {
        for (JsonElement e : data.list("feedbacks")) {
            data.store("feedback", e.getAsJsonObject());
        }
        duty(s, data);
        profile(s, data);
        certification(s, data);
        notices(s, data);
        s.on("/upload", c -> storage(data, c));
    }

    private static void duty(BackendServer s, Data data) {
        s.on("/DriverApi/driverCheckIn", c -> {
            JsonObject d = c.driver();
            int type = c.getInt("type", 0);
            if (type != 1 && type != 2) {
                throw new Refused(1, "参数错误");
            }
            if (type == 1 && integer(d, "driver_reg_state") != 2) {
                throw new Refused(1, "您的资料还在审核中，审核通过后才能上班");
            }
            if (c.getInt("is_agree", 0) == 1) {
                d.addProperty("is_agree", 1);
            }
            d.addProperty("check_in", type);
            data.store("checkIn", obj("did", id(d), "type", type, "time", time()));
            return obj("is_agree", String.valueOf(integer(d, "is_agree")), "agreement_url", Data.str(d, "agreement_url"),
                    "time", time(), "timestamp", String.valueOf(Endpoints.now()));
        });
        s.on("/DriverApi/doAgree", c -> {
            c.driver().addProperty("is_agree", 1);
            return null;
        });
    }

    private static void profile(BackendServer s, Data data) {
        s.on("/DriverApi/getDriverInfo", c -> pick(c.driver(), "check_in", "idCard", "idCardPic", "driver_reg_state",
                "accountStat", "city", "agreement_url", "is_agree", "isAssigned", "isTrainingThrough"));
        s.on("/Siji/info", c -> {
            JsonObject d = c.driver();
            JsonObject info = pick(d, INFO);
            for (String pic : new String[]{"headPic", "idCardPic", "carPic", "travelLicensePic", "driveLicensePic"}) {
                if (!Data.str(info, pic).isEmpty()) {
                    info.addProperty(pic, fileUrl(Data.str(info, pic)));
                }
            }
            info.addProperty("inviteUrl", Data.str(data.root.getAsJsonObject("invite"), "url") + "?did=" + id(d));
            info.addProperty("comnentLevel", String.valueOf(num(d, "commentLevel")));
            long today = Endpoints.now() / 86400;
            List<JsonObject> served = data.find("orders", o -> Orders.mine(o, d) && Orders.flag(o) >= 5000 && Orders.flag(o) != 10000);
            int todayOrders = 0;
            for (JsonObject o : served) {
                todayOrders += (long) num(o, "finishTime") / 86400 == today ? 1 : 0;
            }
            JsonObject center = pick(d, "unreadNoticeCount", "accountStat", "weekSort", "totalEarns", "todayEarns",
                    "DriverWorkNumber", "commentLevel");
            center.add("driverInfo", info);
            center.addProperty("checkInStat", integer(d, "check_in"));
            center.addProperty("todayOrders", todayOrders);
            center.addProperty("totalOrders", integer(d, "servedBefore") + served.size());
            center.addProperty("Id", id(d));
            center.add("recentActivity", data.root.get("recentActivity"));
            center.add("driverHome", data.root.get("driverHome"));
            return center;
        });
        s.on("/Siji/inviteUserConf", c -> {
            JsonObject invite = data.root.getAsJsonObject("invite").deepCopy();
            invite.addProperty("url", Data.str(invite, "url") + "?did=" + id(c.driver()));
            return invite;
        });
        s.on("/Siji/update", c -> {
            JsonObject d = c.driver();
            boolean approved = integer(d, "driver_reg_state") == 2;
            for (String[] f : UPDATE) {
                if (!c.params.containsKey(f[0])) {
                    continue;
                }
                String v = c.get(f[0]).trim();
                if (approved && (f[1].equals("Name") || f[1].equals("idCard")) && !v.equals(Data.str(d, f[1]))) {
                    throw new Refused(1, "审核通过后姓名和身份证号不能修改");
                }
                if (f[1].equals("Phone") && (!v.matches("1\\d{10}")
                        || (Endpoints.driverByPhone(data, v) != null && Endpoints.driverByPhone(data, v) != d))) {
                    throw new Refused(1, v.matches("1\\d{10}") ? "该手机号已被使用" : "请输入正确的手机号");
                }
                if (f[1].equals("idCard") && !v.matches("\\d{17}[\\dXx]")) {
                    throw new Refused(1, "请输入正确的身份证号");
                }
                if (f[1].equals("detailType") || f[1].equals("carbranddetail")) {
                    d.addProperty(f[1], Integer.parseInt("0" + v.replaceAll("\\D", "")));
                } else {
                    d.addProperty(f[1], v);
                }
            }
            data.store("driverUpdate", obj("did", id(d), "params", Endpoints.json(new com.google.gson.Gson().toJson(c.params)),
                    "time", time()));
            return null;
        });
        s.on("/Setting/cityCarDetail", c -> data.root.get("carTypes"));
        s.on("/niub/getList", c -> {
            JsonObject d = c.driver();
            String end = c.get("endTime");
            List<JsonObject> list = data.find("coins", o -> Data.str(o, "did").equals(id(d))
                    && ("0".equals(end) || end.isEmpty() || Data.str(o, "create_time").compareTo(end) < 0));
            list.sort((a, b) -> Data.str(b, "create_time").compareTo(Data.str(a, "create_time")));
            return Endpoints.page(list, 1, c.getInt("pageSize", 10));
        });
        s.on("/DriverExtApi/getStickerInfo", c -> {
            c.driver();
            return data.root.get("sticker");
        });
        s.on("/DriverExtApi/uploadSticker", c -> {
            JsonObject d = c.driver();
            if (c.getInt("sid", -1) != integer(data.root.getAsJsonObject("sticker"), "sid")) {
                throw new Refused(1, "该贴车活动已结束");
            }
            String key = keep(data, c, "file", "sticker/" + id(d) + "/");
            data.store("sticker", obj("did", id(d), "sid", c.get("sid"), "fileHashCode", c.get("fileHashCode"),
                    "key", key, "time", time()));
            return obj("message", "success", "picture", key);
        });
    }

    private static void certification(BackendServer s, Data data) {
        s.on("/Siji/basicInfo", c -> {
            JsonObject d = c.driver();
            int status = Data.str(d, "bankCard").isEmpty() ? 101 : Data.str(d, "idFront").isEmpty() ? 102
                    : Data.str(d, "inHand").isEmpty() ? 103 : 104;
            return obj("status", status);
        });
        s.on("/DriverApi/uploadImg", c -> {
            JsonObject d = c.driver();
            if (c.params.containsKey("orderId")) {
                return Orders.receipt(data, c, d);
            }
            String[] fields = c.params.containsKey("inHand") ? new String[]{"inHand", "inHandBack"}
                    : c.params.containsKey("idFront") || c.params.containsKey("idBack")
                    ? new String[]{"idFront", "idBack", "idFrontKey", "idBackKey"} : null;
            if (fields == null) {
                throw new Refused(1, "缺少上传内容");
            }
            if (c.get(fields[0]).isEmpty() || c.get(fields[1]).isEmpty()) {
                return obj("message", fields[0].equals("inHand") ? "请上传手持身份证照片" : "请上传身份证正反面照片");
            }
            for (String f : fields) {
                d.addProperty(f, c.get(f));
            }
            data.store("certificate", obj("did", id(d), "kind", fields[0], "params",
                    Endpoints.json(new com.google.gson.Gson().toJson(c.params)), "time", time()));
            return obj("message", "success");
        });
        s.on("/Qiniu/addBankMessage", c -> {
            JsonObject d = c.driver();
            String card = c.get("bankCard").replaceAll("\\s", "");
            if (!card.matches("\\d{12,19}")) {
                return obj("message", "请输入正确的银行卡号");
            }
            if (!regions(data, c.get("province"), c.get("city"), c.get("bank")).contains(c.get("branch"))) {
                return obj("message", "请选择开户行所在地区和支行");
            }
            d.addProperty("bankCard", card);
            for (String k : new String[]{"province", "city", "bank", "branch", "bankCardFront", "bankCardBack"}) {
                d.addProperty("bank_" + k, c.get(k));
            }
            data.store("bankAccount", obj("did", id(d), "bankCard", card, "bank", c.get("bank"), "branch", c.get("branch"),
                    "time", time()));
            return obj("message", "success");
        });
        s.on("/Qiniu/getBankBranch", c -> {
            c.driver();
            JsonArray a = new JsonArray();
            for (String name : regions(data, c.get("province"), c.get("city"), c.get("bank"))) {
                a.add(name);
            }
            return a;
        });
        s.on("/ocr/auto_recognise", c -> {
            byte[] image = c.files.get("image");
            Matcher m = CARD_NUMBER.matcher(image == null ? "" : new String(image, StandardCharsets.ISO_8859_1));
            if (!m.find()) {
                throw new Refused(1, "未能识别银行卡，请重新拍摄");
            }
            String number = m.group();
            JsonObject bins = data.root.getAsJsonObject("bankBins");
            String bank = bins.has(number.substring(0, 6)) ? bins.get(number.substring(0, 6)).getAsString() : "";
            return obj("cardNumber", number, "bankName", bank);
        });
    }

    /** The next list of the bank chain: provinces, a province's cities, a city's banks, a bank's branches. */
    private static List<String> regions(Data data, String province, String city, String bank) {
        JsonElement level = data.root.get("banks");
        for (String step : new String[]{province, city, bank}) {
            if (step.isEmpty()) {
                break;
            }
            level = level.isJsonObject() ? level.getAsJsonObject().get(step) : null;
            if (level == null) {
                return new ArrayList<>();
            }
        }
        List<String> names = new ArrayList<>();
        if (level.isJsonObject()) {
            names.addAll(level.getAsJsonObject().keySet());
        } else {
            for (JsonElement e : level.getAsJsonArray()) {
                names.add(e.getAsString());
            }
        }
        return names;
    }

    private static void notices(BackendServer s, Data data) {
        s.on("/Siji/getGrapNotice", c -> {
            c.driver();
            return data.root.get("grabNotice");
        });
        s.on("/Siji/getForceNotice", c -> {
            JsonObject d = c.driver();
            JsonObject tips = data.root.getAsJsonObject("dailyTips").deepCopy();
            JsonObject read = d.has("tipsPage") ? d.getAsJsonObject("tipsPage") : new JsonObject();
            tips.addProperty("page", integer(read, Data.str(tips, "fnid")));
            return tips;
        });
        s.on("/Siji/readForceNotice", c -> {
            JsonObject d = c.driver();
            JsonObject tips = data.root.getAsJsonObject("dailyTips");
            int page = c.getInt("page", -1);
            if (!c.get("fnid").equals(Data.str(tips, "fnid")) || page < 0 || page > tips.getAsJsonArray("content").size()) {
                throw new Refused(1, "须知已更新，请重新打开");
            }
            if (!d.has("tipsPage")) {
                d.add("tipsPage", new JsonObject());
            }
            d.getAsJsonObject("tipsPage").addProperty(c.get("fnid"), page);
            return new com.google.gson.JsonPrimitive("ok");
        });
        s.on("/Siji/feedbackInfo", c -> {
            JsonObject d = c.driver();
            JsonArray info = new JsonArray();
            for (JsonObject f : feedbacks(data, d)) {
                info.add(f);
            }
            return obj("types", data.root.get("feedbackTypes"), "info", info);
        });
        s.on("/Siji/feedbackAdd", c -> {
            JsonObject d = c.driver();
            JsonObject types = data.root.getAsJsonObject("feedbackTypes");
            if (!types.has(c.get("type"))) {
                throw new Refused(1, "请选择反馈类型");
            }
            JsonArray pics = new JsonArray();
            for (String p : c.get("pics").split(",")) {
                if (!p.trim().isEmpty()) {
                    pics.add(p.trim());
                }
            }
            feedback(data, c, d, types.get(c.get("type")).getAsString(), pics);
            return pics;
        });
        s.on("/Infos/feedback", c -> {
            feedback(data, c, c.driver(), "意见反馈", new JsonArray());
            return obj("message", "success");
        });
        s.on("/Siji/feedbackList", c -> Endpoints.page(feedbacks(data, c.driver()), c.getInt("page", 1), c.getInt("pageSize", 10)));
    }

    private static void feedback(Data data, Call c, JsonObject d, String type, JsonArray pics) {
        if (c.get("content").trim().isEmpty()) {
            throw new Refused(1, "请填写反馈内容");
        }
        data.store("feedback", obj("did", id(d), "orderid", "", "fbtype", type, "content", c.get("content").trim(),
                "pics", pics, "time", time(), "status", "待处理", "statuskey", 0));
    }

    /** The driver's feedback, newest first, as Feedback2ListItemBean. */
    private static List<JsonObject> feedbacks(Data data, JsonObject d) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : data.stored("feedback")) {
            if (Data.str(f, "did").equals(id(d))) {
                list.add(0, pick(f, "orderid", "fbtype", "content", "time", "status", "statuskey"));
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- uploads

    /** Keeps a multipart file part among the uploads, under the prefix and its content hash; returns the key. */
    static String keep(Data data, Call c, String part, String prefix) {
        byte[] file = c.files.get(part);
        if (file == null || file.length == 0) {
            throw new Refused(1, "请选择要上传的照片");
        }
        String key = prefix + etag(file);
        data.uploads.put(key, file);
        return key;
    }

    /** The storage service: the raw body under the key (or its hash), for a token the driver was given; without a token, a kept file. */
    private static Object storage(Data data, Call c) {
        if (c.get("token").isEmpty() && data.uploads.containsKey(c.get("key"))) {
            return data.uploads.get(c.get("key"));
        }
        // A token passes here only by being found in uploadTokens, with no signature, scope or
        // expiry check. Qiniu's own upload tokens are different: each one is signed with the
        // account's keys and carries a put policy with a deadline, and the service checks all of
        // these before it accepts a file.
        String did = data.uploadTokens.get(c.get("token"));
        if (did == null) {
            return new Reply(401, "{\"error\":\"invalid upload token\"}");
        }
        byte[] body = c.files.containsKey("body") ? c.files.get("body") : new byte[0];
        String hash = etag(body);
        String key = c.get("key").isEmpty() ? hash : c.get("key");
        data.uploads.put(key, body);
        data.store("upload", obj("did", did, "key", key, "hash", hash, "size", body.length, "time", time()));
        // "ret": the return body that the company's upload tokens ask for, read by the app's upload callbacks
        return new Reply(200, obj("key", key, "hash", hash, "ret", "name=" + key + "&hash=" + hash).toString());
    }

    /** Where the storage hands out a kept file (the pictures' fields hold their keys). */
    static String fileUrl(String key) {
        try {
            return "http://upload.qiniu.stub/upload?key=" + java.net.URLEncoder.encode(key, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The storage's content hash: URL-safe Base64 of 0x16 and the SHA-1 of the bytes (one block up to 4 MiB). */
    static String etag(byte[] data) {
        try {
            int block = 4 * 1024 * 1024;
            byte[] digest;
            byte prefix;
            if (data.length <= block) {
                digest = MessageDigest.getInstance("SHA-1").digest(data);
                prefix = 0x16;
            } else {
                MessageDigest all = MessageDigest.getInstance("SHA-1");
                for (int off = 0; off < data.length; off += block) {
                    MessageDigest one = MessageDigest.getInstance("SHA-1");
                    one.update(data, off, Math.min(block, data.length - off));
                    all.update(one.digest());
                }
                digest = all.digest();
                prefix = (byte) 0x96;
            }
            byte[] tagged = new byte[digest.length + 1];
            tagged[0] = prefix;
            System.arraycopy(digest, 0, tagged, 1, digest.length);
            return Base64.getUrlEncoder().encodeToString(tagged);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
