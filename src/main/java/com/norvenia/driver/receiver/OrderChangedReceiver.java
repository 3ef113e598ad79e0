/*
 * Receives order-change broadcasts, parses the OrderInfoBean JSON carried in the orderInfoBeanJson
 * extra and passes the result to OrderCache.updateOrder.
 */
package com.norvenia.driver.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.order.OrderCache;

import com.norvenia.driver.bean.OrderInfoBean;
import com.norvenia.driver.utilsnew.JsonUtils;

public class OrderChangedReceiver extends BroadcastReceiver {
    /**
     * Senders must use this action and put the JSON string under the orderInfoBeanJson extra.
     */
    public static final String  ACTION_ORDER_INFO_CHANGED = "com.norvenia.driver.ORDER_INFO_CHANGED";
    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents with any other action are ignored.
        if (intent.getAction().equals(ACTION_ORDER_INFO_CHANGED)) {
            Bundle arg = intent.getExtras();
            String name = arg.getString("orderInfoBeanJson");
            OrderInfoBean newOrder = JsonUtils.fromJson(OrderInfoBean.class, name);
            OrderCache.updateOrder(newOrder);
        }
    }
}
