/*
 * Integer list of the order's tags in array order; needs a non-null tag array, which
 * syncCountdownOrders checks first.
 */
package app.order;

import com.norvenia.driver.bean.OrderInfoBean;

import java.util.ArrayList;

final class TagList extends ArrayList<Integer> {
	final OrderInfoBean orderInfo;

	TagList(final OrderInfoBean orderInfo) {
		this.orderInfo = orderInfo;
		final int[] tags = this.orderInfo.getTags();
		for (final int tag : tags) {
			add(tag);
		}
	}
}
