// Stand-in for the company's servers: the bill of an order and its payment. The bill is the order's base price
// (bill_info.billMoney), the waiting fee past the free minutes, and the fees the driver adds (price changes); what
// the customer paid is kept in alreadyPay. Cash is recorded by the driver, QR payments by the payment service
// (here /stub/pay or Data.payOnline, which is what the customer's scan does); deposits are trades of the driver.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

import backend.BackendServer.Call;
import backend.BackendServer.Refused;

import static backend.Endpoints.id;
import static backend.Endpoints.integer;
import static backend.Endpoints.money;
import static backend.Endpoints.num;
import static backend.Endpoints.obj;
import static backend.Endpoints.own;
import static backend.Endpoints.time;
import static backend.Orders.flag;

final class Payments {
    private static final String[][] BASE_ITEMS = {{"billStart", "起步价"}, {"billDistance", "里程费"},
            {"billCarring", "搬运费"}, {"billNight", "夜间服务费"}, {"billTip", "小费"}};
    private static final String[][] EXTRA_ITEMS = {{"bigPrice", "大件搬运费"}, {"dadPrice", "拆装费"},
            {"sdPrice", "上下楼费"}, {"extPrice", "其他费用"}, {"newExtPrice", "新增费用"}};

    private Payments() {
    }

    static void register(BackendServer s, Data data) {
        s.on("/DriverApi/getOrderPayNew", c -> payInfo(data, own(data, c.driver(), c.get("orderId"))));
        s.on("/Siji/getChangePrice", c -> {
            JsonObject o = own(data, c.driver(), c.get("orderId"));
            JsonArray tips = new JsonArray();
            for (String t : Data.str(o, "dchangetips").split(",")) {
                if (!t.trim().isEmpty()) {
                    tips.add(Integer.parseInt(t.trim()));
                }
            }
            return obj("orderId", Data.str(o, "orderId"), "needpay", money(originalNeedPay(data, o)),
                    "bigPrice", num(o, "bigPrice"), "dadPrice", num(o, "dadPrice"), "sdPrice", num(o, "sdPrice"),
                    "extPrice", num(o, "extPrice"), "newExtPrice", num(o, "newExtPrice"),
                    "dchangeprice", num(o, "dchangeprice"), "dchangedesc", Data.str(o, "dchangedesc"),
                    "dchangetips", tips, "tips", data.root.get("priceTips"));
        });
        s.on("/Siji/changePrice", c -> {
            JsonObject d = c.driver();
            JsonObject o = own(data, d, c.get("orderId"));
            if (integer(o, "isPayed") == 1 || flag(o) > 5000) {
                throw new Refused(1, "订单已支付，不能再修改价格");
            }
            if (flag(o) < 3300) {
                throw new Refused(1, "司机出发后才能修改价格");
            }
            int type = c.getInt("type", 0);
            String[] fields = type == 1 ? new String[]{"dchangeprice"} : new String[]{"price1", "price2", "price3", "price4", "price6"};
            for (String f : fields) {
                int v = c.getInt(f, 0);
                if (v < 0 || v > 9999) {
                    throw new Refused(1, "单项费用不能超过9999");
                }
            }
            if (type == 1) {
                o.addProperty("extPrice", c.getInt("dchangeprice", 0));
                o.addProperty("dchangeprice", c.getInt("dchangeprice", 0));
                o.addProperty("dchangedesc", c.get("dchangedesc"));
                o.addProperty("dchangetips", c.get("dchangetips"));
            } else if (type == 2) {
                o.addProperty("bigPrice", c.getInt("price1", 0));
                o.addProperty("dadPrice", c.getInt("price2", 0));
                o.addProperty("sdPrice", c.getInt("price3", 0));
                o.addProperty("extPrice", c.getInt("price4", 0));
                o.addProperty("newExtPrice", c.getInt("price6", 0));
            } else {
                throw new Refused(1, "改价类型错误");
            }
            data.store("priceChange", obj("did", id(d), "orderId", Data.str(o, "orderId"), "type", type,
                    "params", Endpoints.json(new com.google.gson.Gson().toJson(c.params)), "total", total(data, o),
                    "time", time()));
            return obj("message", "success", "status", 1);
        });
        s.on("/Siji/dealPay", c -> {
            JsonObject d = c.driver();
            JsonObject o = own(data, d, c.get("orderId"));
            unpaid(o);
            double amount;
            try {
                amount = Double.parseDouble(c.get("amount").trim());
            } catch (NumberFormatException e) {
                throw new Refused(1, "收款金额不正确");
            }
            if (Math.abs(amount - noPay(data, o)) > 0.01) {
                throw new Refused(1, "收款金额与待收金额" + money(noPay(data, o)) + "元不一致");
            }
            pay(data, o, "cash", amount);
            return obj("message", "success");
        });
        s.on("/Siji/finishOrder", c -> {
            JsonObject d = c.driver();
            JsonObject o = own(data, d, c.get("orderId"));
            unpaid(o);
            // The customer pays the rest online later; the order is over for the driver.
            Orders.setFlag(o, 20000);
            data.store("orderStep", obj("did", id(d), "orderId", Data.str(o, "orderId"), "from", 5000, "to", 20000,
                    "unpaid", money(noPay(data, o)), "time", time()));
            return obj("message", "success");
        });
        s.on("/Pay/qrcode", c -> {
            JsonObject d = c.driver();
            JsonObject o = own(data, d, c.get("orderId"));
            if (integer(o, "isPayed") == 1 || (flag(o) != 5000 && flag(o) != 20000)) {
                throw new Refused(1, integer(o, "isPayed") == 1 ? "订单已支付" : "服务完成后才能收款");
            }
            if (noPay(data, o) <= 0.01) {
                throw new Refused(1, "本单无需收款");
            }
            String tradeNum = "T" + data.serial();
            data.trades.put(tradeNum, obj("tradeNum", tradeNum, "kind", "order", "orderId", Data.str(o, "orderId"),
                    "did", id(d), "amount", money(noPay(data, o)), "payType", c.get("payType"), "paid", false, "time", time()));
            return obj("qrCodeUrl", "http://driver.freightco.example/stub/pay?tradeNum=" + tradeNum, "tradeNum", tradeNum);
        });
        s.on("/Pay/check", c -> {
            JsonObject o = own(data, c.driver(), c.get("orderId"));
            JsonObject trade = data.trades.get(c.get("authCode"));
            if (trade != null && !Data.str(trade, "orderId").equals(Data.str(o, "orderId"))) {
                throw new Refused(1, "交易号与订单不符");
            }
            return integer(o, "isPayed") == 1 ? obj("payStatus", "SUCCESS", "errCodeDes", "")
                    : obj("payStatus", "NOTPAY", "errCodeDes", "用户尚未支付，请稍后再查");
        });
        s.on("/stub/pay", c -> data.payOnline(c.get("tradeNum").isEmpty() ? c.get("orderId") : c.get("tradeNum")));

        s.on("/Siji/orderFee", c -> {
            JsonObject o = own(data, c.driver(), c.get("orderId"));
            double price = money(total(data, o));
            double fee = informationFee(data, o);
            return obj("orderId", Data.str(o, "orderId"), "orderIncome", money(price - fee), "price", price,
                    "informationFee", fee, "inCashAmount", num(o, "cashPaid"), "inBalanceAmount", num(o, "onlinePaid"),
                    "activityImgUrl", "", "activityGotoUrl", "", "activityTitle", "",
                    "btnType", integer(o, "quotation") == 1 && !o.has("quotationPhoto") ? 2 : 1,
                    "orderType", integer(o, "orderType"));
        });
        s.on("/Siji/confirm", c -> {
            JsonObject d = c.driver();
            JsonObject o = own(data, d, c.get("orderId"));
            if (integer(o, "isPayed") != 1 && flag(o) != 20000) {
                throw new Refused(1, "订单还未收款，不能结束");
            }
            if (!c.get("photoUrl").isEmpty() || !c.get("photoPath").isEmpty()) {
                o.addProperty("quotationPhoto", c.get("photoUrl").isEmpty() ? c.get("photoPath") : c.get("photoUrl"));
                data.store("quotation", obj("did", id(d), "orderId", Data.str(o, "orderId"), "photoPath", c.get("photoPath"),
                        "photoUrl", c.get("photoUrl"), "time", time()));
            }
            Orders.setFlag(o, 20000);
            return obj("message", "success");
        });

        s.on("/Siji/getDepositInfo", c -> {
            JsonObject d = c.driver();
            return obj("depositMoney", num(d, "depositMoney"), "surplusDepositMoney", num(d, "surplusDepositMoney"),
                    "paydesc", Data.str(data.root.getAsJsonObject("rules"), "depositDesc"));
        });
        s.on("/DriverApi/getDepositTrade", c -> {
            JsonObject trade = depositTrade(data, c);
            return obj("tradeNum", Data.str(trade, "tradeNum"), "amount", Data.str(trade, "amount"));
        });
        s.on("/AppWechatPay/getPayId", c -> {
            JsonObject trade = depositTrade(data, c);
            Map<String, String> req = new TreeMap<>();
            req.put("appid", Data.str(data.root.getAsJsonObject("rules"), "wxAppId"));
            req.put("partnerid", Data.str(data.root.getAsJsonObject("rules"), "wxPartnerId"));
            req.put("prepayid", "wx" + Data.str(trade, "tradeNum"));
            req.put("package", "Sign=WXPay");
            req.put("noncestr", Long.toHexString(data.serial() * 2654435761L));
            req.put("timestamp", String.valueOf(Endpoints.now()));
            StringBuilder text = new StringBuilder();
            for (Map.Entry<String, String> e : req.entrySet()) {
                text.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
            // The sign is built the WeChat Pay app-payment way: parameters sorted by name, joined
            // as key=value&, then key= and an uppercase MD5. But the key here is the fixed text
            // "stub", where WeChat Pay uses the merchant's API key, so WeChat Pay would not accept
            // this sign.
            req.put("sign", md5(text.append("key=stub").toString()));
            JsonObject reply = new JsonObject();
            for (Map.Entry<String, String> e : req.entrySet()) {
                reply.addProperty(e.getKey(), e.getValue());
            }
            return reply;
        });
    }

    /** The payment service: the order, or the trade (an order's QR code or a deposit), is paid in full online. */
    static JsonObject payOnline(Data data, String key) {
        JsonObject trade = data.trades.get(key);
        if (trade != null) {
            if (trade.get("paid").getAsBoolean()) {
                throw new Refused(1, "该交易已支付");
            }
            if ("deposit".equals(Data.str(trade, "kind"))) {
                trade.addProperty("paid", true);
                JsonObject d = data.driver(Data.str(trade, "did"));
                double amount = num(trade, "amount");
                d.addProperty("depositMoney", money(num(d, "depositMoney") + amount));
                d.addProperty("surplusDepositMoney", money(Math.max(0, num(d, "surplusDepositMoney") - amount)));
                JsonObject payment = obj("did", id(d), "tradeNum", key, "channel", "deposit", "amount", amount, "time", time());
                data.store("payment", payment);
                return payment;
            }
            key = Data.str(trade, "orderId");
        }
        JsonObject o = Endpoints.order(data, key);
        unpaid(o);
        if (flag(o) != 5000 && flag(o) != 20000) {
            throw new Refused(1, "服务完成后才能支付");
        }
        if (trade != null) {
            trade.addProperty("paid", true);
        }
        return pay(data, o, trade == null ? "online" : "qr" + Data.str(trade, "payType"), noPay(data, o));
    }

    // ---------------------------------------------------------------- the bill

    static double waitCost(Data data, JsonObject o) {
        JsonObject rules = data.root.getAsJsonObject("rules");
        double minutes = Math.ceil(num(o, "waitTotal") / 60.0) - num(rules, "freeWaitMinutes");
        return money(Math.max(0, minutes) * num(rules, "waitPricePerMinute"));
    }

    static double extras(JsonObject o) {
        double sum = 0;
        for (String[] item : EXTRA_ITEMS) {
            sum += num(o, item[0]);
        }
        return sum;
    }

    static double base(JsonObject o) {
        return num(o.getAsJsonObject("bill_info"), "billMoney");
    }

    static double total(Data data, JsonObject o) {
        return money(base(o) + waitCost(data, o) + extras(o));
    }

    static double noPay(Data data, JsonObject o) {
        return money(Math.max(0, total(data, o) - num(o, "alreadyPay")));
    }

    /** What is due before the driver's added fees. */
    static double originalNeedPay(Data data, JsonObject o) {
        return money(Math.max(0, base(o) + waitCost(data, o) - num(o, "alreadyPay")));
    }

    static double informationFee(Data data, JsonObject o) {
        return money(total(data, o) * num(data.root.getAsJsonObject("rules"), "informationFeeRate"));
    }

    private static JsonObject payInfo(Data data, JsonObject o) {
        JsonObject bill = o.getAsJsonObject("bill_info");
        JsonArray details = new JsonArray();
        for (String[] item : BASE_ITEMS) {
            if (num(bill, item[0]) > 0) {
                details.add(obj("name", item[1], "value", money(num(bill, item[0])) + "元"));
            }
        }
        if (waitCost(data, o) > 0) {
            details.add(obj("name", "等候费", "value", waitCost(data, o) + "元"));
        }
        for (String[] item : EXTRA_ITEMS) {
            if (num(o, item[0]) > 0) {
                details.add(obj("name", item[1], "value", money(num(o, item[0])) + "元"));
            }
        }
        double noPay = noPay(data, o);
        long waited = (long) num(o, "waitTotal");
        return obj("totalPrice", total(data, o), "needPay", total(data, o), "originalNeedPay", originalNeedPay(data, o),
                "alreadyPay", money(num(o, "alreadyPay")), "noPay", noPay, "orderExtraPay", money(extras(o)),
                "billDetails", details, "topmsg", noPay > 0.01 ? "请向客户收取" + noPay + "元" : "本单无需收款",
                "orderFrom", integer(o, "orderFrom"), "orderType", integer(o, "orderType"),
                "paymentMode", integer(o, "paymentMode"), "payMethod", integer(o, "payMethod"),
                "finishTime", (long) num(o, "finishTime"), "userPhone", Data.str(o, "userPhone"),
                "WaitTime", waited, "waitTimeDesc", (waited + 59) / 60 + "分钟",
                "kilometer", o.has("kilometerDone") ? Data.str(o, "kilometerDone") : Data.str(o, "kilometer"),
                "billOfTip", num(bill, "billTip"), "billOfTime", waitCost(data, o), "billOfCarrying", num(bill, "billCarring"),
                "billOfDistance", num(bill, "billDistance"), "billOfNight", num(bill, "billNight"),
                "billSubsidy", num(bill, "billSubsidy"), "oldPrice", base(o), "newExtPrice", num(o, "newExtPrice"),
                "dchangeprice", num(o, "dchangeprice"), "dchangewords", Data.str(o, "dchangedesc"),
                "enchange", integer(o, "isPayed") == 0 && flag(o) == 5000 ? 1 : 0);
    }

    private static void unpaid(JsonObject o) {
        if (integer(o, "isPayed") == 1) {
            throw new Refused(1, "订单已支付");
        }
        if (flag(o) < 5000 || flag(o) == 10000) {
            throw new Refused(1004, "服务完成后才能收款", obj("OrderFlag", flag(o)));
        }
    }

    /** Records a payment of the order; paid in full, the order is paid and the driver earns its income. */
    private static JsonObject pay(Data data, JsonObject o, String channel, double amount) {
        o.addProperty("alreadyPay", money(num(o, "alreadyPay") + amount));
        String purse = "cash".equals(channel) ? "cashPaid" : "onlinePaid";
        o.addProperty(purse, money(num(o, purse) + amount));
        JsonObject payment = obj("did", Data.str(o, "driverId"), "orderId", Data.str(o, "orderId"), "channel", channel,
                "amount", money(amount), "time", time());
        data.store("payment", payment);
        if (noPay(data, o) <= 0.01) {
            o.addProperty("isPayed", 1);
            JsonObject d = data.driver(Data.str(o, "driverId"));
            if (d != null) {
                double income = money(total(data, o) - informationFee(data, o));
                d.addProperty("totalEarns", money(num(d, "totalEarns") + income));
                d.addProperty("todayEarns", money(num(d, "todayEarns") + income));
            }
        }
        return payment;
    }

    private static JsonObject depositTrade(Data data, Call c) {
        JsonObject d = c.driver();
        double amount;
        try {
            amount = Double.parseDouble(c.get("amount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            throw new Refused(1, "请输入充值金额");
        }
        String tradeNum = "D" + data.serial();
        JsonObject trade = obj("tradeNum", tradeNum, "kind", "deposit", "did", id(d), "amount", String.valueOf(money(amount)),
                "payType", c.get("payType"), "paid", false, "time", time());
        data.trades.put(tradeNum, trade);
        return trade;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
