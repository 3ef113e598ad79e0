/*
 * Turns the server's delivery list for the current order into the address line on
 * GrabOrderDetailsActivity. The new list starts with the order's start address, taken from fda of
 * the static currentOrder. It is followed by one entry per delivery, and then the view is cleared
 * and refilled. Errors show the server message as a toast. onFinish turns off the loading state of
 * the given AddressItemView on every outcome.
 */
package com.norvenia.driver.activity;

import android.os.Bundle;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.OrderDeliversBean;
import com.valdavio.addresslinelibrary.AddressItemBean;
import com.valdavio.addresslinelibrary.AddressItemView;

import app.net.request.ResultCallback;
import app.push.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rebuilds the address line of GrabOrderDetailsActivity from the start address and all deliveries.
 */
class GrabOrderDeliversCallback implements ResultCallback<JsonResultDataBaseBean<OrderDeliversBean>> {

    /**
     * Gives access to the activity through owner.activity.
     */
    final GrabOrderAddressLineListener owner;
    final AddressItemView loadingView;

    GrabOrderDeliversCallback(GrabOrderAddressLineListener owner, AddressItemView loadingView) {
        this.owner = owner;
        this.loadingView = loadingView;
    }

    @Override
    public void onSuccess(Bundle bundle, String action, JsonResultDataBaseBean<OrderDeliversBean> result) {
        // A missing or empty delivery list leaves the current address line as it was.
        if (result != null && result.getData() != null && !result.getData().getOrderDelivers().isEmpty()) {
            List<OrderDeliversBean.Deliver> orderDelivers = result.getData().getOrderDelivers();
            ArrayList<AddressItemBean> addressList = new ArrayList<>();
            // Item types: 0 = start, 1 = intermediate stop, 2 = last stop
            addressList.add(new AddressItemBean(0, GrabOrderDetailsActivity.currentOrder.getFda()[0], GrabOrderDetailsActivity.currentOrder.getFda()[1], null, null, null));
            for (int i = 0; i < orderDelivers.size(); i++) {
                // Every delivery but the last gets type 1 and the last gets type 2. With three
                // deliveries the types are 0, 1, 1, 2, and a single delivery gives 0, 2.
                addressList.add(new AddressItemBean(i < orderDelivers.size() - 1 ? 1 : 2, orderDelivers.get(i).getDeliverAddressMain(), orderDelivers.get(i).getDeliverAddressVice(), null, null, null));
            }
            owner.activity.addressLineView.removeAllViews();
            owner.activity.addressLineView.setAddressItemBeanList(addressList);
        }
    }

    @Override
    public void onError(Bundle bundle, String action, int errorCode, String message, String errorResponseBody, Exception ex) {
        ToastUtils.showToastMessage(owner.activity.context, message);
    }

    @Override
    public void onFinish(Bundle bundle, String action, boolean success) {
        // Runs for both success and error, so the loading indicator never stays on.
        loadingView.setShowLoading(false);
    }
}
