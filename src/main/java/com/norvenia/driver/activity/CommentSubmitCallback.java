/*
 * Handles the server reply to a submitted rating on behalf of the owning submit listener. Success
 * shows a confirmation toast and finishes the owner's activity. An error shows a retry-later toast
 * and leaves the screen open. onFinish does nothing.
 */
package com.norvenia.driver.activity;

import android.os.Bundle;

import app.net.request.ResultCallback;
import app.push.ToastUtils;

import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;

class CommentSubmitCallback implements ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> {
    final EvaluateUserSubmitListener owner;

    CommentSubmitCallback(EvaluateUserSubmitListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFinish(Bundle requestArgs, String cancelKey, boolean success) {

    }

    @Override
    public void onSuccess(Bundle requestArgs, String cancelKey, JsonResultDataBaseBean<CommonFailedBean> bean) {
        ToastUtils.showToastResourceMessage(owner.activity.context, "评价成功！");
        // Finishing happens only on success, so after a failed submit the rating screen stays open
        // for another try.
        owner.activity.finish();
    }

    @Override
    public void onError(Bundle requestArgs, String path, int statusCode, String message, String response, Exception error) {
        ToastUtils.showToastResourceMessage(owner.activity.context, "评价失败，请稍后重试！");
    }
}
