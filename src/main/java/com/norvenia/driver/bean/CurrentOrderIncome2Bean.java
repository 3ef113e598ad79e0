/*
 * Holds one order's income figures (id, income, price, information fee, cash and balance amounts)
 * plus an activity image, link and title, a button type and an order type, each behind a plain
 * getter and setter. It is Parcelable: writeToParcel writes all eleven fields in a fixed sequence,
 * and the protected Parcel constructor, reached through CREATOR, reads them back in that same
 * sequence. The public no-argument constructor leaves strings null and numbers zero until setters
 * fill them.
 */
package com.norvenia.driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单收入明细
 **/

public class CurrentOrderIncome2Bean implements Parcelable {
    private String orderId;  /**订单编号**/
    private float orderIncome;  /**订单收入*/
    private float price;  /**价格*/
    private float informationFee;  /** 信息服务费金额*/
    private float inCashAmount;  /**拟现金*/
    private float inBalanceAmount;  /**拟余额金额*/

    private String activityImgUrl;
    private String activityGotoUrl;
    private String activityTitle;
    private int btnType;

    private int orderType;

    /**
     * Needed alongside the protected Parcel constructor, because declaring any constructor removes
     * the implicit default one.
     */
    public CurrentOrderIncome2Bean() {

    }

    public String getActivityGotoUrl() {
        return activityGotoUrl;
    }

    public String getActivityImgUrl() {
        return activityImgUrl;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public int getBtnType() {
        return btnType;
    }

    public float getInBalanceAmount() {
        return inBalanceAmount;
    }

    public float getInCashAmount() {
        return inCashAmount;
    }

    public float getInformationFee() {
        return informationFee;
    }

    public String getOrderId() {
        return orderId;
    }

    public float getOrderIncome() {
        return orderIncome;
    }

    public int getOrderType() {
        return orderType;
    }

    public float getPrice() {
        return price;
    }

    public void setActivityGotoUrl(String activityGotoUrl) {
        this.activityGotoUrl = activityGotoUrl;
    }

    public void setActivityImgUrl(String activityImgUrl) {
        this.activityImgUrl = activityImgUrl;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public void setBtnType(int btnType) {
        this.btnType = btnType;
    }

    public void setInBalanceAmount(float inBalanceAmount) {
        this.inBalanceAmount = inBalanceAmount;
    }

    public void setInCashAmount(float inCashAmount) {
        this.inCashAmount = inCashAmount;
    }

    public void setInformationFee(float informationFee) {
        this.informationFee = informationFee;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderIncome(float orderIncome) {
        this.orderIncome = orderIncome;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    /**
     * Returns 0, meaning no special contents such as file descriptors are reported for this
     * object's parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes one string, five floats, three strings and two ints, in that order. The Parcel
     * constructor must read the same types at the same positions. Adding, removing or reordering a
     * field here without the same change there shifts every later value into the wrong field. The
     * flag argument is ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeString(orderId);
        parcel.writeFloat(orderIncome);
        parcel.writeFloat(price);
        parcel.writeFloat(informationFee);
        parcel.writeFloat(inCashAmount);
        parcel.writeFloat(inBalanceAmount);
        parcel.writeString(activityImgUrl);
        parcel.writeString(activityGotoUrl);
        parcel.writeString(activityTitle);
        parcel.writeInt(btnType);
        parcel.writeInt(orderType);
    }

    /**
     * CREATOR is the static field the Android Parcel machinery looks up to rebuild this type;
     * createFromParcel simply hands the parcel to the protected constructor.
     */
    public static final Parcelable.Creator<CurrentOrderIncome2Bean> CREATOR = new Parcelable.Creator<CurrentOrderIncome2Bean>() {
        @Override
        public CurrentOrderIncome2Bean createFromParcel(Parcel source) {
            return new CurrentOrderIncome2Bean(source);
        }

        @Override
        public CurrentOrderIncome2Bean[] newArray(int size) {
            return new CurrentOrderIncome2Bean[size];
        }
    };

    /**
     * Mirrors writeToParcel exactly. For example, orderIncome is the first float written, so it
     * must be the first float read, and btnType must be read before orderType because it was
     * written first.
     */
    protected CurrentOrderIncome2Bean(Parcel parcel) {
        orderId = parcel.readString();
        orderIncome = parcel.readFloat();
        price = parcel.readFloat();
        informationFee = parcel.readFloat();
        inCashAmount = parcel.readFloat();
        inBalanceAmount = parcel.readFloat();
        activityImgUrl = parcel.readString();
        activityGotoUrl = parcel.readString();
        activityTitle = parcel.readString();
        btnType = parcel.readInt();
        orderType = parcel.readInt();
    }
}
