/*
 * Describes one payment method (its id, names, description, coupon amount, integer flags and a
 * selection state) and moves it between Android components as a Parcelable. The Parcel constructor
 * and writeToParcel share one field order, and CREATOR calls the constructor when a parcel is
 * unpacked.
 */
package com.norvenia.driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PayMethodBean implements Parcelable {

	public static final Parcelable.Creator<PayMethodBean> CREATOR = new Parcelable.Creator<PayMethodBean>() {
		public PayMethodBean createFromParcel(Parcel source) {
			return new PayMethodBean(source);
		}

		public PayMethodBean[] newArray(int size) {
			return new PayMethodBean[size];
		}
	};

	private int id;
	private String name;
	private String detailName;
	private String description;
	private float coupons;
	private int flag;
	private int operate;
	private int isBalance;
	private int defaults;
	private boolean isSelected;

	/**
	 * Builds a bean with zero numbers, null strings and isSelected false, to be filled through the
	 * setters.
	 */
	public PayMethodBean() {
		super();
	}

	public float getCoupons() {
		return coupons;
	}

	public int getDefaults() {
		return defaults;
	}

	public String getDescription() {
		return description;
	}

	public String getDetailName() {
		return detailName;
	}

	public int getFlag() {
		return flag;
	}

	public int getId() {
		return id;
	}

	public int getIsBalance() {
		return isBalance;
	}

	public String getName() {
		return name;
	}

	public int getOperate() {
		return operate;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setCoupons(float coupons) {
		this.coupons = coupons;
	}

	public void setDefaults(int defaults) {
		this.defaults = defaults;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDetailName(String detailName) {
		this.detailName = detailName;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIsBalance(int isBalance) {
		this.isBalance = isBalance;
	}

	public void setIsSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOperate(int operate) {
		this.operate = operate;
	}

	/**
	 * Prints every field except isSelected, so two beans that differ only in selection give the
	 * same text.
	 */
	@Override
	public String toString() {
		return "PayMethod [id=" + id + ", name=" + name + ", detailName="
				+ detailName + ", description=" + description + ", coupons="
				+ coupons + ", flag=" + flag + ", operate=" + operate
				+ ", isBalance=" + isBalance + ", defaults=" + defaults + "]";
	}

	/**
	 * Reads the fields in the same order writeToParcel writes them; reordering either side alone
	 * shifts each later value.
	 */
	public PayMethodBean(Parcel source) {
		id = source.readInt();
		name = source.readString();
		detailName = source.readString();
		description = source.readString();
		coupons = source.readFloat();
		flag = source.readInt();
		operate = source.readInt();
		isBalance = source.readInt();
		defaults = source.readInt();
		// Selection is stored as an int. Exactly 1 reads as true, and any other value, such as 0
		// or 2, reads as false.
		isSelected = (source.readInt() == 1) ? true : false;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(name);
		dest.writeString(detailName);
		dest.writeString(description);
		dest.writeFloat(coupons);
		dest.writeInt(flag);
		dest.writeInt(operate);
		dest.writeInt(isBalance);
		dest.writeInt(defaults);
		// Writes 1 or 0 so the read on the other side maps it back to the same boolean.
		dest.writeInt(isSelected ? 1 : 0);

	}

}
