/*
 * Carries one order as sent by the server plus the app's own per-order state. Server data lands in
 * plain fields; orderId, orderNum, orderFlag, isPayed, arriveCount, reason and receiptType are the
 * only ones with setters, so they are the only server values code can change after parsing. Two
 * derived checks read fields directly: isMultipleDestination looks at deliver and isServingOrder
 * at orderFlag. The CREATOR rebuilds an instance from a parcel by passing an empty one to
 * MyEntry's writeObject.
 */
package com.norvenia.driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 订单信息（当前订单、预约订单和历史列表共用）。
 * Field names are the JSON keys of the server reply. The transient fields are client-side state
 * kept while the order runs through app.order.state; Gson skips them, the parcel keeps them.
 */
public class OrderInfoBean extends MyEntry {
    private String orderId;
    private String orderNum;
    private String uuid;
    private int orderType;
    /**
     * State code read by isServingOrder; a change through setOrderFlag changes that answer at
     * once, so setting 5000 makes it false.
     */
    private int orderFlag;
    private int flag;
    private int serveType;
    private int showBtn;
    private int payFlag;
    private int payMethod;
    private int isPayed;
    private int confirmed;
    private int isNeedAccept;
    private int userIsFavoite;
    private int userIsVipLevel;
    private int valueNb;
    private int arriveCount;
    private int start_stairs_num;
    private int floor;
    private String carType;
    private String kilometer;
    /**
     * transTime is a long while the code fields are ints; an absent value stays 0.
     */
    private long transTime;
    /**
     * Pickup coordinates are strings and have to be parsed before they are used as numbers.
     */
    private String pickupAddressLat;
    private String pickupAddressLng;
    /**
     * pickupAddressList, lastDeliverAddressList and tags are plain arrays whose getters hand out
     * the same array, so a caller's edit changes this order.
     */
    private String[] pickupAddressList;
    private String[] lastDeliverAddressList;
    /**
     * Drives isMultipleDestination: a null list or a single stop counts as one destination.
     */
    private List<DeliverInfo> deliver;
    private List<String> marklist;
    private int[] tags;
    private BillInfoBean bill_info;
    private TimeInfoBean time_info;
    private String remark;
    private String reason;
    private String appealWords;
    private String pricestr;
    private String orderBill;
    /**
     * billMoney is a float, unlike the string price fields pricestr and orderBill.
     */
    private float billMoney;
    private String mvDesc;
    private String pickupPhone;
    private int receiptType;

    // 以下为本地状态，不参与json解析
    private transient int temp_passOverToState;
    /**
     * These transient fields start at 0, false or null on each new instance; Gson skips transient
     * fields, so JSON never fills them, and only their setters change them.
     */
    private transient boolean temp_manualTrigger;
    private transient boolean temp_leaveReceiptAgain;
    private transient boolean temp_serviceFinish;
    private transient boolean temp_showPayAlertDialog;
    private transient FirstPayInfo temp_payInfo;
    private transient long rememberTime;
    private transient long waitTime;
    /**
     * Starts at -1 rather than 0; the initializer runs on every path through the no-arg
     * constructor, which both Gson and the CREATOR use.
     */
    private transient long dismissStartTimestamp = -1;

    /**
     * The field initializers, such as dismissStartTimestamp's -1, take effect here, before Gson or
     * writeObject fill anything.
     */
    public OrderInfoBean() {
    }

    /**
     * 多个收货地
     */
    public boolean isMultipleDestination() {
        // Counts stops only: a null deliver or one stop gives false, while two or more stops give
        // true.
        return deliver != null && deliver.size() > 1;
    }

    /**
     * 服务中：司机已接单，服务尚未完成（3000 到 4999；3000 的订单由 AutomaticJudgmentService 判断出发）
     */
    public boolean isServingOrder() {
        // Two plain int comparisons on the current orderFlag, with no caching.
        return orderFlag >= 3000 && orderFlag < 5000;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getUuid() {
        return uuid;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(int orderFlag) {
        this.orderFlag = orderFlag;
    }

    public int getFlag() {
        return flag;
    }

    public int getServeType() {
        return serveType;
    }

    public int getShowBtn() {
        return showBtn;
    }

    public int getPayFlag() {
        return payFlag;
    }

    public int getPayMethod() {
        return payMethod;
    }

    public int getIsPayed() {
        return isPayed;
    }

    public void setIsPayed(int isPayed) {
        this.isPayed = isPayed;
    }

    public int getConfirmed() {
        return confirmed;
    }

    public int getIsNeedAccept() {
        return isNeedAccept;
    }

    public int getUserIsFavoite() {
        return userIsFavoite;
    }

    public int getUserIsVipLevel() {
        return userIsVipLevel;
    }

    public int getValueNb() {
        return valueNb;
    }

    public int getArriveCount() {
        return arriveCount;
    }

    public void setArriveCount(int arriveCount) {
        this.arriveCount = arriveCount;
    }

    public int getStart_stairs_num() {
        return start_stairs_num;
    }

    public int getFloor() {
        return floor;
    }

    public String getCarType() {
        return carType;
    }

    public String getKilometer() {
        return kilometer;
    }

    public long getTransTime() {
        return transTime;
    }

    public String getPickupAddressLat() {
        return pickupAddressLat;
    }

    public String getPickupAddressLng() {
        return pickupAddressLng;
    }

    public String[] getPickupAddressList() {
        return pickupAddressList;
    }

    public String[] getLastDeliverAddressList() {
        return lastDeliverAddressList;
    }

    /**
     * Returns the list itself; adding a second stop through it makes isMultipleDestination return
     * true.
     */
    public List<DeliverInfo> getDeliver() {
        return deliver;
    }

    public List<String> getMarklist() {
        return marklist;
    }

    public int[] getTags() {
        return tags;
    }

    public BillInfoBean getBill_info() {
        return bill_info;
    }

    public TimeInfoBean getTime_info() {
        return time_info;
    }

    public String getRemark() {
        return remark;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getAppealWords() {
        return appealWords;
    }

    public String getPricestr() {
        return pricestr;
    }

    public String getOrderBill() {
        return orderBill;
    }

    public float getBillMoney() {
        return billMoney;
    }

    public String getMvDesc() {
        return mvDesc;
    }

    public int getReceiptType() {
        return receiptType;
    }

    public void setReceiptType(int receiptType) {
        this.receiptType = receiptType;
    }

    public String getPickupPhone() {
        return pickupPhone;
    }

    /**
     * Returns 0 until setTemp_passOverToState is called, since the field is transient and never
     * parsed.
     */
    public int getTemp_passOverToState() {
        return temp_passOverToState;
    }

    public void setTemp_passOverToState(int temp_passOverToState) {
        this.temp_passOverToState = temp_passOverToState;
    }

    public boolean isTemp_manualTrigger() {
        return temp_manualTrigger;
    }

    public void setTemp_manualTrigger(boolean temp_manualTrigger) {
        this.temp_manualTrigger = temp_manualTrigger;
    }

    public boolean isTemp_leaveReceiptAgain() {
        return temp_leaveReceiptAgain;
    }

    public void setTemp_leaveReceiptAgain(boolean temp_leaveReceiptAgain) {
        this.temp_leaveReceiptAgain = temp_leaveReceiptAgain;
    }

    public boolean isTemp_serviceFinish() {
        return temp_serviceFinish;
    }

    public void setTemp_serviceFinish(boolean temp_serviceFinish) {
        this.temp_serviceFinish = temp_serviceFinish;
    }

    public boolean isTemp_showPayAlertDialog() {
        return temp_showPayAlertDialog;
    }

    public void setTemp_showPayAlertDialog(boolean temp_showPayAlertDialog) {
        this.temp_showPayAlertDialog = temp_showPayAlertDialog;
    }

    /**
     * Null until setTemp_payInfo is called on this instance.
     */
    public FirstPayInfo getTemp_payInfo() {
        return temp_payInfo;
    }

    public void setTemp_payInfo(FirstPayInfo temp_payInfo) {
        this.temp_payInfo = temp_payInfo;
    }

    public long getRememberTime() {
        return rememberTime;
    }

    public void setRememberTime(long rememberTime) {
        this.rememberTime = rememberTime;
    }

    public long getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(long waitTime) {
        this.waitTime = waitTime;
    }

    /**
     * Returns -1 until setDismissStartTimestamp is called.
     */
    public long getDismissStartTimestamp() {
        return dismissStartTimestamp;
    }

    public void setDismissStartTimestamp(long dismissStartTimestamp) {
        this.dismissStartTimestamp = dismissStartTimestamp;
    }

    public static final Parcelable.Creator<OrderInfoBean> CREATOR = new Parcelable.Creator<OrderInfoBean>() {
        @Override
        public OrderInfoBean createFromParcel(Parcel source) {
            // Going through new OrderInfoBean() puts the transient defaults, including the -1
            // timestamp, in place before writeObject runs.
            OrderInfoBean dataObject = new OrderInfoBean();
            writeObject(source, dataObject);
            return dataObject;
        }

        @Override
        public OrderInfoBean[] newArray(int size) {
            return new OrderInfoBean[size];
        }
    };
}
