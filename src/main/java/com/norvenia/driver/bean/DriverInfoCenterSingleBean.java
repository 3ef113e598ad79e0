/*
 * Holds one set of driver profile values as plain fields with getters and setters, and flattens
 * them into an Android Parcel so the object can be passed between components. writeToParcel emits
 * the fields in a fixed sequence, and the protected Parcel constructor reads them back in that
 * same sequence. CREATOR hands that constructor to the framework. No field names or tags are
 * stored, so the write order, the read order and each value's type must stay aligned whenever a
 * field is added, removed or retyped.
 */
package com.norvenia.driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DriverInfoCenterSingleBean implements Parcelable {

    /**
     * Int fields default to 0 and String or List fields to null until a setter or the Parcel
     * constructor assigns them, so a bean made with the no-argument constructor parcels zeros and
     * nulls.
     */
    private int is_agree;
    private String agreement_url;
    private String Name;
    private String CarNum;
    private String CarType;
    private String Phone;
    private String city;
    private int isTrainingThrough;
    private String comnentLevel;
    private int detailType;
    private String inviteUrl;
    /**
     * depositMoney is kept as a String while surplusDepositMoney further down is an int, so the
     * two travel through the Parcel with different calls (writeString versus writeInt) and callers
     * must treat them differently.
     */
    private String depositMoney;
    private int driverLevel;
    private String driverLevelEnd;//等级结束时间
    private int todayCattle;
    private int integralCattle;
    private int serviceScore;
    private String detailName;
    private int followedNum;
    private int favorite;
    /**
     * The only double field, written with writeDouble and read with readDouble; changing its type
     * means changing both calls in step.
     */
    private double finishOrderRate;
    private int driver_reg_state;
    private int surplusDepositMoney;
    private String driverStatus;
    private String bankCard;
    private String idFront;
    private String idBack;
    private String inHand;
    private String carPic;
    private String headPic;
    private String idCardPic;
    private String travelLicensePic;
    private String driveLicensePic;
    private int driver_deposit_state;
    /**
     * Parceled with writeStringList and rebuilt with createStringArrayList, so it must stay a list
     * of Strings for that pair of calls to match.
     */
    private List<String> privileges;
    private String carTags;
    private String address;
    private int realNameAuthState;
    private int carAuthState;
    private String idCard;
    private int isAssigned;
    private int carbranddetail;

    public int getIs_agree() {
        return is_agree;
    }

    public void setIs_agree(int is_agree) {
        this.is_agree = is_agree;
    }

    public String getAgreement_url() {
        return agreement_url;
    }

    public void setAgreement_url(String agreement_url) {
        this.agreement_url = agreement_url;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getCarNum() {
        return CarNum;
    }

    public void setCarNum(String CarNum) {
        this.CarNum = CarNum;
    }

    public String getCarType() {
        return CarType;
    }

    public void setCarType(String CarType) {
        this.CarType = CarType;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getIsTrainingThrough() {
        return isTrainingThrough;
    }

    public void setIsTrainingThrough(int isTrainingThrough) {
        this.isTrainingThrough = isTrainingThrough;
    }

    public String getComnentLevel() {
        return comnentLevel;
    }

    public void setComnentLevel(String comnentLevel) {
        this.comnentLevel = comnentLevel;
    }

    public int getDetailType() {
        return detailType;
    }

    public void setDetailType(int detailType) {
        this.detailType = detailType;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    public String getDepositMoney() {
        return depositMoney;
    }

    public void setDepositMoney(String depositMoney) {
        this.depositMoney = depositMoney;
    }

    public int getDriverLevel() {
        return driverLevel;
    }

    public void setDriverLevel(int driverLevel) {
        this.driverLevel = driverLevel;
    }

    public String getDriverLevelEnd() {
        return driverLevelEnd;
    }

    public void setDriverLevelEnd(String driverLevelEnd) {
        this.driverLevelEnd = driverLevelEnd;
    }

    public int getTodayCattle() {
        return todayCattle;
    }

    public void setTodayCattle(int todayCattle) {
        this.todayCattle = todayCattle;
    }

    public int getIntegralCattle() {
        return integralCattle;
    }

    public void setIntegralCattle(int integralCattle) {
        this.integralCattle = integralCattle;
    }

    public int getServiceScore() {
        return serviceScore;
    }

    public void setServiceScore(int serviceScore) {
        this.serviceScore = serviceScore;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public int getFollowedNum() {
        return followedNum;
    }

    public void setFollowedNum(int followedNum) {
        this.followedNum = followedNum;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public double getFinishOrderRate() {
        return finishOrderRate;
    }

    public void setFinishOrderRate(double finishOrderRate) {
        this.finishOrderRate = finishOrderRate;
    }

    public int getDriver_reg_state() {
        return driver_reg_state;
    }

    public void setDriver_reg_state(int driver_reg_state) {
        this.driver_reg_state = driver_reg_state;
    }

    public int getSurplusDepositMoney() {
        return surplusDepositMoney;
    }

    public void setSurplusDepositMoney(int surplusDepositMoney) {
        this.surplusDepositMoney = surplusDepositMoney;
    }

    public String getDriverStatus() {
        return driverStatus;
    }

    public void setDriverStatus(String driverStatus) {
        this.driverStatus = driverStatus;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getIdFront() {
        return idFront;
    }

    public void setIdFront(String idFront) {
        this.idFront = idFront;
    }

    public String getIdBack() {
        return idBack;
    }

    public void setIdBack(String idBack) {
        this.idBack = idBack;
    }

    public String getInHand() {
        return inHand;
    }

    public void setInHand(String inHand) {
        this.inHand = inHand;
    }

    public String getCarPic() {
        return carPic;
    }

    public void setCarPic(String carPic) {
        this.carPic = carPic;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getIdCardPic() {
        return idCardPic;
    }

    public void setIdCardPic(String idCardPic) {
        this.idCardPic = idCardPic;
    }

    public String getTravelLicensePic() {
        return travelLicensePic;
    }

    public void setTravelLicensePic(String travelLicensePic) {
        this.travelLicensePic = travelLicensePic;
    }

    public String getDriveLicensePic() {
        return driveLicensePic;
    }

    public void setDriveLicensePic(String driveLicensePic) {
        this.driveLicensePic = driveLicensePic;
    }

    public int getDriver_deposit_state() {
        return driver_deposit_state;
    }

    public void setDriver_deposit_state(int driver_deposit_state) {
        this.driver_deposit_state = driver_deposit_state;
    }

    /**
     * Returns the stored list object itself, so a caller that adds to or removes from it changes
     * this bean's contents.
     */
    public List<String> getPrivileges() {
        return privileges;
    }

    /**
     * Stores the caller's list reference as given, so later edits the caller makes to that list
     * show up here too.
     */
    public void setPrivileges(List<String> privileges) {
        this.privileges = privileges;
    }

    public String getCarTags() {
        return carTags;
    }

    public void setCarTags(String carTags) {
        this.carTags = carTags;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getRealNameAuthState() {
        return realNameAuthState;
    }

    public void setRealNameAuthState(int realNameAuthState) {
        this.realNameAuthState = realNameAuthState;
    }

    public int getCarAuthState() {
        return carAuthState;
    }

    public void setCarAuthState(int carAuthState) {
        this.carAuthState = carAuthState;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public int getIsAssigned() {
        return isAssigned;
    }

    public void setIsAssigned(int isAssigned) {
        this.isAssigned = isAssigned;
    }

    public int getCarbranddetail() {
        return carbranddetail;
    }

    public void setCarbranddetail(int carbranddetail) {
        this.carbranddetail = carbranddetail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.is_agree);
        dest.writeString(this.agreement_url);
        dest.writeString(this.Name);
        dest.writeString(this.CarNum);
        dest.writeString(this.CarType);
        dest.writeString(this.Phone);
        dest.writeString(this.city);
        dest.writeInt(this.isTrainingThrough);
        dest.writeString(this.comnentLevel);
        dest.writeInt(this.detailType);
        dest.writeString(this.inviteUrl);
        dest.writeString(this.depositMoney);
        dest.writeInt(this.driverLevel);
        dest.writeString(this.driverLevelEnd);
        dest.writeInt(this.todayCattle);
        dest.writeInt(this.integralCattle);
        dest.writeInt(this.serviceScore);
        dest.writeString(this.detailName);
        dest.writeInt(this.followedNum);
        dest.writeInt(this.favorite);
        // A double takes 8 bytes in the Parcel against 4 for the ints around it, so a read or
        // write mismatch at this point shifts every field after it.
        dest.writeDouble(this.finishOrderRate);
        dest.writeInt(this.driver_reg_state);
        dest.writeInt(this.surplusDepositMoney);
        dest.writeString(this.driverStatus);
        dest.writeString(this.bankCard);
        dest.writeString(this.idFront);
        dest.writeString(this.idBack);
        dest.writeString(this.inHand);
        dest.writeString(this.carPic);
        dest.writeString(this.headPic);
        dest.writeString(this.idCardPic);
        dest.writeString(this.travelLicensePic);
        dest.writeString(this.driveLicensePic);
        dest.writeInt(this.driver_deposit_state);
        // Null and empty stay distinct: a null list is written as length -1 and comes back as
        // null, while an empty list comes back as an empty ArrayList.
        dest.writeStringList(this.privileges);
        dest.writeString(this.carTags);
        dest.writeString(this.address);
        dest.writeInt(this.realNameAuthState);
        dest.writeInt(this.carAuthState);
        dest.writeString(this.idCard);
        dest.writeInt(this.isAssigned);
        dest.writeInt(this.carbranddetail);
    }

    /**
     * Leaves all fields at their defaults; callers fill it through the setters.
     */
    public DriverInfoCenterSingleBean() {
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them. It is protected, so
     * outside code normally rebuilds the bean through CREATOR. Each readString returns null where
     * a null was written, so nullable fields survive the round trip.
     */
    protected DriverInfoCenterSingleBean(Parcel in) {
        this.is_agree = in.readInt();
        this.agreement_url = in.readString();
        this.Name = in.readString();
        this.CarNum = in.readString();
        this.CarType = in.readString();
        this.Phone = in.readString();
        this.city = in.readString();
        this.isTrainingThrough = in.readInt();
        this.comnentLevel = in.readString();
        this.detailType = in.readInt();
        this.inviteUrl = in.readString();
        this.depositMoney = in.readString();
        this.driverLevel = in.readInt();
        this.driverLevelEnd = in.readString();
        this.todayCattle = in.readInt();
        this.integralCattle = in.readInt();
        this.serviceScore = in.readInt();
        this.detailName = in.readString();
        this.followedNum = in.readInt();
        this.favorite = in.readInt();
        this.finishOrderRate = in.readDouble();
        this.driver_reg_state = in.readInt();
        this.surplusDepositMoney = in.readInt();
        this.driverStatus = in.readString();
        this.bankCard = in.readString();
        this.idFront = in.readString();
        this.idBack = in.readString();
        this.inHand = in.readString();
        this.carPic = in.readString();
        this.headPic = in.readString();
        this.idCardPic = in.readString();
        this.travelLicensePic = in.readString();
        this.driveLicensePic = in.readString();
        this.driver_deposit_state = in.readInt();
        // Builds a new list from the Parcel data (or null for a null list), so the restored bean
        // never shares its privileges list with the bean that was written.
        this.privileges = in.createStringArrayList();
        this.carTags = in.readString();
        this.address = in.readString();
        this.realNameAuthState = in.readInt();
        this.carAuthState = in.readInt();
        this.idCard = in.readString();
        this.isAssigned = in.readInt();
        this.carbranddetail = in.readInt();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild the bean from a Parcel,
     * so renaming it or dropping static breaks unparceling.
     */
    public static final Creator<DriverInfoCenterSingleBean> CREATOR = new Creator<DriverInfoCenterSingleBean>() {
        @Override
        public DriverInfoCenterSingleBean createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so the read-side field order lives in one
            // place.
            return new DriverInfoCenterSingleBean(source);
        }

        @Override
        public DriverInfoCenterSingleBean[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, which the framework uses
            // when unparceling arrays of this type.
            return new DriverInfoCenterSingleBean[size];
        }
    };
}
