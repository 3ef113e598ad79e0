/*
 * One history order as read from the server: identifiers, integer state codes, a trip time,
 * addresses, price and bill text, plus nested DeliverInfo stops, marklist strings and a
 * BillInfoBean. Every field has only a getter, so nothing in this class changes a field after
 * creation. The CREATOR rebuilds an instance from a parcel by creating an empty one and passing it
 * with the parcel to MyEntry's writeObject.
 */
package com.norvenia.driver.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * 历史订单（HistoryOrderInfoListBean 的列表元素）。Field names are the JSON keys.
 */
public class HistoryOrderInfoBean extends MyEntry {
    private String orderId;
    private String orderNum;
    private int orderType;
    private int orderFlag;
    private int showBtn;
    private int serveType;
    /**
     * transTime is a long while every code field is an int; an absent value stays 0.
     */
    private long transTime;
    private String pickupAddress;
    /**
     * kilometer and floor are strings, not numbers, so they pass through exactly as sent.
     */
    private String kilometer;
    private String floor;
    private String remark;
    private String appealWords;
    private String orderBill;
    private String pricestr;
    private String orderPathImgurl;
    private int valueNb;
    private int carringType;
    private int collectCharges;
    private int receiptType;
    private int isFollowCar;
    private int trolleyNum;
    /**
     * deliver, marklist and bill_info stay null when absent; their getters return these same
     * objects, so edits made by callers change this bean.
     */
    private List<DeliverInfo> deliver;
    private List<String> marklist;
    private BillInfoBean bill_info;

    /**
     * The CREATOR calls this no-arg constructor before writeObject fills the fields.
     */
    public HistoryOrderInfoBean() {
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getOrderFlag() {
        return orderFlag;
    }

    public int getShowBtn() {
        return showBtn;
    }

    public int getServeType() {
        return serveType;
    }

    public long getTransTime() {
        return transTime;
    }

    public String getPickupAddress() {
        return pickupAddress;
    }

    public String getKilometer() {
        return kilometer;
    }

    public String getFloor() {
        return floor;
    }

    public String getRemark() {
        return remark;
    }

    public String getAppealWords() {
        return appealWords;
    }

    public String getOrderBill() {
        return orderBill;
    }

    public String getPricestr() {
        return pricestr;
    }

    public String getOrderPathImgurl() {
        return orderPathImgurl;
    }

    public int getValueNb() {
        return valueNb;
    }

    public int getCarringType() {
        return carringType;
    }

    public int getCollectCharges() {
        return collectCharges;
    }

    public int getReceiptType() {
        return receiptType;
    }

    public int getIsFollowCar() {
        return isFollowCar;
    }

    public int getTrolleyNum() {
        return trolleyNum;
    }

    public List<DeliverInfo> getDeliver() {
        return deliver;
    }

    public List<String> getMarklist() {
        return marklist;
    }

    public BillInfoBean getBill_info() {
        return bill_info;
    }

    public static final Parcelable.Creator<HistoryOrderInfoBean> CREATOR = new Parcelable.Creator<HistoryOrderInfoBean>() {
        @Override
        public HistoryOrderInfoBean createFromParcel(Parcel source) {
            HistoryOrderInfoBean dataObject = new HistoryOrderInfoBean();
            writeObject(source, dataObject);
            return dataObject;
        }

        @Override
        public HistoryOrderInfoBean[] newArray(int size) {
            return new HistoryOrderInfoBean[size];
        }
    };
}
