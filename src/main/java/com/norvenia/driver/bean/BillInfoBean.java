/*
 * Carries one bill as a MyEntry subtype: an OrderBill string, eight float amounts, a tip
 * description, an order type and a price string. Each field has a plain getter and setter, and
 * CREATOR rebuilds an instance from a Parcel by passing it, with an object from the no-argument
 * constructor, to MyEntry's static writeObject helper.
 */
package com.norvenia.driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BillInfoBean extends MyEntry {

    /**
     * The only field starting with a capital letter; its accessors are getOrderBill and
     * setOrderBill, and the setter assigns without this because the parameter name differs in
     * case.
     */
    private String OrderBill;
    /**
     * Float fields default to 0 when never set, so a zero amount and a missing one read the same.
     */
    private float billBase;
    private float billCarring;
    private float billDistance;
    private float billMoney;
    private float billNight;
    private float billStart;
    private float billSubsidy;
    private float billTip;
    /**
     * billTipDesc and pricestr are strings and stay null when never set, unlike the float fields.
     */
    private String billTipDesc;
    private String orderType;
    private String pricestr;

    public float getBillBase() {
        return billBase;
    }

    public float getBillCarring() {
        return billCarring;
    }

    public float getBillDistance() {
        return billDistance;
    }

    public float getBillMoney() {
        return billMoney;
    }

    public float getBillNight() {
        return billNight;
    }

    public float getBillStart() {
        return billStart;
    }

    public float getBillSubsidy() {
        return billSubsidy;
    }

    public float getBillTip() {
        return billTip;
    }

    public String getBillTipDesc() {
        return billTipDesc;
    }

    public String getOrderBill() {
        return OrderBill;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPricestr() {
        return pricestr;
    }

    public void setBillBase(float billBase) {
        this.billBase = billBase;
    }

    public void setBillCarring(float billCarring) {
        this.billCarring = billCarring;
    }

    public void setBillDistance(float billDistance) {
        this.billDistance = billDistance;
    }

    public void setBillMoney(float billMoney) {
        this.billMoney = billMoney;
    }

    public void setBillNight(float billNight) {
        this.billNight = billNight;
    }

    public void setBillStart(float billStart) {
        this.billStart = billStart;
    }

    public void setBillSubsidy(float billSubsidy) {
        this.billSubsidy = billSubsidy;
    }

    public void setBillTip(float billTip) {
        this.billTip = billTip;
    }

    public void setBillTipDesc(String billTipDesc) {
        this.billTipDesc = billTipDesc;
    }

    public void setOrderBill(String orderBill) {
        OrderBill = orderBill;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPricestr(String pricestr) {
        this.pricestr = pricestr;
    }


    public static final Parcelable.Creator<BillInfoBean> CREATOR = new Parcelable.Creator<BillInfoBean>() {
        @Override
        public BillInfoBean createFromParcel(Parcel source) {
            BillInfoBean dataObject = new BillInfoBean();
            // The returned object holds whatever state writeObject leaves in it; no field is read
            // or set here directly.
            writeObject(source, dataObject);
            return dataObject;
        }

        @Override
        public BillInfoBean[] newArray(int size) {
            return new BillInfoBean[size];
        }
    };


}
