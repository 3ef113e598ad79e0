/*
 * Holds the fields of one push message, such as action, order number, title, text, URL and
 * version: twelve strings and two ints. Unparceling goes through CREATOR, which makes an empty
 * instance and hands it with the parcel to MyEntry.writeObject. The object returned is whatever
 * that call leaves behind. toString gives a one-line text form of the message.
 */
package com.norvenia.driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PushInfo extends MyEntry {
	public static final Parcelable.Creator<PushInfo> CREATOR = new Parcelable.Creator<PushInfo>() {
		public PushInfo createFromParcel(Parcel source) {
			PushInfo o = new PushInfo();
			MyEntry.writeObject(source, o);
			return o;
		}

		public PushInfo[] newArray(int size) {
			return new PushInfo[size];
		}
	};

	private String action;
	private String button_name;
	private int channel;
	private String msg;
	private String orderNum;
	private String phone;
	private String protocol;
	private String st;
	private String title;
	private String url;
	private String uuid;
	/**
	 * The validity time is kept as text; this class neither parses nor checks it.
	 */
	private String validtime;
	/**
	 * channel and ver are the only int fields; all the others are strings that stay null until
	 * set.
	 */
	private int ver;
	private String zipmsg;

	public String getAction() {
		return action;
	}

	public String getButton_name() {
		return button_name;
	}

	public int getChannel() {
		return channel;
	}

	public String getMsg() {
		return msg;
	}

	public String getOrderNum() {
		return orderNum;
	}

	public String getPhone() {
		return phone;
	}

	public String getProtocol() {
		return protocol;
	}

	public String getSt() {
		return st;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public String getUuid() {
		return uuid;
	}

	public String getValidtime() {
		return validtime;
	}

	public int getVer() {
		return ver;
	}

	public String getZipmsg() {
		return zipmsg;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setButton_name(String button_name) {
		this.button_name = button_name;
	}

	public void setChannel(int channel) {
		this.channel = channel;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	public void setSt(String st) {
		this.st = st;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public void setValidtime(String validtime) {
		this.validtime = validtime;
	}

	public void setVer(int ver) {
		this.ver = ver;
	}

	public void setZipmsg(String zipmsg) {
		this.zipmsg = zipmsg;
	}

	/**
	 * Lists 13 of the 14 fields, leaving out uuid, in an order that differs from the declaration
	 * order. Strings are wrapped in single quotes, and a null one prints as 'null'.
	 */
	@Override
	public String toString() {
		return "PushInfo{" +
				"action='" + action + '\'' +
				", orderNum='" + orderNum + '\'' +
				", title='" + title + '\'' +
				", msg='" + msg + '\'' +
				", protocol='" + protocol + '\'' +
				", phone='" + phone + '\'' +
				", button_name='" + button_name + '\'' +
				", zipmsg='" + zipmsg + '\'' +
				", url='" + url + '\'' +
				", st='" + st + '\'' +
				", validtime='" + validtime + '\'' +
				", channel=" + channel +
				", ver=" + ver +
				'}';
	}
}
