/*
 * Serializable holder for an order change: an order id, a time value and an integer change type,
 * with accessors and a toString for logging. The fixed serialVersionUID keeps serialized instances
 * readable while the fields stay compatible.
 */
package app.model;

import java.io.Serializable;

public class ChangeOrderInfor implements Serializable {
	private static final long serialVersionUID = 1L;
	private int orderId;
	private long time;
	private int orderChangeType;

	public void setTime(long time) {
		this.time = time;
	}

	public int getOrderId() {
		return orderId;
	}

	public long getTime() {
		return time;
	}

	public String toString() {
		return "ChangeOrderInfor [orderId=" + orderId +
				", time=" + time +
				", orderChangeType=" + orderChangeType + "]";
	}

	/**
	 * 获取orderChangeType
	 * @return orderChangeType
	 */
	public int getOrderChangeType() {
		return orderChangeType;
	}

	/**
	 * 设置orderId
	 * @param orderId orderId
	 */
	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	/**
	 * 设置orderChangeType
	 * @param orderChangeType orderChangeType
	 */
	public void setOrderChangeType(int orderChangeType) {
		this.orderChangeType = orderChangeType;
	}
}
