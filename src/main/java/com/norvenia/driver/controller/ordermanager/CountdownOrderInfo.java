/*
 * Extends the pushed order bean with grab-countdown state: seconds left, seconds the grab button
 * stays locked, whether the driver tapped grab, and whether a result came back. The push
 * constructor reads both times from server config, with fallbacks. The extra fields are written to
 * a Parcel after the parent's fields.
 */
package com.norvenia.driver.controller.ordermanager;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.config.ConfigKey;
import app.config.ConfigUtils;

import com.norvenia.driver.bean.OrderInfoPushBean;
import com.valdavio.addresslinelibrary.AddressItemBean;

import java.util.List;

/**
 * 抢单倒计时中的订单：推送或列表里的订单，加上剩余秒数和抢单状态。
 */
public class CountdownOrderInfo extends OrderInfoPushBean {
    /**
     * 未取到配置时的抢单倒计时秒数（与 ConfigManager 的默认值相同）
     */
    private static final int DEFAULT_COUNTDOWN = 40;

    /**
     * Android's Parcelable contract requires this public static CREATOR field for rebuilding
     * instances from a Parcel.
     */
    public static final Parcelable.Creator<CountdownOrderInfo> CREATOR = new CountdownOrderInfoCreator();

    /**
     * 倒计时剩余秒数
     */
    private int second = DEFAULT_COUNTDOWN;
    /**
     * 抢单按钮不可点的剩余秒数
     */
    private int grap_limit_time;
    /**
     * 司机已点抢单
     */
    private boolean clicked;
    /**
     * 已收到抢单结果
     */
    private boolean response;
    private String reason;
    private List<AddressItemBean> addressItemBeanList;

    /**
     * Leaves second at the 40-second default, and the other fields at zero, false or null.
     */
    public CountdownOrderInfo() {
    }

    /**
     * 推送来的订单：倒计时和抢单限制时间取自服务器配置
     */
    public CountdownOrderInfo(Context context, OrderInfoPushBean orderInfoBean) {
        // super(orderInfoBean) takes over the pushed order's fields before the countdown values
        // are set.
        super(orderInfoBean);
        second = readInt(context, ConfigKey.GRAB_ORDER_COUNTDOWN, DEFAULT_COUNTDOWN);
        grap_limit_time = readInt(context, ConfigKey.GRAP_LIMIT_TIME, 0);
    }

    protected CountdownOrderInfo(Parcel source) {
        super(source);
        second = source.readInt();
        // Fields are read in exactly the order writeToParcel writes them after the parent's data;
        // changing one side without the other shifts every later field.
        grap_limit_time = source.readInt();
        clicked = source.readByte() != 0;
        response = source.readByte() != 0;
        reason = source.readString();
    }

    /**
     * Anything parseInt rejects, and any value of zero or below, falls back. For the countdown,
     * "30" gives 30, while "0", "-5" or "abc" give 40.
     */
    private static int readInt(Context context, ConfigKey key, int fallback) {
        try {
            int value = Integer.parseInt(ConfigUtils.getConfig(context, key));
            return value > 0 ? value : fallback;
        } catch (Exception e) {
            return fallback;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(second);
        dest.writeInt(grap_limit_time);
        // Each boolean is written as one byte, 1 or 0, and is read back as true for any non-zero
        // byte.
        dest.writeByte((byte) (clicked ? 1 : 0));
        dest.writeByte((byte) (response ? 1 : 0));
        dest.writeString(reason);
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public int getGrap_limit_time() {
        return grap_limit_time;
    }

    public void setGrap_limit_time(int grap_limit_time) {
        this.grap_limit_time = grap_limit_time;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public boolean isResponse() {
        return response;
    }

    public void setResponse(boolean response) {
        this.response = response;
    }

    /**
     * 倒计时结束时司机已抢单却还没有收到结果，需要去查询订单状态
     */
    public boolean isNeedNotify() {
        return clicked && !response;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public List<AddressItemBean> getAddressItemBeanList() {
        return addressItemBeanList;
    }

    public void setAddressItemBeanList(List<AddressItemBean> addressItemBeanList) {
        this.addressItemBeanList = addressItemBeanList;
    }
}
