/*
 * Holds the seven WeChat Pay request fields, filled either from the server's JSON text or from a
 * Parcel when the object is unparcelled. The JSON key "package" is kept in package_weixinpay.
 * writeToParcel and the Parcel constructor handle the fields in one fixed order, appid first and
 * sign last.
 */
package com.norvenia.driver.pay_weixin;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 微信支付参数，取自服务器返回的 json（键 appid、partnerid、prepayid、package、noncestr、timestamp、sign）。
 * "package" is a Java keyword, so the fields are read with org.json rather than Gson.
 */
public class WeiXinPayConfig implements Parcelable {
    public static final Parcelable.Creator<WeiXinPayConfig> CREATOR = new WeiXinPayConfigCreator();

    private String appid;
    private String partnerid;
    private String prepayid;
    private String package_weixinpay;
    private String noncestr;
    private String timestamp;
    private String sign;

    /**
     * optString yields an empty string for a missing key. Text that does not parse is caught here,
     * which leaves every field null rather than throwing.
     */
    public WeiXinPayConfig(String configJson) {
        try {
            JSONObject json = new JSONObject(configJson);
            appid = json.optString("appid");
            partnerid = json.optString("partnerid");
            prepayid = json.optString("prepayid");
            package_weixinpay = json.optString("package");
            noncestr = json.optString("noncestr");
            timestamp = json.optString("timestamp");
            sign = json.optString("sign");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads must follow writeToParcel's order exactly; swapping two lines here would silently swap
     * those fields' values.
     */
    WeiXinPayConfig(Parcel source) {
        appid = source.readString();
        partnerid = source.readString();
        prepayid = source.readString();
        package_weixinpay = source.readString();
        noncestr = source.readString();
        timestamp = source.readString();
        sign = source.readString();
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackage_weixinpay() {
        return package_weixinpay;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    @Override
    public int describeContents() {
        // Zero tells the framework the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appid);
        dest.writeString(partnerid);
        dest.writeString(prepayid);
        dest.writeString(package_weixinpay);
        dest.writeString(noncestr);
        dest.writeString(timestamp);
        dest.writeString(sign);
    }
}
