/*
 * Carries the driver-center summary: unread notice count, a nested single-driver bean, account and
 * check-in state, and weekly rank. It also holds total and today's earnings and order counts, work
 * number, rating, an id, two lists of DriverInfoCenterWapInfoBean and an int array. It extends
 * MyEntry, and its CREATOR rebuilds an instance by passing a blank object and the source parcel to
 * MyEntry.writeObject. The two lists start as empty ArrayLists, while driverInfo and
 * changeDriverInfoList have no initializer and stay null until set.
 */
package com.norvenia.driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 司机中心
 *
 */


public class DriverInfoCenterBean extends MyEntry {
    private int unreadNoticeCount;/**未读通知数量**/
    /**
     * Null until setDriverInfo is called, since it has no initializer; callers should check before
     * reading through it.
     */
    private DriverInfoCenterSingleBean driverInfo;
    private String accountStat;
    private int checkInStat;/**工作状态**/
    private int weekSort;/**排名**/
    private double totalEarns;/**总金额**/
    private int todayOrders;/**订单量**/
    private double todayEarns;/**今日收入**/
    private String DriverWorkNumber;/**公司员工工号**/
    private int totalOrders;

    private float commentLevel;//评分
    private String Id;
    /**
     * Both lists start as empty ArrayLists, so a fresh object can be iterated without a null
     * check; their setters can still replace them with null.
     */
    private List<DriverInfoCenterWapInfoBean> recentActivity = new ArrayList<DriverInfoCenterWapInfoBean>();
    private List<DriverInfoCenterWapInfoBean> driverHome = new ArrayList<DriverInfoCenterWapInfoBean>();
    /**
     * Declared among the fields, CREATOR is the static field the Android Parcel machinery looks up
     * to rebuild this type.
     */
    public static final Parcelable.Creator<DriverInfoCenterBean> CREATOR = new Parcelable.Creator<DriverInfoCenterBean>() {
        @Override
        public DriverInfoCenterBean createFromParcel(Parcel parcel) {
            // Creates a blank instance, whose two lists are already empty, then passes it with the
            // parcel to MyEntry.writeObject; which fields get filled depends on that shared static
            // method.
            DriverInfoCenterBean driverInfoCenterBean = new DriverInfoCenterBean();
            MyEntry.writeObject(parcel, driverInfoCenterBean);
            return driverInfoCenterBean;
        }

        @Override
        public DriverInfoCenterBean[] newArray(int i) {
            // Returns a null-filled array of the requested size.
            return new DriverInfoCenterBean[i];
        }
    };

    /**
     * Has no initializer, so unlike the lists it is null until setChangeDriverInfoList runs.
     */
    private int[] changeDriverInfoList;

    public String getAccountStat() {
        return accountStat;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller that writes into it changes this
     * bean.
     */
    public int[] getChangeDriverInfoList() {
        return changeDriverInfoList;
    }

    public int getCheckInStat() {
        return checkInStat;
    }

    public float getCommentLevel() {
        return commentLevel;
    }

    /**
     * Like getRecentActivity, returns the live list, so adding or removing items through it
     * changes this bean's data.
     */
    public List<DriverInfoCenterWapInfoBean> getDriverHome() {
        return driverHome;
    }

    public DriverInfoCenterSingleBean getDriverInfo() {
        return driverInfo;
    }

    public String getDriverWorkNumber() {
        return DriverWorkNumber;
    }

    public String getId() {
        return Id;
    }

    public List<DriverInfoCenterWapInfoBean> getRecentActivity() {
        return recentActivity;
    }

    public double getTodayEarns() {
        return todayEarns;
    }

    public int getTodayOrders() {
        return todayOrders;
    }

    public double getTotalEarns() {
        return totalEarns;
    }

    public int getTotalOrders() {
        return totalOrders;
    }

    public int getUnreadNoticeCount() {
        return unreadNoticeCount;
    }

    public int getWeekSort() {
        return weekSort;
    }

    public void setAccountStat(String accountStat) {
        this.accountStat = accountStat;
    }

    public void setChangeDriverInfoList(int[] changeDriverInfoList) {
        this.changeDriverInfoList = changeDriverInfoList;
    }

    public void setCheckInStat(int checkInStat) {
        this.checkInStat = checkInStat;
    }

    public void setCommentLevel(float commentLevel) {
        this.commentLevel = commentLevel;
    }

    public void setDriverHome(List<DriverInfoCenterWapInfoBean> driverHome) {
        this.driverHome = driverHome;
    }

    public void setDriverInfo(DriverInfoCenterSingleBean driverInfo) {
        this.driverInfo = driverInfo;
    }

    /**
     * The field starts with a capital D, so the lower-case parameter does not shadow it and the
     * plain assignment reaches the field. Giving both the same name would turn this into a
     * self-assignment.
     */
    public void setDriverWorkNumber(String driverWorkNumber) {
        DriverWorkNumber = driverWorkNumber;
    }

    /**
     * Same reason as setDriverWorkNumber: the field Id and the parameter id differ only in case,
     * so no this qualifier is needed.
     */
    public void setId(String id) {
        Id = id;
    }

    public void setRecentActivity(List<DriverInfoCenterWapInfoBean> recentActivity) {
        this.recentActivity = recentActivity;
    }

    public void setTodayEarns(double todayEarns) {
        this.todayEarns = todayEarns;
    }

    public void setTodayOrders(int todayOrders) {
        this.todayOrders = todayOrders;
    }

    public void setTotalEarns(double totalEarns) {
        this.totalEarns = totalEarns;
    }

    public void setTotalOrders(int totalOrders) {
        this.totalOrders = totalOrders;
    }

    public void setUnreadNoticeCount(int unreadNoticeCount) {
        this.unreadNoticeCount = unreadNoticeCount;
    }

    public void setWeekSort(int weekSort) {
        this.weekSort = weekSort;
    }
}
