/*
 * Holds eight text values describing a phone: OS version name, display name and version code,
 * product, brand, mode, manufacturer and a remark, each with a plain getter and setter. Nothing
 * here reads the device or validates values, so every field stays null until a caller fills it.
 */
package com.norvenia.driver.bean;

/**
 * 手机设备信息
 */
public class DeviceInfoBean {
    private String osVersionName;
    private String osDisplayName;
    private String osVersionCode;
    private String productInfo;
    private String brandInfo;
    private String modeInfo;
    private String manufacturerInfo;
    /**
     * Like every field here it has no default text, so it reads null until setRemark assigns it.
     */
    private String remark;

    public String getBrandInfo() {
        return brandInfo;
    }

    public String getManufacturerInfo() {
        return manufacturerInfo;
    }

    public String getModeInfo() {
        return modeInfo;
    }

    public String getOsDisplayName() {
        return osDisplayName;
    }

    public String getOsVersionCode() {
        return osVersionCode;
    }

    public String getOsVersionName() {
        return osVersionName;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public String getRemark() {
        return remark;
    }

    public void setBrandInfo(String brandInfo) {
        this.brandInfo = brandInfo;
    }

    public void setManufacturerInfo(String manufacturerInfo) {
        this.manufacturerInfo = manufacturerInfo;
    }

    public void setModeInfo(String modeInfo) {
        this.modeInfo = modeInfo;
    }

    public void setOsDisplayName(String osDisplayName) {
        this.osDisplayName = osDisplayName;
    }

    public void setOsVersionCode(String osVersionCode) {
        this.osVersionCode = osVersionCode;
    }

    public void setOsVersionName(String osVersionName) {
        this.osVersionName = osVersionName;
    }

    public void setProductInfo(String productInfo) {
        this.productInfo = productInfo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
