/*
 * Network callback that turns a loaded tab description into an ActivityTabUpdateEventBean carrying
 * the tab's name and URL, and posts it on the default EventBus.
 */
package com.norvenia.driver.utilsnew;

import android.os.Bundle;

import app.net.request.ResultCallback;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.TabInfoBean;
import com.norvenia.driver.bean.event.ActivityTabUpdateEventBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts the loaded activity tab to the web page fragment.
 */
class TabInfoCallback implements ResultCallback<JsonResultDataBaseBean<TabInfoBean>> {

    @Override
    public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<TabInfoBean> result) {
        // Posts only when both the result and its data exist. A successful call with empty data
        // posts nothing.
        if (result != null && result.getData() != null) {
            EventBus.getDefault().post(new ActivityTabUpdateEventBean(result.getData().getName(), result.getData().getUrl()));
        }
    }

    /**
     * Errors are dropped: no event is posted and no message is shown.
     */
    @Override
    public void onError(Bundle extras, String requestType, int code, String message, String errorResponseBody, Exception ex) {
    }

    @Override
    public void onFinish(Bundle extras, String requestType, boolean success) {
    }
}
