/*
 * Holds one order together with page numbers and a show flag. It is rebuilt from a Parcel by
 * handing a fresh instance to MyEntry.writeObject.
 */
package com.norvenia.driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderInfoPackBean extends MyEntry {

	public static final Parcelable.Creator<OrderInfoPackBean> CREATOR = new Parcelable.Creator<OrderInfoPackBean>() {
		public OrderInfoPackBean createFromParcel(Parcel source) {
			// The Creator builds an empty instance and passes it, with the source parcel, to
			// MyEntry.writeObject. The caller receives whatever state that call leaves on the
			// object.
			OrderInfoPackBean o = new OrderInfoPackBean();
			MyEntry.writeObject(source, o);
			return o;
		}

		public OrderInfoPackBean[] newArray(int size) {
			return new OrderInfoPackBean[size];
		}
	};

	private int isShow;
	private int nowPage;
	private OrderInfoBean orderInfo;
	private int totalPage;

	public int getIsShow() {
		return isShow;
	}

	public int getNowPage() {
		return nowPage;
	}

	public OrderInfoBean getOrderInfo() {
		return orderInfo;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public void setIsShow(int isShow) {
		this.isShow = isShow;
	}

	public void setNowPage(int nowPage) {
		this.nowPage = nowPage;
	}

	public void setOrderInfo(OrderInfoBean orderInfo) {
		this.orderInfo = orderInfo;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}

}
