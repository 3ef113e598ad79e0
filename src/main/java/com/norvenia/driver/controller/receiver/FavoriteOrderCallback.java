/*
 * Receives the favorite status for a pushed order and copies it into the matching countdown
 * order's ic field. When the countdown order is not yet in OrderCache, a FavoriteUpdateTask
 * retries the lookup once after 2 seconds. An update event is posted on every success, even when
 * data is null.
 */
package com.norvenia.driver.controller.receiver;

import android.os.Bundle;
import android.os.Handler;

import app.order.OrderCache;

import com.norvenia.driver.bean.CountdownOrderInfoUpdateEventBean;
import com.norvenia.driver.bean.GetFavoiteOrderResultBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.OrderInfoPushBean;

import app.net.request.ResultCallback;

/**
 * 获取订单是否收藏的回调
 *
 * @see AvailableOrderPushHandler
 */
class FavoriteOrderCallback implements ResultCallback<JsonResultDataBaseBean<GetFavoiteOrderResultBean>> {
    final AvailableOrderPushHandler owner;
    final String orderId;

    FavoriteOrderCallback(AvailableOrderPushHandler owner, String orderId) {
        this.owner = owner;
        this.orderId = orderId;
    }

    @Override
    public void onSuccess(Bundle resultSuccessData, String reqMethodName, JsonResultDataBaseBean<GetFavoiteOrderResultBean> info) {
        GetFavoiteOrderResultBean result = info.getData();
        // A null data payload skips the update, but the update event is still posted.
        if (result != null) {
            OrderInfoPushBean bean = OrderCache.findCountdownOrder(orderId);
            // When the order is missing, the retry is posted through a Handler bound to the
            // calling thread's looper, and the update event fires before that retry runs.
            if (bean != null) {
                bean.setIc(result.getIsFavoiteOrder());
            } else {
                // 如果订单尚未加入，等待2秒
                new Handler().postDelayed(new FavoriteUpdateTask(this, result), 2000);
            }
        }
        // 通知倒计时订单信息更新
        org.greenrobot.eventbus.EventBus.getDefault().post(new CountdownOrderInfoUpdateEventBean());
    }

    @Override
    public void onError(Bundle resultErrorData, String reqMethodName, int serverStatusCode, String serverStatusMsg, String responseString, Exception exception) {

    }

    @Override
    public void onFinish(Bundle resultData, String reqMethodName, boolean isDataCallBackListener) {

    }
}
