/*
 * Judges one grab attempt from the driver's current order list and publishes the outcome.
 * onSuccess looks for the pending order by either identifier, refreshes the order cache with the
 * list, writes the outcome onto the matching countdown entry, speaks it and posts events. onFinish
 * then removes the order from the service's pending set, which lets the service stop once nothing
 * is pending.
 */
package com.norvenia.driver.controller.service;

import android.os.Bundle;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.OrderInfoBean;
import com.norvenia.driver.bean.event.OrderCountDownEventBean;
import com.norvenia.driver.bean.event.ReflashCurrentOrderListEventBean;
import com.norvenia.driver.controller.ordermanager.CountdownOrderInfo;
import com.norvenia.driver.controller.ordermanager.CountdownOrderInfoHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import app.net.request.ResultCallback;
import app.order.OrderCache;
import app.util.VoicePlayer;

/**
 * The driver's current orders: the grabbed order among them means the grab succeeded, otherwise
 * another driver got it. The countdown entry records the answer, the driver hears it.
 */
class GrabResultCallback implements ResultCallback<JsonResultDataBaseBean<List<OrderInfoBean>>> {
    final GetOrderStateService service;
    final String orderNum;

    GrabResultCallback(GetOrderStateService service, String orderNum) {
        this.service = service;
        this.orderNum = orderNum;
    }

    @Override
    public void onSuccess(Bundle bundle, String tag, JsonResultDataBaseBean<List<OrderInfoBean>> result) {
        // A null result or null data leaves grabbed false, so the order is reported as taken by
        // someone else and the cache is not refreshed.
        List<OrderInfoBean> orders = result == null ? null : result.getData();
        boolean grabbed = false;
        if (orders != null) {
            for (OrderInfoBean order : orders) {
                // Calling equals on orderNum keeps an order with a null id or number from
                // throwing; a match on either field counts.
                if (orderNum.equals(order.getOrderId()) || orderNum.equals(order.getOrderNum())) {
                    grabbed = true;
                    break;
                }
            }
            OrderCache.refreshOrders(service.getApplicationContext(), 5, orders);
        }
        String reason = grabbed ? "抢单成功" : "订单已被抢走";
        CountdownOrderInfo info = OrderCache.findCountdownOrder(orderNum);
        if (info != null) {
            // An entry the driver has clicked only gets the reason set, while one not yet clicked
            // is finished with it.
            if (info.isClicked()) {
                CountdownOrderInfoHelper.setResponseReason(info, reason);
            } else {
                CountdownOrderInfoHelper.finishWithReason(info, reason);
            }
        }
        VoicePlayer.getInstance(service.getApplicationContext()).speak(grabbed ? "恭喜您，抢单成功" : "很遗憾，订单已被抢走");
        EventBus.getDefault().post(new OrderCountDownEventBean());
        // The current-order list is refreshed only when the grab succeeded, while the countdown
        // event goes out either way.
        if (grabbed) {
            EventBus.getDefault().post(new ReflashCurrentOrderListEventBean());
        }
    }

    @Override
    public void onError(Bundle bundle, String tag, int code, String message, String body, Exception exception) {
    }

    @Override
    public void onFinish(Bundle bundle, String tag, boolean success) {
        service.onOrderAnswered(orderNum);
    }
}
