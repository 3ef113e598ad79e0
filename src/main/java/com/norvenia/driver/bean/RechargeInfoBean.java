/*
 * Holds a driver's recharge figures as plain mutable fields with getters and setters, and does no
 * validation or computation.
 */
package com.norvenia.driver.bean;

/**
 * 充值信息
 */
public class RechargeInfoBean {
    /**
     * 保证金费用
     */
    private float depositMoney;
    /**
     * 保证金扭力币价值描述
     */
    private String paydesc;
    /**
     * 司机目前保证金剩余价值
     */
    private float surplusDepositMoney;

    /**
     * Amounts are floats, so a value such as 0.1 is not held exactly and should be rounded when
     * shown or compared.
     */
    public float getDepositMoney() {
        return depositMoney;
    }

    public String getPaydesc() {
        return paydesc;
    }

    public float getSurplusDepositMoney() {
        return surplusDepositMoney;
    }

    public void setDepositMoney(float depositMoney) {
        this.depositMoney = depositMoney;
    }

    public void setPaydesc(String paydesc) {
        this.paydesc = paydesc;
    }

    public void setSurplusDepositMoney(float surplusDepositMoney) {
        this.surplusDepositMoney = surplusDepositMoney;
    }
}
