/*
 * Relays each order change from OrderStateContext as a broadcast, with the order serialized to
 * JSON under the key "orderInfoBeanJson" and sent through the context held by
 * AutomaticJudgmentService.
 */
package com.norvenia.driver.service;

import android.content.Intent;

import app.order.state.OrderStateContext;

import com.norvenia.driver.bean.OrderInfoBean;
import com.norvenia.driver.utilsnew.JsonUtils;

class OrderInfoBroadcastCallback implements OrderStateContext.OrderListener {
    final AutomaticJudgmentService automaticJudgmentService;

    OrderInfoBroadcastCallback(AutomaticJudgmentService automaticJudgmentService) {
        this.automaticJudgmentService = automaticJudgmentService;
    }

    @Override
    public void onOrderChanged(OrderInfoBean orderInfoBean) {
        Intent intent = new Intent("com.norvenia.driver.ORDER_INFO_CHANGED");
        // setPackage limits delivery to receivers in this app's own package.
        intent.setPackage(this.automaticJudgmentService.context.getPackageName());
        intent.putExtra("orderInfoBeanJson", JsonUtils.toJson(orderInfoBean));
        this.automaticJudgmentService.context.sendBroadcast(intent);
    }
}
