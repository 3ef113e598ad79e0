package com.norvenia.driver.activity;

import com.valdavio.addresslinelibrary.AddressItemView;
import com.valdavio.addresslinelibrary.AddressLineView;

import app.driver.request.DriverRequester;

/**
 * "显示更多地址" row: fetches all delivery addresses of the order; GrabOrderDeliversCallback redraws
 * the address line and clears the row's spinner.
 */
class GrabOrderAddressLineListener implements AddressLineView.OnAddressItemClickListener {

    final GrabOrderDetailsActivity activity;

    GrabOrderAddressLineListener(GrabOrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AddressItemView view) {
        view.setShowLoading(true);
        DriverRequester.getInstance(activity.context).requestOrderDelivers(new GrabOrderDeliversCallback(this, view), GrabOrderDetailsActivity.currentOrder.getId());
    }
}
