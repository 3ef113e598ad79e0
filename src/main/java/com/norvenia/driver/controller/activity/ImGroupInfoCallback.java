/*
 * Handles the group-info reply for OrderFlowDetailsActivity. It stores the returned gid in the
 * activity's groupId, and when the OPEN_IM config value ends with "1" it shows llIm with a
 * group-chat click handler and refreshes the unread count. A failed request hides llIm instead.
 */
package com.norvenia.driver.controller.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.norvenia.driver.bean.ImGroupInfoBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;

import app.config.ConfigKey;
import app.config.ConfigUtils;
import app.net.request.ResultCallback;

class ImGroupInfoCallback implements ResultCallback<JsonResultDataBaseBean<ImGroupInfoBean>> {
    final OrderFlowDetailsActivity activity;

    @Override // app.net.request.ResultCallback
    public void onFinish(Bundle extras, String requestType, boolean success) {
    }

    ImGroupInfoCallback(OrderFlowDetailsActivity orderFlowDetailsActivity) {
        this.activity = orderFlowDetailsActivity;
    }

    @Override // app.net.request.ResultCallback
    public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<ImGroupInfoBean> result) {
        this.activity.groupId = result.getData().getGid();
        // groupId is assigned before this config check, so it is set even when IM is switched off.
        if (ConfigUtils.getConfig(this.activity.context, ConfigKey.OPEN_IM).endsWith("1")) {
            // With an empty gid, llIm keeps its current visibility, but the unread count below is
            // still refreshed.
            if (!TextUtils.isEmpty(this.activity.groupId)) {
                this.activity.llIm.setVisibility(0);
                // GroupChatClickListener receives this callback rather than the activity, and
                // reaches the activity through it.
                this.activity.llIm.setOnClickListener(new GroupChatClickListener(this));
            }
            this.activity.refreshUnreadCount();
        }
    }

    @Override // app.net.request.ResultCallback
    public void onError(Bundle extras, String requestType, int code, String message, String errorResponseBody, Exception ex) {
        // Visibility 8 removes llIm from the layout, so the IM entry does not take up space after
        // an error.
        this.activity.llIm.setVisibility(8);
    }
}
