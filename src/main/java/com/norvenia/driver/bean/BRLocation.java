/*
 * Keeps only the city name of an AMap location fix, read once in the constructor.
 */
package com.norvenia.driver.bean;

import com.amap.api.location.AMapLocation;

/**
 * 一次定位结果（用于判断所在城市）
 */
public class BRLocation {
    private final String city;

    public BRLocation(AMapLocation location) {
        city = location.getCity();
    }

    public String getCity() {
        return city;
    }
}
