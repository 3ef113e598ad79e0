/*
 * Delayed retry that looks up the countdown order by the callback's orderId and sets its ic to the
 * fetched favorite flag; if the order is still absent, nothing happens and no further retry is
 * scheduled.
 */
package com.norvenia.driver.controller.receiver;

import app.order.OrderCache;

import com.norvenia.driver.bean.GetFavoiteOrderResultBean;
import com.norvenia.driver.bean.OrderInfoPushBean;

class FavoriteUpdateTask implements Runnable {
    final FavoriteOrderCallback owner;
    final GetFavoiteOrderResultBean result;

    FavoriteUpdateTask(FavoriteOrderCallback owner, GetFavoiteOrderResultBean result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        OrderInfoPushBean bean = OrderCache.findCountdownOrder(owner.orderId);
        if (bean != null) {
            bean.setIc(result.getIsFavoiteOrder());
        }
    }
}
