/*
 * Carries one order's data between Android components as a Parcelable: ids, prices, places, route
 * coordinates, times, tags and integer flags. The protected Parcel constructor and writeToParcel
 * form a single wire format. Both walk the same 30 fields in the same order, and CREATOR calls the
 * constructor when a parcel is unpacked. The copy constructor builds a second instance from an
 * existing one. The getters and setters hand fields out and take them in by reference, with no
 * checks.
 */
package com.norvenia.driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class OrderInfoPushBean implements Parcelable {

	/**
	 * Android looks up this static CREATOR by name when unparceling. createFromParcel forwards to
	 * the protected Parcel constructor, and newArray only allocates an array of nulls of the
	 * requested size.
	 */
	public static final Parcelable.Creator<OrderInfoPushBean> CREATOR = new Parcelable.Creator<OrderInfoPushBean>() {
		public OrderInfoPushBean createFromParcel(Parcel source) {
			return new OrderInfoPushBean(source);
		}

		public OrderInfoPushBean[] newArray(int size) {
			return new OrderInfoPushBean[size];
		}
	};
	/**
	 * 订单id
	 */
	private String id;
	/**
	 * 订单类型
	 */
	private int t;
	/**
	 * 匹配到的司机数量
	 */
	private int mdn;
	/**
	 * 价格
	 */
	private float p;
	/**
	 * 货袋件数
	 */
	private int nb;
	/**
	 * 出发地
	 */
	private String[] fda;
	/**
	 * 目的地
	 */
	private String[] mda;
	/**
	 * 起点坐标
	 */
	private List<Double> fp = null;
	/**
	 * 路径坐标
	 */
	private List<ArrayList<Double>> mp = null;

	/**
	 * 备注
	 */
	private String rk;
	/**
	 * 下单时间
	 */
	private long ot;

	/**
	 * 预计到达目的地时间（订单预计完成时间）
	 */
	private long et;
	/**
	 * 需要的标签
	 */
	private List<Integer> tag = null;
	private String pa;
	private float tip;
	private int fn;
	private long yt;
	private int st;
	/**
	 * 订单预计里程
	 */
	private float km;
	/**
	 * 订单预计时间 秒数
	 */
	private long expectTime;
	/**
	 * 接单距离
	 */
	private float distance;
	/**
	 * 路线规划
	 */
	private boolean routePlaning = false;
	/**
	 * 服务费
	 */
	private float sm;
	/**
	 * 是否开票
	 */
	private int iv;
	/**
	 * 是否现金支付
	 */
	private int ic;
	/**
	 * 车型
	 */
	private int ct;
	/**
	 * 单价(每小时)
	 */
	private float hp1;
	private int isd;
	/**
	 * 小单标识
	 */
	protected int det;
	protected int[] stn;

	/**
	 * The no-argument constructor leaves the lists fp, mp and tag null and routePlaning false.
	 * Code reading a bean built this way must expect null lists.
	 */
	public OrderInfoPushBean() {
	}
	/**
	 * Copies all 30 fields through the getters. The arrays fda, mda and stn and the lists fp, mp
	 * and tag are shared, not duplicated, so changing their contents through either bean changes
	 * both. A null argument throws NullPointerException at the first getter call.
	 */
	public OrderInfoPushBean(OrderInfoPushBean orderInfoBean) {
		this.id = orderInfoBean.getId();
		t = orderInfoBean.getT();
		mdn = orderInfoBean.getMdn();
		p = orderInfoBean.getP();
		nb = orderInfoBean.getNb();
		fda = orderInfoBean.getFda();
		mda = orderInfoBean.getMda();
		fp = orderInfoBean.getFp();
		mp = orderInfoBean.getMp();
		rk = orderInfoBean.getRk();
		ot = orderInfoBean.getOt();
		et = orderInfoBean.getEt();
		tag = orderInfoBean.getTag();
		pa = orderInfoBean.getPa();
		tip = orderInfoBean.getTip();
		fn = orderInfoBean.getFn();
		yt = orderInfoBean.getYt();
		st = orderInfoBean.getSt();
		km = orderInfoBean.getKm();
		expectTime = orderInfoBean.getExpectTime();
		distance = orderInfoBean.getDistance();
		routePlaning = orderInfoBean.isRoutePlaning();
		sm = orderInfoBean.getSm();
		iv = orderInfoBean.getIv();
		ic = orderInfoBean.getIc();
		ct = orderInfoBean.getCt();
		hp1 = orderInfoBean.getHp1();
		isd = orderInfoBean.getIsd();
		det = orderInfoBean.getDet();
		stn = orderInfoBean.getStn();
	}
	public int getCt() {
		return ct;
	}

	public int getDet() {
		return det;
	}

	public float getDistance() {
		return distance;
	}

	public long getEt() {
		return et;
	}

	public long getExpectTime() {
		return expectTime;
	}

	public String[] getFda() {
		return fda;
	}

	public int getFn() {
		return fn;
	}

	public List<Double> getFp() {
		return fp;
	}

	public float getHp1() {
		return hp1;
	}

	public int getIc() {
		return ic;
	}

	public String getId() {
		return id;
	}

	public int getIsd() {
		return isd;
	}

	public int getIv() {
		return iv;
	}

	public float getKm() {
		return km;
	}

	public String[] getMda() {
		return mda;
	}

	public int getMdn() {
		return mdn;
	}

	public List<ArrayList<Double>> getMp() {
		return mp;
	}

	public int getNb() {
		return nb;
	}

	public long getOt() {
		return ot;
	}

	public float getP() {
		return p;
	}

	public String getPa() {
		return pa;
	}

	public String getRk() {
		return rk;
	}

	public float getSm() {
		return sm;
	}

	public int getSt() {
		return st;
	}

	public int[] getStn() {
		return stn;
	}

	public int getT() {
		return t;
	}

	public List<Integer> getTag() {
		return tag;
	}

	public float getTip() {
		return tip;
	}

	public long getYt() {
		return yt;
	}

	public boolean isRoutePlaning() {
		return routePlaning;
	}

	public void setCt(int ct) {
		this.ct = ct;
	}

	public void setDet(int det) {
		this.det = det;
	}

	public void setDistance(float distance) {
		this.distance = distance;
	}

	public void setEt(long et) {
		this.et = et;
	}

	public void setExpectTime(long expectTime) {
		this.expectTime = expectTime;
	}

	public void setFda(String[] fda) {
		this.fda = fda;
	}

	public void setFn(int fn) {
		this.fn = fn;
	}

	public void setFp(List<Double> fp) {
		this.fp = fp;
	}

	public void setHp1(float hp1) {
		this.hp1 = hp1;
	}

	public void setIc(int ic) {
		this.ic = ic;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsd(int isd) {
		this.isd = isd;
	}

	public void setIv(int iv) {
		this.iv = iv;
	}

	public void setKm(float km) {
		this.km = km;
	}

	public void setMda(String[] mda) {
		this.mda = mda;
	}

	public void setMdn(int mdn) {
		this.mdn = mdn;
	}

	public void setMp(List<ArrayList<Double>> mp) {
		this.mp = mp;
	}

	public void setNb(int nb) {
		this.nb = nb;
	}

	public void setOt(long ot) {
		this.ot = ot;
	}

	public void setP(float p) {
		this.p = p;
	}

	public void setPa(String pa) {
		this.pa = pa;
	}

	public void setRk(String rk) {
		this.rk = rk;
	}

	public void setRoutePlaning(boolean routePlaning) {
		this.routePlaning = routePlaning;
	}

	public void setSm(float sm) {
		this.sm = sm;
	}

	public void setSt(int st) {
		this.st = st;
	}

	public void setStn(int[] stn) {
		this.stn = stn;
	}

	public void setT(int t) {
		this.t = t;
	}

	public void setTag(List<Integer> tag) {
		this.tag = tag;
	}

	public void setTip(float tip) {
		this.tip = tip;
	}

	public void setYt(long yt) {
		this.yt = yt;
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them. A parcel holds no field
	 * names, so adding, removing or moving a field on one side only shifts every later value. For
	 * example, swapping the writes of t and mdn would make t read back the value of mdn.
	 */
	protected OrderInfoPushBean(Parcel dest) {
		id = dest.readString();
		t = dest.readInt();
		mdn = dest.readInt();
		p = dest.readFloat();
		nb = dest.readInt();
		fda = dest.createStringArray();
		mda = dest.createStringArray();
		// Each list is created before readList, which appends into the list it is given. As a
		// result fp, mp and tag are never null after unparceling.
		fp = new ArrayList<Double>();
		dest.readList(fp, Double.class.getClassLoader());
		mp = new ArrayList<ArrayList<Double>>();
		// The loader is taken from the class of a throwaway ArrayList instance. It is passed on
		// only to resolve any values in the list that need a class loader.
		dest.readList(mp, new ArrayList<ArrayList<Double>>()
				.getClass().getClassLoader());
		rk = dest.readString();
		ot = dest.readLong();
		et = dest.readLong();
		tag = new ArrayList<Integer>();
		dest.readList(tag, Integer.class.getClassLoader());
		pa = dest.readString();
		tip = dest.readFloat();
		fn = dest.readInt();
		yt = dest.readLong();
		st = dest.readInt();
		km = dest.readFloat();
		expectTime = dest.readLong();
		distance = dest.readFloat();
		// The boolean travels as one byte, 1 for true and 0 for false, matching writeByte in
		// writeToParcel. Any nonzero byte reads back as true.
		routePlaning = dest.readByte() != 0;
		sm = dest.readFloat();
		iv = dest.readInt();
		ic = dest.readInt();
		ct = dest.readInt();
		hp1 = dest.readFloat();
		isd = dest.readInt();
		det = dest.readInt();
		stn = dest.createIntArray();
	}

	/**
	 * Returns 0 because nothing written here is a file descriptor, the only special content this
	 * value reports.
	 */
	@Override
	public int describeContents() {

		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeInt(t);
		dest.writeInt(mdn);
		dest.writeFloat(p);
		dest.writeInt(nb);
		dest.writeStringArray(fda);
		dest.writeStringArray(mda);
		dest.writeList(fp);
		dest.writeList(mp);
		dest.writeString(rk);
		dest.writeLong(ot);
		dest.writeLong(et);
		dest.writeList(tag);
		dest.writeString(pa);
		dest.writeFloat(tip);
		dest.writeInt(fn);
		dest.writeLong(yt);
		dest.writeInt(st);
		dest.writeFloat(km);
		dest.writeLong(expectTime);
		dest.writeFloat(distance);
		dest.writeByte((byte) (routePlaning ? 1 : 0));
		dest.writeFloat(sm);
		dest.writeInt(iv);
		dest.writeInt(ic);
		dest.writeInt(ct);
		dest.writeFloat(hp1);
		dest.writeInt(isd);
		dest.writeInt(det);
		dest.writeIntArray(stn);

	}

}
