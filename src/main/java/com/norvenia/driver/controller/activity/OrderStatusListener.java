/*
 * Opens the temporary call dialog for the order shown in OrderFlowDetailsActivity when an address
 * item part is tapped. It passes 1 as the third argument whatever part index arrives.
 */
package com.norvenia.driver.controller.activity;

import com.norvenia.driver.utilsnew.OrderUtils;
import com.valdavio.addresslinelibrary.AddressItemView;

class OrderStatusListener implements AddressItemView.OnPartClickListener {

    final OrderFlowDetailsActivity activity;

    OrderStatusListener(OrderFlowDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPartClick(int index) {
        OrderUtils.showTempCallDialog(this.activity.context, activity.orderInfo.getOrderId(), 1);
    }
}
