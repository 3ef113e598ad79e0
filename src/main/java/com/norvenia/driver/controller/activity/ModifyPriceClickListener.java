package com.norvenia.driver.controller.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.norvenia.driver.activity.ModifyTheMovingOrderPriceActivity;
import com.norvenia.driver.activity.ModifyThePriceActivity;
import com.norvenia.driver.utilsnew.PopupWindowUtils;

/**
 * "修改价格" in the order-flow menu: moving orders (type 5) list their fees item by item, other
 * orders take one extra amount.
 */
class ModifyPriceClickListener implements View.OnClickListener {
    final OrderFlowDetailsActivity activity;
    final PopupWindow popup;

    ModifyPriceClickListener(OrderFlowDetailsActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        PopupWindowUtils.dismissPopup(popup);
        if (activity.orderInfo.getOrderType() == 5) {
            ModifyTheMovingOrderPriceActivity.start(activity, activity.orderInfo.getOrderId());
        } else {
            ModifyThePriceActivity.start(activity, activity.orderInfo.getOrderId());
        }
    }
}
