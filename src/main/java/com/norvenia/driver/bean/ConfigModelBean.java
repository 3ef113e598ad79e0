/*
 * Holds configuration values: int and float settings, a service number string, and nested maps and
 * a list for city locations, car labels, car brands and order tags. Each field has a plain getter
 * and setter that pass references through, so the maps and list returned are the bean's own and
 * changes to them show in the bean. CREATOR rebuilds an instance from a Parcel by handing a fresh
 * one to MyEntry's static writeObject helper; the nested CityInfoBean has no Parcel support of its
 * own.
 */
package com.norvenia.driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;

/**
 * Config 的数据
 */
public class ConfigModelBean extends MyEntry {

    /**
     * Primitive settings read 0 or 0.0 when never set, so a caller cannot tell an unset value from
     * an explicit zero.
     */
    private float startPercent;
    private int jimOnOff;
    private int serveInterval;
    private float arriverPercent;
    private int openBadList;
    /**
     * grap_limit_time and grab_order_countdown are separate fields with different spellings, each
     * with its own accessors.
     */
    private int grap_limit_time;
    private int autoStart;
    private String customServiceNumber;
    private int autoArrive;
    private int otherTime;
    private int pay_countdown;
    private int grab_order_countdown;
    /**
     * Keyed by string, each entry a CityInfoBean; null until a value is set.
     */
    private HashMap<String, CityInfoBean> cityLoc;
    private HashMap<String, Integer> carLabels;
    /**
     * Two-level map: an outer string key leads to an inner map of string to Integer; getter and
     * setter share the inner maps rather than copying them.
     */
    private HashMap<String, HashMap<String, Integer>> carBrand;
    private List<OrderTagBean> tags;
    private int app_on_background_alert;
    private int app_on_background_alert_interval;




    public void setApp_on_background_alert(int app_on_background_alert) {
        this.app_on_background_alert = app_on_background_alert;
    }

    public void setApp_on_background_alert_interval(int app_on_background_alert_interval) {
        this.app_on_background_alert_interval = app_on_background_alert_interval;
    }

    public int getApp_on_background_alert() {
        return app_on_background_alert;
    }

    public int getApp_on_background_alert_interval() {
        return app_on_background_alert_interval;
    }

    public float getArriverPercent() {
        return arriverPercent;
    }

    public int getAutoArrive() {
        return autoArrive;
    }

    public int getAutoStart() {
        return autoStart;
    }

    /**
     * Returns the stored map itself, so a caller's put or remove changes this bean's
     * configuration.
     */
    public HashMap<String, HashMap<String, Integer>> getCarBrand() {
        return carBrand;
    }

    public HashMap<String, Integer> getCarLabels() {
        return carLabels;
    }

    public HashMap<String, CityInfoBean> getCityLoc() {
        return cityLoc;
    }

    public String getCustomServiceNumber() {
        return customServiceNumber;
    }

    public int getGrab_order_countdown() {
        return grab_order_countdown;
    }

    public int getGrap_limit_time() {
        return grap_limit_time;
    }

    public int getJimOnOff() {
        return jimOnOff;
    }

    public int getOpenBadList() {
        return openBadList;
    }

    public int getOtherTime() {
        return otherTime;
    }

    public int getPay_countdown() {
        return pay_countdown;
    }

    public int getServeInterval() {
        return serveInterval;
    }

    public float getStartPercent() {
        return startPercent;
    }

    public List<OrderTagBean> getTags() {
        return tags;
    }

    public void setArriverPercent(float arriverPercent) {
        this.arriverPercent = arriverPercent;
    }

    public void setAutoArrive(int autoArrive) {
        this.autoArrive = autoArrive;
    }

    public void setAutoStart(int autoStart) {
        this.autoStart = autoStart;
    }

    /**
     * Stores the given reference; later changes the caller makes to that map also show here.
     */
    public void setCarBrand(HashMap<String, HashMap<String, Integer>> carBrand) {
        this.carBrand = carBrand;
    }

    public void setCarLabels(HashMap<String, Integer> carLabels) {
        this.carLabels = carLabels;
    }

    public void setCityLoc(HashMap<String, CityInfoBean> cityLoc) {
        this.cityLoc = cityLoc;
    }

    public void setCustomServiceNumber(String customServiceNumber) {
        this.customServiceNumber = customServiceNumber;
    }

    public void setGrab_order_countdown(int grab_order_countdown) {
        this.grab_order_countdown = grab_order_countdown;
    }

    public void setGrap_limit_time(int grap_limit_time) {
        this.grap_limit_time = grap_limit_time;
    }

    public void setJimOnOff(int jimOnOff) {
        this.jimOnOff = jimOnOff;
    }

    public void setOpenBadList(int openBadList) {
        this.openBadList = openBadList;
    }

    public void setOtherTime(int otherTime) {
        this.otherTime = otherTime;
    }

    public void setPay_countdown(int pay_countdown) {
        this.pay_countdown = pay_countdown;
    }

    public void setServeInterval(int serveInterval) {
        this.serveInterval = serveInterval;
    }

    public void setStartPercent(float startPercent) {
        this.startPercent = startPercent;
    }

    /**
     * tags stays null when never set; the OrderTagBean elements are kept as given.
     */
    public void setTags(List<OrderTagBean> tags) {
        this.tags = tags;
    }


    /**
     * Static nested plain holder for one city location with title, address, province, city and
     * coordinates; it is neither a MyEntry nor Parcelable.
     */
    public static class CityInfoBean {
        private String title;
        private String address;
        /**
         * Primitive doubles, unlike CommonAddressBean's boxed ones, so an unset coordinate reads
         * 0.0 rather than null.
         */
        private double lat;
        private double lng;
        private String province;
        private String city;

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public String getProvince() {
            return province;
        }

        public String getTitle() {
            return title;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static final Parcelable.Creator<ConfigModelBean> CREATOR = new Parcelable.Creator<ConfigModelBean>() {
        @Override
        public ConfigModelBean createFromParcel(Parcel source) {
            ConfigModelBean dataObject = new ConfigModelBean();
            // What the maps, the list and the CityInfoBean values hold after this depends on
            // writeObject; nothing here copies them.
            writeObject(source, dataObject);
            return dataObject;
        }

        @Override
        public ConfigModelBean[] newArray(int size) {
            return new ConfigModelBean[size];
        }
    };
}
