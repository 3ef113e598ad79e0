/*
 * Click handler for refreshing an order: orders with flag 5000 show the prompt and upload the
 * location, and all others get a toast pointing to the current order page.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

import app.push.ToastUtils;

class RefreshOrderClickListener implements View.OnClickListener {
    final OrderFlowDetailsActivity activity;

    RefreshOrderClickListener(OrderFlowDetailsActivity orderFlowDetailsActivity) {
        this.activity = orderFlowDetailsActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.orderFlowManager.getOrderInfo().getOrderFlag() == 5000) {
            this.activity.showPromptAndUploadLocation();
        } else {
            ToastUtils.showToastMessage(this.activity.activityContext, "请到当前订单页刷新列表");
        }
    }
}
