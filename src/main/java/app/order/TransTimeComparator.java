/*
 * Sorts orders by trans time ascending, returning -1, 0 or 1 by comparison, which avoids overflow
 * from subtracting long values.
 */
package app.order;

import com.norvenia.driver.bean.OrderInfoBean;

import java.util.Comparator;

final class TransTimeComparator implements Comparator<OrderInfoBean> {
	@Override
	public int compare(final OrderInfoBean orderInfoBean, final OrderInfoBean orderInfoBean1) {
		return orderInfoBean.getTransTime() < orderInfoBean1.getTransTime() ? -1 :
			(orderInfoBean.getTransTime() == orderInfoBean1.getTransTime() ? 0 : 1);
	}
}
