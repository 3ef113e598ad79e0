/*
 * Collects the values sent when a driver's profile is updated: 28 Strings covering identity, home
 * location, five photos and vehicle details, each with a plain getter and setter and no
 * validation. Each of the five photos is described by three fields, a picture address, a resource
 * key and a resource hash, and callers fill each one separately. Every field starts null, so any
 * setter left uncalled leaves that field null in the request.
 */
package com.norvenia.driver.bean;

/**
 * 更新司机个人信息时用到的请求体类
 */
public class UpdateDriverInfoRequestBean {
    /**
     * 司机名字
     */
    private String name;
    /**
     * 司机电话号码
     */
    private String phone;
    /**
     * 司机所在城市
     */
    private String city;
    /**
     * 司机常驻地
     */
    private String homeAddress;
    /**
     * 地址纬度，经度
     */
    private String homeAddressLat;
    /**
     * Pairs with homeAddressLat. Both are text, so whoever sets them chooses the number format;
     * for example, String.valueOf(116.3) gives "116.3".
     */
    private String homeAddressLng;
    /**
     * 证件号
     */
    private String idCard;
    /**
     * 驾驶证照片
     */
    private String driveLicensePic;
    /**
     * 驾驶证照片资源key
     */
    private String driveLicenseResKey;
    /**
     * 驾驶证照片资源hash
     */
    private String driveLicenseUpResHash;
    /**
     * 身份证照片
     */
    private String idCardPic;
    /**
     * 身份证照片资源key
     */
    private String idCardPicUpResKey;
    /**
     * 身份证照片上传资源hash
     */
    private String idCardPicUpResHash;
    /**
     * 司机头像Url
     */
    private String headIconUrl;

    /**
     * Key and hash for the head icon upload, matching the key and hash pairs kept for the other
     * four photos.
     */
    private String headIconUpResKey;
    private String headIconUpResHash;
    /**
     * 车牌号码
     */
    private String carNum;
    /**
     * 车辆种类
     */
    private String carType;
    /**
     * 车辆品牌
     */
    private String carBrandDetail;
    /**
     * 车辆照片
     */
    private String carPic;
    /**
     * 车辆照片资源key
     */
    private String carPicResKey;
    /**
     * 车辆车前照资源hash
     */
    private String carPicUpResHash;
    /**
     * 行驶证照片
     */
    private String travelLicensePic;
    /**
     * 行驶证照片资源key
     */
    private String travelLicenseResKey;
    /**
     * 行驶证照片资源hash
     */
    private String travelLicenseUpResHash;

    /**
     * 细分订单类型 如：司机收到的是整车订单在这里会对应一个具体的类型(冷藏车)
     */
    private String detailType;
    /**
     * 细分类型名
     */
    private String detailName;
    /**
     * 车辆标签
     */
    private String carTags;


    /**
     * Getters return the stored reference unchanged; a field that was never set returns null, not
     * an empty string.
     */
    public String getCarBrandDetail() {
        return carBrandDetail;
    }

    public String getCarNum() {
        return carNum;
    }

    /**
     * Car photo address; its upload key and hash come from getCarPicResKey and getCarPicUpResHash.
     */
    public String getCarPic() {
        return carPic;
    }

    public String getCarPicResKey() {
        return carPicResKey;
    }

    public String getCarPicUpResHash() {
        return carPicUpResHash;
    }

    /**
     * Tags are held in one String rather than a collection, so any splitting or joining is up to
     * the caller.
     */
    public String getCarTags() {
        return carTags;
    }

    public String getCarType() {
        return carType;
    }

    public String getCity() {
        return city;
    }

    public String getDetailName() {
        return detailName;
    }

    /**
     * detailName holds the name for this sub-type, and the two fields are set independently.
     */
    public String getDetailType() {
        return detailType;
    }

    public String getDriveLicensePic() {
        return driveLicensePic;
    }

    /**
     * Key field names differ from photo to photo (driveLicenseResKey, idCardPicUpResKey,
     * headIconUpResKey, carPicResKey, travelLicenseResKey), so match each accessor by its exact
     * name.
     */
    public String getDriveLicenseResKey() {
        return driveLicenseResKey;
    }

    public String getDriveLicenseUpResHash() {
        return driveLicenseUpResHash;
    }

    public String getHeadIconUpResHash() {
        return headIconUpResHash;
    }

    public String getHeadIconUpResKey() {
        return headIconUpResKey;
    }

    public String getHeadIconUrl() {
        return headIconUrl;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    /**
     * Returns the stored latitude text without converting it to a number.
     */
    public String getHomeAddressLat() {
        return homeAddressLat;
    }

    public String getHomeAddressLng() {
        return homeAddressLng;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIdCardPic() {
        return idCardPic;
    }

    public String getIdCardPicUpResHash() {
        return idCardPicUpResHash;
    }

    public String getIdCardPicUpResKey() {
        return idCardPicUpResKey;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getTravelLicensePic() {
        return travelLicensePic;
    }

    public String getTravelLicenseResKey() {
        return travelLicenseResKey;
    }

    public String getTravelLicenseUpResHash() {
        return travelLicenseUpResHash;
    }

    /**
     * Setters store the given value as it is, with no trimming, null check or format check, so
     * empty or malformed input passes through.
     */
    public void setCarBrandDetail(String carBrandDetail) {
        this.carBrandDetail = carBrandDetail;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public void setCarPic(String carPic) {
        this.carPic = carPic;
    }

    public void setCarPicResKey(String carPicResKey) {
        this.carPicResKey = carPicResKey;
    }

    public void setCarPicUpResHash(String carPicUpResHash) {
        this.carPicUpResHash = carPicUpResHash;
    }

    public void setCarTags(String carTags) {
        this.carTags = carTags;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public void setDetailType(String detailType) {
        this.detailType = detailType;
    }

    /**
     * Setting a picture leaves its key and hash fields unchanged, so replacing a photo means
     * calling all three setters.
     */
    public void setDriveLicensePic(String driveLicensePic) {
        this.driveLicensePic = driveLicensePic;
    }

    public void setDriveLicenseResKey(String driveLicenseResKey) {
        this.driveLicenseResKey = driveLicenseResKey;
    }

    public void setDriveLicenseUpResHash(String driveLicenseUpResHash) {
        this.driveLicenseUpResHash = driveLicenseUpResHash;
    }

    /**
     * The head icon's hash and key are set apart from headIconUrl, in the same way as the other
     * photos' triples.
     */
    public void setHeadIconUpResHash(String headIconUpResHash) {
        this.headIconUpResHash = headIconUpResHash;
    }

    public void setHeadIconUpResKey(String headIconUpResKey) {
        this.headIconUpResKey = headIconUpResKey;
    }

    public void setHeadIconUrl(String headIconUrl) {
        this.headIconUrl = headIconUrl;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    /**
     * Accepts any string; nothing here checks that the value lies between -90 and 90 or that a
     * longitude is also set.
     */
    public void setHomeAddressLat(String homeAddressLat) {
        this.homeAddressLat = homeAddressLat;
    }

    public void setHomeAddressLng(String homeAddressLng) {
        this.homeAddressLng = homeAddressLng;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdCardPic(String idCardPic) {
        this.idCardPic = idCardPic;
    }

    public void setIdCardPicUpResHash(String idCardPicUpResHash) {
        this.idCardPicUpResHash = idCardPicUpResHash;
    }

    public void setIdCardPicUpResKey(String idCardPicUpResKey) {
        this.idCardPicUpResKey = idCardPicUpResKey;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Holding the phone number as text keeps any leading zero or plus sign, which a numeric type
     * would lose.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTravelLicensePic(String travelLicensePic) {
        this.travelLicensePic = travelLicensePic;
    }

    public void setTravelLicenseResKey(String travelLicenseResKey) {
        this.travelLicenseResKey = travelLicenseResKey;
    }

    /**
     * Like every setter here, it overwrites the previous value, including with null.
     */
    public void setTravelLicenseUpResHash(String travelLicenseUpResHash) {
        this.travelLicenseUpResHash = travelLicenseUpResHash;
    }
}
