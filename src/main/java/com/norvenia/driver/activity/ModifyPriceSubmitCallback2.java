/*
 * Handles the result of submitting a changed price: success closes the price screen, and an error
 * only shows a toast so the driver can retry with the input still in place. onFinish hides the
 * loading indicator either way. The activity is reached through the click handler that created
 * this callback.
 */
package com.norvenia.driver.activity;

import android.os.Bundle;

import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;

import app.push.ToastUtils;
import app.net.request.ResultCallback;

class ModifyPriceSubmitCallback2 implements ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> {

    final ModifyPriceSubmitClick click;

    ModifyPriceSubmitCallback2(ModifyPriceSubmitClick c){
        this.click=c;
    }

    @Override
    public void onSuccess(Bundle arguments, String method, JsonResultDataBaseBean<CommonFailedBean> result) {
        //修改成功
        click.activity.finish();
    }

    @Override
    public void onFinish(Bundle arguments, String method, boolean canceled) {
        click.activity.dismissLoading();
    }

    @Override
    public void onError(Bundle arguments, String method, int errorCode, String errorMessage, String errorDesc, Exception exception) {
        ToastUtils.showToastMessage(click.activity.context, "修改价格失败，请稍后重试");
    }
}
