/*
 * Stores a driver's basic registration record as plain fields with getters and setters. It covers
 * check-in state, ID card number and picture, registration state, account status, city, agreement
 * link, and values for agreement, assignment and training. The status-like values are ints rather
 * than booleans, and no method here interprets them, so any integer is kept as given. A fresh
 * object has null strings and zero ints.
 */
package com.norvenia.driver.bean;

public class DriverBasicInfoBean {

    /**
     * Held as an int; nothing limits it to 0 or 1, and a new object starts at 0.
     */
    private int check_in;
    private String idCard;
    private String idCardPic;
    private int driver_reg_state;
    /**
     * Unlike the other status values this one is a String, so compare it with equals rather than
     * ==.
     */
    private String accountStat;
    private String city;
    /**
     * Stored as plain text; nothing here checks that it is a well-formed URL or non-empty.
     */
    private String agreement_url;
    private int is_agree;
    private int isAssigned;
    private int isTrainingThrough;

    public String getAccountStat() {
        return accountStat;
    }

    public String getAgreement_url() {
        return agreement_url;
    }

    public int getCheck_in() {
        return check_in;
    }

    public String getCity() {
        return city;
    }

    public int getDriver_reg_state() {
        return driver_reg_state;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIdCardPic() {
        return idCardPic;
    }

    public int getIsAssigned() {
        return isAssigned;
    }

    public int getIsTrainingThrough() {
        return isTrainingThrough;
    }

    public int getIs_agree() {
        return is_agree;
    }

    public void setAccountStat(String accountStat) {
        this.accountStat = accountStat;
    }

    public void setAgreement_url(String agreement_url) {
        this.agreement_url = agreement_url;
    }

    public void setCheck_in(int check_in) {
        this.check_in = check_in;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDriver_reg_state(int driver_reg_state) {
        this.driver_reg_state = driver_reg_state;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdCardPic(String idCardPic) {
        this.idCardPic = idCardPic;
    }

    public void setIsAssigned(int isAssigned) {
        this.isAssigned = isAssigned;
    }

    public void setIsTrainingThrough(int isTrainingThrough) {
        this.isTrainingThrough = isTrainingThrough;
    }

    public void setIs_agree(int is_agree) {
        this.is_agree = is_agree;
    }
}
