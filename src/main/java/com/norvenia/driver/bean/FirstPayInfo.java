/*
 * Holds the fare breakdown and payment figures for one order as a plain data bean, with a getter
 * and setter for each field and no logic linking them. Amounts are floats, times are longs, and
 * the itemised lines live in billDetails as OrderPriceInfoItem name and value pairs. Reading from
 * a parcel goes through CREATOR, which builds an empty instance and passes it with the parcel to
 * MyEntry.writeObject, so the parcel layout is set by MyEntry and not by anything in this class.
 * The nested OrderPriceInfoItem parcels itself by hand, writing and reading its two strings in one
 * fixed order.
 */
package com.norvenia.driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Declares no constructor, so the implicit no-argument one exists, and CREATOR depends on it
 * through new FirstPayInfo(). It also declares no writeToParcel or describeContents of its own.
 */
public class FirstPayInfo extends MyEntry {
    /**
     * None of the bill amounts is recomputed from the others or from billDetails. A caller that
     * changes one part must update totalPrice and the pay amounts itself.
     */
    private float billOfTip;                                 //小费费用
    private float billOfTime;                                //时长费用
    private float billOfCarrying;                            //送货费用
    private float billOfPremium;                             //保险费
    private float billOfDistance;                            //距离费
    private float billOfNight;                               //夜间调价费
    private float billOfMile;                                //远程调价费
    private float billOfBack;                                //返程距离费
    private float billOfUCP;
    private float billSubsidy;                               //补贴金额
    private String priceStandardUrl;
    private String priceStandardTitle;
    private float orderExtraPay;
    /**
     * 总费用
     */
    private float totalPrice;
    /**
     * needPay, originalNeedPay, alreadyPay and noPay are independent fields. Setting one never
     * updates another, so any relation between them is kept by whoever fills the bean.
     */
    private float needPay;
    private float originalNeedPay;
    private float alreadyPay;
    private float noPay;
    /**
     * A raw long with no unit conversion or formatting applied here.
     */
    private long finishTime;
    private String userPhone;
    private int orderFrom;

    /**
     * The field name is capitalised while its accessors are getWaitTime and setWaitTime, so
     * anything that maps fields by name sees WaitTime. waitTimeDesc is separate text and is not
     * derived from this value.
     */
    private long WaitTime;
    private String waitTimeDesc;
    /**
     * Distance kept as text, apart from the numeric baseKilometer and exceeKilometer. Nothing here
     * parses or checks it, so it can disagree with them.
     */
    private String kilometer;

    /**
     * 保存总费用明细
     */
    private List<OrderPriceInfoItem> billDetails;

    private float oldPrice;
    private float newExtPrice;
    private float dchangeprice;
    private int enchange;
    private String dchangewords;
    /**
     * travelChangeDesc and travelChangePay are stored separately; setting the amount does not
     * update the text.
     */
    private String travelChangeDesc;
    private float travelChangePay;


    private float dcpBase;  //基础动态调价
    private float dcpExt;   //增长调价
    /**
     * upSquare is an int and upSquarePrice a float with nothing tying them together, so setting
     * upSquare to 0 leaves any price already set in place.
     */
    private int upSquare;   //车位抬升
    private float upSquarePrice;    //车位抬升价格
    private float subsidyMoney;     //补贴
    private float exceeKilometer;   //超公里
    private float baseKilometer;    //基础公里数
    private String topmsg;          //顶部信息


    /**
     * paymentMode and payMethod are two separate int codes with no constants or mapping in this
     * class. The meaning of each value lives with the code that sets and reads them.
     */
    private int paymentMode;

    private int payMethod;

    /**
     * 订单类型
     */
    private int orderType;

    public String getPriceStandardUrl() {
        return priceStandardUrl;
    }

    public void setPriceStandardUrl(String priceStandardUrl) {
        this.priceStandardUrl = priceStandardUrl;
    }

    public String getPriceStandardTitle() {
        return priceStandardTitle;
    }

    public void setPriceStandardTitle(String priceStandardTitle) {
        this.priceStandardTitle = priceStandardTitle;
    }

    public float getOrderExtraPay() {
        return orderExtraPay;
    }

    public void setOrderExtraPay(float orderExtraPay) {
        this.orderExtraPay = orderExtraPay;
    }

    public int getOrderFrom() {
        return orderFrom;
    }

    public void setOrderFrom(int orderFrom) {
        this.orderFrom = orderFrom;
    }

    public long getWaitTime() {
        return WaitTime;
    }

    public void setWaitTime(long waitTime) {
        WaitTime = waitTime;
    }

    public String getWaitTimeDesc() {
        return waitTimeDesc;
    }

    public void setWaitTimeDesc(String waitTimeDesc) {
        this.waitTimeDesc = waitTimeDesc;
    }

    public String getKilometer() {
        return kilometer;
    }

    public void setKilometer(String kilometer) {
        this.kilometer = kilometer;
    }

    public float getBillOfTip() {
        return billOfTip;
    }

    public void setBillOfTip(float billOfTip) {
        this.billOfTip = billOfTip;
    }

    public float getBillOfTime() {
        return billOfTime;
    }

    public void setBillOfTime(float billOfTime) {
        this.billOfTime = billOfTime;
    }

    public float getBillOfCarrying() {
        return billOfCarrying;
    }

    public void setBillOfCarrying(float billOfCarrying) {
        this.billOfCarrying = billOfCarrying;
    }

    public float getBillOfPremium() {
        return billOfPremium;
    }

    public void setBillOfPremium(float billOfPremium) {
        this.billOfPremium = billOfPremium;
    }

    public float getBillOfDistance() {
        return billOfDistance;
    }

    public void setBillOfDistance(float billOfDistance) {
        this.billOfDistance = billOfDistance;
    }

    public float getBillOfNight() {
        return billOfNight;
    }

    public void setBillOfNight(float billOfNight) {
        this.billOfNight = billOfNight;
    }

    public float getBillOfMile() {
        return billOfMile;
    }

    public void setBillOfMile(float billOfMile) {
        this.billOfMile = billOfMile;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public float getNeedPay() {
        return needPay;
    }

    public void setNeedPay(float needPay) {
        this.needPay = needPay;
    }

    public float getOriginalNeedPay() {
        return originalNeedPay;
    }

    public void setOriginalNeedPay(float originalNeedPay) {
        this.originalNeedPay = originalNeedPay;
    }

    public float getAlreadyPay() {
        return alreadyPay;
    }

    public void setAlreadyPay(float alreadyPay) {
        this.alreadyPay = alreadyPay;
    }

    public float getNoPay() {
        return noPay;
    }

    public void setNoPay(float noPay) {
        this.noPay = noPay;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public float getBillOfBack() {
        return billOfBack;
    }

    public float getBillOfUCP() {
        return billOfUCP;
    }

    public void setBillOfUCP(float billOfUCP) {
        this.billOfUCP = billOfUCP;
    }

    public float getBillSubsidy() {
        return billSubsidy;
    }

    public void setBillSubsidy(float billSubsidy) {
        this.billSubsidy = billSubsidy;
    }

    public void setBillOfBack(float billOfBack) {
        this.billOfBack = billOfBack;
    }

    public int getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(int paymentMode) {
        this.paymentMode = paymentMode;
    }

    public int getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public List<OrderPriceInfoItem> getBillDetails() {
        return billDetails;
    }

    public void setBillDetails(List<OrderPriceInfoItem> billDetails) {
        this.billDetails = billDetails;
    }

    public float getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(float oldPrice) {
        this.oldPrice = oldPrice;
    }

    public float getNewExtPrice() {
        return newExtPrice;
    }

    public void setNewExtPrice(float newExtPrice) {
        this.newExtPrice = newExtPrice;
    }

    public float getDchangeprice() {
        return dchangeprice;
    }

    public void setDchangeprice(float dchangeprice) {
        this.dchangeprice = dchangeprice;
    }

    public int getEnchange() {
        return enchange;
    }

    public void setEnchange(int enchange) {
        this.enchange = enchange;
    }

    public String getDchangewords() {
        return dchangewords;
    }

    public void setDchangewords(String dchangewords) {
        this.dchangewords = dchangewords;
    }

    public String getTravelChangeDesc() {
        return travelChangeDesc;
    }

    public void setTravelChangeDesc(String travelChangeDesc) {
        this.travelChangeDesc = travelChangeDesc;
    }

    public float getTravelChangePay() {
        return travelChangePay;
    }

    public void setTravelChangePay(float travelChangePay) {
        this.travelChangePay = travelChangePay;
    }

    public float getDcpBase() {
        return dcpBase;
    }

    public void setDcpBase(float dcpBase) {
        this.dcpBase = dcpBase;
    }

    public float getDcpExt() {
        return dcpExt;
    }

    public void setDcpExt(float dcpExt) {
        this.dcpExt = dcpExt;
    }

    public int getUpSquare() {
        return upSquare;
    }

    public void setUpSquare(int upSquare) {
        this.upSquare = upSquare;
    }

    public float getUpSquarePrice() {
        return upSquarePrice;
    }

    public void setUpSquarePrice(float upSquarePrice) {
        this.upSquarePrice = upSquarePrice;
    }

    public float getSubsidyMoney() {
        return subsidyMoney;
    }

    public void setSubsidyMoney(float subsidyMoney) {
        this.subsidyMoney = subsidyMoney;
    }

    public float getExceeKilometer() {
        return exceeKilometer;
    }

    public void setExceeKilometer(float exceeKilometer) {
        this.exceeKilometer = exceeKilometer;
    }

    public float getBaseKilometer() {
        return baseKilometer;
    }

    public void setBaseKilometer(float baseKilometer) {
        this.baseKilometer = baseKilometer;
    }

    public String getTopmsg() {
        return topmsg;
    }

    public void setTopmsg(String topmsg) {
        this.topmsg = topmsg;
    }

    /**
     * Parcelable hook used to rebuild instances. newArray only allocates an array of the requested
     * size whose slots are all null.
     */
    public static final Parcelable.Creator<FirstPayInfo> CREATOR = new Parcelable.Creator<FirstPayInfo>() {
        @Override
        public FirstPayInfo createFromParcel(Parcel source) {
            // Starts from an empty bean, so every field keeps its Java default (0, 0L or null)
            // unless MyEntry.writeObject assigns it.
            FirstPayInfo bean = new FirstPayInfo();
            // No field is read from the parcel in this class. Whatever MyEntry.writeObject does
            // with the parcel and the bean decides the returned contents.
            MyEntry.writeObject(source, bean);
            return bean;
        }

        @Override
        public FirstPayInfo[] newArray(int size) {
            return new FirstPayInfo[size];
        }
    };

    /**
     * Element type of billDetails: one line of the fare breakdown as two strings, parceled by hand
     * through writeToParcel and the protected Parcel constructor.
     */
    public static class OrderPriceInfoItem implements Parcelable {
        private String name;
        private String value;

        /**
         * Public no-argument constructor alongside the protected Parcel one. An item built here
         * has both name and value null until the setters run.
         */
        public OrderPriceInfoItem() {
            super();
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Reads name first and value second, the same order writeToParcel uses. If either side's
         * order changed, an item written as name "Tip", value "5" would come back with name "5". A
         * null written by writeString comes back as null.
         */
        protected OrderPriceInfoItem(Parcel in) {
            name = in.readString();
            value = in.readString();
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(name);
            parcel.writeString(value);
        }

        /**
         * Rebuilds items through the protected constructor, which keeps the read order in one
         * place.
         */
        public static final Creator<OrderPriceInfoItem> CREATOR = new Creator<OrderPriceInfoItem>() {
            @Override
            public OrderPriceInfoItem createFromParcel(Parcel source) {
                return new OrderPriceInfoItem(source);
            }

            @Override
            public OrderPriceInfoItem[] newArray(int size) {
                return new OrderPriceInfoItem[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
