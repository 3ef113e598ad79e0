/*
 * When an address-line item is tapped, shows a spinner on that item and requests the delivery
 * stops for the static currentOrder. OrderDeliversCallback gets this listener and the item, so it
 * can rebuild the line and hide the spinner.
 */
package com.norvenia.driver.controller.activity;

import com.valdavio.addresslinelibrary.AddressItemView;
import com.valdavio.addresslinelibrary.AddressLineView;
import app.driver.request.DriverRequester;

class OrderDealAddressLineListener implements AddressLineView.OnAddressItemClickListener {

    final OrderDealInfoItemActivity activity;

    OrderDealAddressLineListener(OrderDealInfoItemActivity orderDealInfoItemActivity){
        activity=orderDealInfoItemActivity;
    }

    @Override
    public void onItemClick(AddressItemView view) {
        view.setShowLoading(true);
        // currentOrder is static and must be set before any tap reaches here.
        DriverRequester.getInstance(activity.context).requestOrderDelivers(new OrderDeliversCallback(this,view), OrderDealInfoItemActivity.currentOrder.getId());
    }
}
