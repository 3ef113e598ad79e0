/*
 * Turns a delivery-stop response into rows for the order screen's address line. The first row is
 * the current order's origin, taken from getFda()[0] and getFda()[1], and each returned stop
 * follows in order. The new rows replace what the view showed. onFinish hides the tapped item's
 * spinner whatever the outcome, and errors are otherwise ignored.
 */
package com.norvenia.driver.controller.activity;

import android.os.Bundle;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.OrderDeliversBean;
import com.valdavio.addresslinelibrary.AddressItemBean;
import com.valdavio.addresslinelibrary.AddressItemView;
import app.net.request.ResultCallback;

import java.util.ArrayList;
import java.util.List;

class OrderDeliversCallback implements ResultCallback<JsonResultDataBaseBean<OrderDeliversBean>> {

    final OrderDealAddressLineListener owner;
    final AddressItemView loadingView;

    OrderDeliversCallback(OrderDealAddressLineListener addressLineListener,AddressItemView itemView){
        owner = addressLineListener;
        loadingView = itemView;
    }

    @Override
    public void onSuccess(Bundle bundle, String action, JsonResultDataBaseBean<OrderDeliversBean> result) {
        // A null result, null data or empty stop list leaves the current rows untouched.
        if (result != null && result.getData()!=null&&!result.getData().getOrderDelivers().isEmpty()) {
            List<OrderDeliversBean.Deliver> orderDelivers = result.getData().getOrderDelivers();
            ArrayList<AddressItemBean> mAddressList = new ArrayList<>();
            // Item types: 0 = start, 1 = intermediate stop, 2 = last stop
            mAddressList.add(new AddressItemBean(0, OrderDealInfoItemActivity.currentOrder.getFda()[0], OrderDealInfoItemActivity.currentOrder.getFda()[1], null, null, null));
            for (int i = 0; i < orderDelivers.size(); i++) {
                // Example: three stops get types 1, 1 and 2, so the full list is 0, 1, 1, 2. A
                // single stop gets type 2 directly.
                mAddressList.add(new AddressItemBean(i < orderDelivers.size() - 1 ? 1 : 2, orderDelivers.get(i).getDeliverAddressMain(), orderDelivers.get(i).getDeliverAddressVice(), null, null, null));
            }
            // Removes the existing child views before the new list is handed to the view.
            owner.activity.addressLineView.removeAllViews();
            owner.activity.addressLineView.setAddressItemBeanList(mAddressList);
        }
    }

    @Override
    public void onError(Bundle bundle, String action, int errorCode, String errorMESSAGE, String reason, Exception exception) {

    }

    @Override
    public void onFinish(Bundle bundle, String action, boolean completed) {
        // Any exception from hiding the spinner is caught and printed, so it does not escape the
        // callback.
        try {
            loadingView.setShowLoading(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
