/*
 * Holds the fare and payment breakdown for one order: totals, amounts paid and still due, the
 * mileage, time, night, carrying and tip charges, price standard data and payment flags. It has no
 * logic of its own, since every method is a plain getter or setter. Unparceling goes through
 * CREATOR, which makes an empty instance and passes it with the parcel to MyEntry.writeObject.
 */
package com.norvenia.driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PayInfoBean extends MyEntry {
	public static final Parcelable.Creator<PayInfoBean> CREATOR = new Parcelable.Creator<PayInfoBean>() {
		public PayInfoBean createFromParcel(Parcel source) {
			PayInfoBean o = new PayInfoBean();
			MyEntry.writeObject(source, o);
			return o;
		}

		// Returns an array of the given size whose slots are all null.
		public PayInfoBean[] newArray(int size) {
			return new PayInfoBean[size];
		}
	};
	/**
	 * The subsidy amount is a String while the other money values are double or float. Callers
	 * must parse it before arithmetic, and a null or non-numeric value is kept as given.
	 */
	private String subsidyMoney;
	private String userPhone;
	// 总费用
	private double TotalFee;
	// 总价格
	private double TotalPrice;
	// 需现金支付
	private double NeedCashPay;
	// 需支付
	private double NeedPay;
	// 实际上交
	private double Pay;
	// 还需交款
	private double NoPay;
	// 已交费
	private double AlreadyPay;
	// 里程收费
	private double BillOfMile;
	// 时间收费
	private double BillOfTime;
	// 夜间
	private double BillOfNight;
	// 价格标准
	private String priceStandardTitle;
	private String priceStandardUrl;
	// 行驶里程
	private String KilometerDesc;
	// 等待时间
	private String WaitTimeDesc;
	// 等待时间秒数
	private String WaitTime;
	// 是否夜间订单
	private int IsNightOrder;
	// 是否发生尾程
	private int IsJourneyChange;
	// 行驶里程km
	private double Kilometer;

	// 起步里程
	private String startKilometer;

	// 支付方式
	private int paymentMode;

	// 额外加费
	private double orderExtraPay;

	// 顶部提示信息
	private String topmsg;
	// 收款方式id
	private int payMethod;
	// 额外里程
	private float billOfExtraDistance;
	// 载货费用
	private float billOfCarrying;
	// 里程费
	private float billOfDistance;
	// 小费
	private double billOfTip;
	private String dchangedesc;
	private float dchangeprice;
	private String dchangewords;
	private int enchange;

	// 是否需要拉卡拉
	private int needLaKaLa;

	// 之前价格
	private float oldPrice;
	// 基础价格
	private float priceBase;
	// 超出公里单价
	private float priceExt;
	// 订单完成时间
	private long finishTime;

	public double getAlreadyPay() {
		return AlreadyPay;
	}

	public float getBillOfCarrying() {
		return billOfCarrying;
	}

	public float getBillOfDistance() {
		return billOfDistance;
	}

	public float getBillOfExtraDistance() {
		return billOfExtraDistance;
	}

	public double getBillOfMile() {
		return BillOfMile;
	}

	public double getBillOfNight() {
		return BillOfNight;
	}

	public double getBillOfTime() {
		return BillOfTime;
	}

	public double getBillOfTip() {
		return billOfTip;
	}

	public String getDchangedesc() {
		return dchangedesc;
	}

	public float getDchangeprice() {
		return dchangeprice;
	}

	public String getDchangewords() {
		return dchangewords;
	}

	public int getEnchange() {
		return enchange;
	}

	public long getFinishTime() {
		return finishTime;
	}

	public int getIsJourneyChange() {
		return IsJourneyChange;
	}

	public int getIsNightOrder() {
		return IsNightOrder;
	}

	/**
	 * Kilometer is the numeric distance and KilometerDesc its text form. They are set separately,
	 * and nothing here keeps them in agreement.
	 */
	public double getKilometer() {
		return Kilometer;
	}

	public String getKilometerDesc() {
		return KilometerDesc;
	}

	public double getNeedCashPay() {
		return NeedCashPay;
	}

	public int getNeedLaKaLa() {
		return needLaKaLa;
	}

	public double getNeedPay() {
		return NeedPay;
	}

	public double getNoPay() {
		return NoPay;
	}

	public float getOldPrice() {
		return oldPrice;
	}

	public double getOrderExtraPay() {
		return orderExtraPay;
	}

	public double getPay() {
		return Pay;
	}

	public int getPayMethod() {
		return payMethod;
	}

	public int getPaymentMode() {
		return paymentMode;
	}

	public float getPriceBase() {
		return priceBase;
	}

	public float getPriceExt() {
		return priceExt;
	}

	public String getPriceStandardTitle() {
		return priceStandardTitle;
	}

	public String getPriceStandardUrl() {
		return priceStandardUrl;
	}

	public String getStartKilometer() {
		return startKilometer;
	}

	public String getSubsidyMoney() {
		return subsidyMoney;
	}

	public String getTopmsg() {
		return topmsg;
	}

	public double getTotalFee() {
		return TotalFee;
	}

	public double getTotalPrice() {
		return TotalPrice;
	}

	public String getUserPhone() {
		return userPhone;
	}

	/**
	 * Returns the wait time in seconds as a String, separate from the WaitTimeDesc text. Parse it
	 * before comparing or adding, because string order puts "90" after "120".
	 */
	public String getWaitTime() {
		return WaitTime;
	}

	public String getWaitTimeDesc() {
		return WaitTimeDesc;
	}

	/**
	 * Fields with a capital first letter, such as AlreadyPay, differ from their parameters only by
	 * case, which is why these setters assign without this. Renaming a field to match its
	 * parameter would turn the line into a self-assignment that leaves the field unchanged.
	 */
	public void setAlreadyPay(double alreadyPay) {
		AlreadyPay = alreadyPay;
	}

	/**
	 * The carrying, distance and extra distance charges are float, unlike the double totals. A
	 * float holds about seven significant digits, and widening one to double when adding it to a
	 * total carries that rounding along.
	 */
	public void setBillOfCarrying(float billOfCarrying) {
		this.billOfCarrying = billOfCarrying;
	}

	public void setBillOfDistance(float billOfDistance) {
		this.billOfDistance = billOfDistance;
	}

	public void setBillOfExtraDistance(float billOfExtraDistance) {
		this.billOfExtraDistance = billOfExtraDistance;
	}

	public void setBillOfMile(double billOfMile) {
		BillOfMile = billOfMile;
	}

	public void setBillOfNight(double billOfNight) {
		BillOfNight = billOfNight;
	}

	public void setBillOfTime(double billOfTime) {
		BillOfTime = billOfTime;
	}

	public void setBillOfTip(double billOfTip) {
		this.billOfTip = billOfTip;
	}

	public void setDchangedesc(String dchangedesc) {
		this.dchangedesc = dchangedesc;
	}

	public void setDchangeprice(float dchangeprice) {
		this.dchangeprice = dchangeprice;
	}

	public void setDchangewords(String dchangewords) {
		this.dchangewords = dchangewords;
	}

	public void setEnchange(int enchange) {
		this.enchange = enchange;
	}

	public void setFinishTime(long finishTime) {
		this.finishTime = finishTime;
	}

	/**
	 * IsJourneyChange, IsNightOrder and needLaKaLa are int flags, and their setters accept any
	 * value. Readers must decide how values other than 0 and 1 are treated.
	 */
	public void setIsJourneyChange(int isJourneyChange) {
		IsJourneyChange = isJourneyChange;
	}

	public void setIsNightOrder(int isNightOrder) {
		IsNightOrder = isNightOrder;
	}

	public void setKilometer(double kilometer) {
		Kilometer = kilometer;
	}

	public void setKilometerDesc(String kilometerDesc) {
		KilometerDesc = kilometerDesc;
	}

	public void setNeedCashPay(double needCashPay) {
		NeedCashPay = needCashPay;
	}

	public void setNeedLaKaLa(int needLaKaLa) {
		this.needLaKaLa = needLaKaLa;
	}

	public void setNeedPay(double needPay) {
		NeedPay = needPay;
	}

	public void setNoPay(double noPay) {
		NoPay = noPay;
	}

	public void setOldPrice(float oldPrice) {
		this.oldPrice = oldPrice;
	}

	public void setOrderExtraPay(double orderExtraPay) {
		this.orderExtraPay = orderExtraPay;
	}

	public void setPay(double pay) {
		Pay = pay;
	}

	/**
	 * payMethod and paymentMode are two separate ints with their own setters; setting one leaves
	 * the other unchanged.
	 */
	public void setPayMethod(int payMethod) {
		this.payMethod = payMethod;
	}

	public void setPaymentMode(int paymentMode) {
		this.paymentMode = paymentMode;
	}

	public void setPriceBase(float priceBase) {
		this.priceBase = priceBase;
	}

	public void setPriceExt(float priceExt) {
		this.priceExt = priceExt;
	}

	public void setPriceStandardTitle(String priceStandardTitle) {
		this.priceStandardTitle = priceStandardTitle;
	}

	public void setPriceStandardUrl(String priceStandardUrl) {
		this.priceStandardUrl = priceStandardUrl;
	}

	public void setStartKilometer(String startKilometer) {
		this.startKilometer = startKilometer;
	}

	public void setSubsidyMoney(String subsidyMoney) {
		this.subsidyMoney = subsidyMoney;
	}

	public void setTopmsg(String topmsg) {
		this.topmsg = topmsg;
	}

	/**
	 * TotalFee and TotalPrice are stored independently. The class does not derive one from the
	 * other or from the separate charges, so each must be set from its own source.
	 */
	public void setTotalFee(double totalFee) {
		TotalFee = totalFee;
	}

	public void setTotalPrice(double totalPrice) {
		TotalPrice = totalPrice;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public void setWaitTime(String waitTime) {
		WaitTime = waitTime;
	}

	public void setWaitTimeDesc(String waitTimeDesc) {
		WaitTimeDesc = waitTimeDesc;
	}

}
