/*
 * Handles the reply to the price change sent by ModifyPriceSubmitClickListener. Success finishes
 * the activity without a message. An error only shows a toast and leaves the screen open for
 * another try. onFinish dismisses the loading shown before the request.
 */
package com.norvenia.driver.activity;

import android.os.Bundle;

import app.push.ToastUtils;
import app.net.request.ResultCallback;

import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;

class ModifyPriceSubmitCallback implements ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> {

    final ModifyPriceSubmitClickListener parent;

    ModifyPriceSubmitCallback(ModifyPriceSubmitClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Bundle inState, String flag, JsonResultDataBaseBean<CommonFailedBean> jsonResultBase) {
        parent.activity.finish();
    }

    @Override
    public void onError(Bundle inState, String flag, int errorType, String errCode, String errTip, Exception e) {
        ToastUtils.showToastMessage(parent.activity.context, "修改价格失败，请稍后重试");
    }

    @Override
    public void onFinish(Bundle inState, String flag, boolean isCanceled) {
        parent.activity.dismissLoading();
    }
}
