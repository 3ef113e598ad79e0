/*
 * Opens the temporary call dialog for the shown order when a part of an address item is tapped. It
 * passes the position stored at construction plus 2, so position 0 gives 2 and position 3 gives 5.
 */
package com.norvenia.driver.controller.activity;

import com.norvenia.driver.utilsnew.OrderUtils;
import com.valdavio.addresslinelibrary.AddressItemView;

class OrderStatusIndexListener implements AddressItemView.OnPartClickListener {

    final int index;

    final OrderFlowDetailsActivity activity;

    OrderStatusIndexListener(OrderFlowDetailsActivity activity, int position) {
        this.activity = activity;
        this.index = position;
    }

    @Override
    public void onPartClick(int index) {
        OrderUtils.showTempCallDialog(this.activity.context, activity.orderInfo.getOrderId(), this.index + 2);
    }
}
