/*
 * Parcelable factory that rebuilds CountdownOrderInfo objects from a Parcel by passing it to their
 * Parcel constructor, and allocates typed arrays when Android unparcels them.
 */
package com.norvenia.driver.controller.ordermanager;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 倒计时订单信息创建类
 * 
 * @see CountdownOrderInfo
 */
final class CountdownOrderInfoCreator implements Parcelable.Creator<CountdownOrderInfo> {

	@Override
	public CountdownOrderInfo createFromParcel(Parcel source) {
		return new CountdownOrderInfo(source);
	}

	@Override
	public CountdownOrderInfo[] newArray(int size) {
		return new CountdownOrderInfo[size];
	}

}
