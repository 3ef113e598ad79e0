/*
 * Holds counters, times and cost values for an order as plain fields with getters and setters, and
 * rebuilds itself from a Parcel through MyEntry. Times and units are longs and the two cost values
 * are doubles. The bean computes nothing: waitCost is stored as given and is never derived from
 * waitPrice, WaitTime or waitUnit.
 */
package com.norvenia.driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ExecuteOrderBean extends MyEntry {

    int OrderFlag;
    /**
     * 到达次数
     */
    int ArriveCount;

    /**
     * 订单等待时间
     */
    long WaitTime;

    /**
     * Stored independently of WaitTime and freeWaitTime; no method here derives one from another.
     */
    long showWaitTime;

    /**
     * 等待单位
     */
    long waitUnit;

    long freeWaitTime;
    /**
     * 等待收费
     */
    double waitCost;
    double waitPrice;//等待单价

    public int getArriveCount() {
        return ArriveCount;
    }

    public long getFreeWaitTime() {
        return freeWaitTime;
    }

    public int getOrderFlag() {
        return OrderFlag;
    }

    public long getShowWaitTime() {
        return showWaitTime;
    }

    /**
     * The backing field is declared just below this getter rather than with the others; Java lets
     * a method use a field declared later in the class.
     */
    public int getTotalSeriveOrder() {
        return totalSeriveOrder;
    }

    /**
     * 服务单 总单数
     */
    int totalSeriveOrder;

    public double getWaitCost() {
        return waitCost;
    }

    public double getWaitPrice() {
        return waitPrice;
    }

    public long getWaitTime() {
        return WaitTime;
    }

    public long getWaitUnit() {
        return waitUnit;
    }

    /**
     * The setters for ArriveCount, OrderFlag and WaitTime assign without this., since the
     * parameter names differ from those fields in case.
     */
    public void setArriveCount(int arriveCount) {
        ArriveCount = arriveCount;
    }

    public void setFreeWaitTime(long freeWaitTime) {
        this.freeWaitTime = freeWaitTime;
    }

    public void setOrderFlag(int orderFlag) {
        OrderFlag = orderFlag;
    }

    public void setShowWaitTime(long showWaitTime) {
        this.showWaitTime = showWaitTime;
    }

    public void setTotalSeriveOrder(int totalSeriveOrder) {
        this.totalSeriveOrder = totalSeriveOrder;
    }

    public void setWaitCost(double waitCost) {
        this.waitCost = waitCost;
    }

    public void setWaitPrice(double waitPrice) {
        this.waitPrice = waitPrice;
    }

    public void setWaitTime(long waitTime) {
        WaitTime = waitTime;
    }

    public void setWaitUnit(long waitUnit) {
        this.waitUnit = waitUnit;
    }

    public static final Parcelable.Creator<ExecuteOrderBean> CREATOR = new Parcelable.Creator<ExecuteOrderBean>() {

        // 实现从source中创建出类的实例的功能

        @Override
        public ExecuteOrderBean createFromParcel(Parcel source) {
            ExecuteOrderBean item = new ExecuteOrderBean();
            // The empty instance and the Parcel are passed to MyEntry.writeObject, so the read
            // logic for these fields lives there.
            MyEntry.writeObject(source, item);
            return item;
        }

        // 创建一个类型为T，长度为size的数组
        @Override
        public ExecuteOrderBean[] newArray(int size) {
            return new ExecuteOrderBean[size];
        }

    };
}
