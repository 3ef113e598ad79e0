/*
 * Carries the fare breakdown of an order: what the user actually paid and how it splits between
 * online, balance and cash, plus the information fee and base and extra price. It also holds a
 * driver price change with its texts, wait-time text, who ended the order, kilometres, a charge
 * amount and subsidy money. Bill amounts cover start, distance, extra distance, night, tip,
 * subsidy, carrying, money and time, most paired with a description string. Every field has a
 * getter and a setter, though most are also public. It extends MyEntry, and its CREATOR rebuilds
 * an instance by passing a blank object and the source parcel to MyEntry.writeObject.
 */
package com.norvenia.driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CurrentOrderIncomeBean extends MyEntry {

    /**
     * Amounts here are float, so decimal values such as 0.1 are not stored exactly, and sums or
     * displayed totals can show small rounding errors.
     */
    public float realAmount;//用户实付
    /**
     * Nothing in this class checks that the online, balance and cash parts add up to realAmount;
     * each value is stored exactly as set.
     */
    public float payOnlineAmount;
    public float payBalanceAmount;
    public float informationFee;//信息服务费
    private float priceExt;
    private float priceBase;

    private String dchangewords;
    private String dchangedesc;
    private float driverchangeprice;
    /**
     * Package-private, like whoendorder, billOfTime and subsidyMoney, so code outside this package
     * reaches these only through their getters and setters.
     */
    String waitTimeDesc;

    int whoendorder;

    /**
     * From here on, each bill amount sits next to a String of the same prefix ending in Desc. The
     * two are set independently, so an amount may be non-zero while its text is still null, or the
     * reverse.
     */
    public float billCarring;
    public String billCarringDesc;
    public float billMoney;
    public String billMoneyDesc;
    /**
     * The only bill amount without a matching description field.
     */
    float billOfTime;
    public float billStart;
    public String billStartDesc;

    public float billSubsidy;
    public String billSubsidyDesc;
    public float billTip;
    public String billTipDesc;
    public float billExtraDistance;
    public String billExtraDistanceDesc;

    public float billDistance;
    public String billDistanceDesc;
    public float billNight;
    public String billNightDesc;
    public float kilometer;
    public float payCashAmount;

    /**
     * Kept apart from billSubsidy; no code here relates or syncs the two values.
     */
    float subsidyMoney;

    public String getBillCarringDesc() {
        return billCarringDesc;
    }

    public float getBillExtraDistance() {
        return billExtraDistance;
    }

    public String getBillExtraDistanceDesc() {
        return billExtraDistanceDesc;
    }

    public float getBillMoney() {
        return billMoney;
    }

    public String getBillMoneyDesc() {
        return billMoneyDesc;
    }

    public float getBillNight() {
        return billNight;
    }

    public String getBillNightDesc() {
        return billNightDesc;
    }

    public float getBillOfTime() {
        return billOfTime;
    }

    public float getBillStart() {
        return billStart;
    }

    public String getBillStartDesc() {
        return billStartDesc;
    }

    public float getBillSubsidy() {
        return billSubsidy;
    }

    public String getBillSubsidyDesc() {
        return billSubsidyDesc;
    }

    public float getBillTip() {
        return billTip;
    }

    public String getBillTipDesc() {
        return billTipDesc;
    }

    public float getChargeAmount() {
        return chargeAmount;
    }

    public String getDchangedesc() {
        return dchangedesc;
    }

    public String getDchangewords() {
        return dchangewords;
    }

    public float getDriverchangeprice() {
        return driverchangeprice;
    }

    public float getInformationFee() {
        return informationFee;
    }

    public float getKilometer() {
        return kilometer;
    }

    public float getPayBalanceAmount() {
        return payBalanceAmount;
    }

    public float getPayCashAmount() {
        return payCashAmount;
    }

    public float getPayOnlineAmount() {
        return payOnlineAmount;
    }

    public float getPriceBase() {
        return priceBase;
    }

    public float getPriceExt() {
        return priceExt;
    }

    public float getRealAmount() {
        return realAmount;
    }

    public float getSubsidyMoney() {
        return subsidyMoney;
    }

    public String getWaitTimeDesc() {
        return waitTimeDesc;
    }

    public int getWhoendorder() {
        return whoendorder;
    }

    public float getBillCarring() {
        return billCarring;
    }

    public String getBillDistanceDesc() {
        return billDistanceDesc;
    }

    public float getBillDistance() {
        return billDistance;
    }

    /**
     * An ordinary public field despite sitting among the methods; getChargeAmount above returns it
     * and setChargeAmount below writes it.
     */
    public float chargeAmount;


    public void setBillDistance(float billDistance) {
        this.billDistance = billDistance;
    }

    public void setBillDistanceDesc(String billDistanceDesc) {
        this.billDistanceDesc = billDistanceDesc;
    }

    public void setBillCarring(float billCarring) {
        this.billCarring = billCarring;
    }

    public void setBillCarringDesc(String billCarringDesc) {
        this.billCarringDesc = billCarringDesc;
    }

    public void setBillExtraDistance(float billExtraDistance) {
        this.billExtraDistance = billExtraDistance;
    }

    public void setBillExtraDistanceDesc(String billExtraDistanceDesc) {
        this.billExtraDistanceDesc = billExtraDistanceDesc;
    }

    public void setBillMoney(float billMoney) {
        this.billMoney = billMoney;
    }

    public void setBillMoneyDesc(String billMoneyDesc) {
        this.billMoneyDesc = billMoneyDesc;
    }

    public void setBillNight(float billNight) {
        this.billNight = billNight;
    }

    public void setBillNightDesc(String billNightDesc) {
        this.billNightDesc = billNightDesc;
    }

    public void setBillOfTime(float billOfTime) {
        this.billOfTime = billOfTime;
    }

    public void setBillStart(float billStart) {
        this.billStart = billStart;
    }

    public void setBillStartDesc(String billStartDesc) {
        this.billStartDesc = billStartDesc;
    }

    public void setBillSubsidy(float billSubsidy) {
        this.billSubsidy = billSubsidy;
    }

    public void setBillSubsidyDesc(String billSubsidyDesc) {
        this.billSubsidyDesc = billSubsidyDesc;
    }

    public void setBillTip(float billTip) {
        this.billTip = billTip;
    }

    public void setBillTipDesc(String billTipDesc) {
        this.billTipDesc = billTipDesc;
    }

    public void setChargeAmount(float chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public void setDchangedesc(String dchangedesc) {
        this.dchangedesc = dchangedesc;
    }

    public void setDchangewords(String dchangewords) {
        this.dchangewords = dchangewords;
    }

    public void setDriverchangeprice(float driverchangeprice) {
        this.driverchangeprice = driverchangeprice;
    }

    public void setInformationFee(float informationFee) {
        this.informationFee = informationFee;
    }

    public void setKilometer(float kilometer) {
        this.kilometer = kilometer;
    }

    public void setPayBalanceAmount(float payBalanceAmount) {
        this.payBalanceAmount = payBalanceAmount;
    }

    public void setPayCashAmount(float payCashAmount) {
        this.payCashAmount = payCashAmount;
    }

    public void setPayOnlineAmount(float payOnlineAmount) {
        this.payOnlineAmount = payOnlineAmount;
    }

    public void setPriceBase(float priceBase) {
        this.priceBase = priceBase;
    }

    public void setPriceExt(float priceExt) {
        this.priceExt = priceExt;
    }

    public void setRealAmount(float realAmount) {
        this.realAmount = realAmount;
    }

    public void setSubsidyMoney(float subsidyMoney) {
        this.subsidyMoney = subsidyMoney;
    }

    public void setWaitTimeDesc(String waitTimeDesc) {
        this.waitTimeDesc = waitTimeDesc;
    }

    public void setWhoendorder(int whoendorder) {
        this.whoendorder = whoendorder;
    }


    /**
     * CREATOR is the static field the Android Parcel machinery uses to rebuild this type from a
     * Parcel.
     */
    public static final Parcelable.Creator<CurrentOrderIncomeBean> CREATOR = new Parcelable.Creator<CurrentOrderIncomeBean>() {
        @Override
        public CurrentOrderIncomeBean createFromParcel(Parcel source) {
            // Builds a blank instance and passes it with the source parcel to MyEntry.writeObject.
            // Which fields end up filled depends entirely on that shared static method, not on
            // anything declared in this class.
            CurrentOrderIncomeBean cB = new CurrentOrderIncomeBean();
            MyEntry.writeObject(source, cB);
            return cB;
        }

        @Override
        public CurrentOrderIncomeBean[] newArray(int size) {
            return new CurrentOrderIncomeBean[size];
        }
    };
}
