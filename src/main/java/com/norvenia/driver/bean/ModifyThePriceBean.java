/*
 * Holds the price-change data for one order as plain fields with getters and setters: an order id,
 * seven float amounts, a description, an int array and a list of tip items. No method computes or
 * cross-checks any value, so the amounts only hold what a caller or deserializer puts in them. The
 * nested MyTipItem pairs an int key with a display string and implements FlowTagLayout.b_2.
 */
package com.norvenia.driver.bean;

import com.hhl.library.FlowTagLayout;

import java.util.List;

public class ModifyThePriceBean {

    private float dchangeprice;
    private float needpay;
    private float bigPrice;
    private float newExtPrice;
    private float sdPrice;
    private float dadPrice;
    private float extPrice;
    private String dchangedesc;
    /**
     * The getter returns this same array reference, so changes made through it change the bean's
     * state.
     */
    private int[] dchangetips;
    /**
     * Null until setTips is called, because no constructor creates the list.
     */
    private List<MyTipItem> tips;
    private String orderId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public float getBigPrice() {
        return bigPrice;
    }

    public float getDadPrice() {
        return dadPrice;
    }

    public String getDchangedesc() {
        return dchangedesc;
    }

    public float getDchangeprice() {
        return dchangeprice;
    }

    public int[] getDchangetips() {
        return dchangetips;
    }

    public float getExtPrice() {
        return extPrice;
    }

    public float getNeedpay() {
        return needpay;
    }

    public float getNewExtPrice() {
        return newExtPrice;
    }

    public float getSdPrice() {
        return sdPrice;
    }

    public List<MyTipItem> getTips() {
        return tips;
    }

    public void setBigPrice(float bigPrice) {
        this.bigPrice = bigPrice;
    }

    public void setDadPrice(float dadPrice) {
        this.dadPrice = dadPrice;
    }

    public void setDchangedesc(String dchangedesc) {
        this.dchangedesc = dchangedesc;
    }

    public void setDchangeprice(float dchangeprice) {
        this.dchangeprice = dchangeprice;
    }

    public void setDchangetips(int[] dchangetips) {
        this.dchangetips = dchangetips;
    }

    public void setExtPrice(float extPrice) {
        this.extPrice = extPrice;
    }

    public void setNeedpay(float needpay) {
        this.needpay = needpay;
    }

    public void setNewExtPrice(float newExtPrice) {
        this.newExtPrice = newExtPrice;
    }

    public void setSdPrice(float sdPrice) {
        this.sdPrice = sdPrice;
    }

    public void setTips(List<MyTipItem> tips) {
        this.tips = tips;
    }

    /**
     * This is an inner, non-static class, so creating one needs an enclosing ModifyThePriceBean
     * instance, e.g. bean.new MyTipItem(1, "text").
     */
    public class MyTipItem implements FlowTagLayout.b_2 {

        private int key;
        private String value;

        public int getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Returns only the value, so code that shows an item through toString shows its text and
         * not its key; this is null when the value is unset.
         */
        @Override
        public String toString() {
            return value;
        }

        public MyTipItem(int key, String value) {
            this.key = key;
            this.value = value;
        }

        /**
         * Leaves key at 0 and value null until the setters run.
         */
        public MyTipItem() {
        }
    }
}
