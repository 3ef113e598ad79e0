/*
 * Finishes logout once the server answers. On success it wipes the stored user config group,
 * removes the push alias and tags, and then lets the activity stack manager log out using the
 * application context. A failure only shows a toast, so all local login data stays in place, and
 * onFinish does nothing.
 */
package com.norvenia.driver.controller.activity;

import android.os.Bundle;

import com.norvenia.driver.bean.JsonResultDataBaseBean;

import app.config.ConfigUtils;
import app.net.request.ResultCallback;
import app.push.PushManager;
import app.push.ToastUtils;
import app.util.ActivityStackManager;

class LogoutCallback implements ResultCallback<JsonResultDataBaseBean<Object>>{
    final LogoutDialogListener host;

    LogoutCallback(LogoutDialogListener host) {
        this.host = host;
    }
    
    @Override
    public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<Object> result) {
        //清空用户信息
        ConfigUtils.clearGroupConfig(host.activity.contextAlias);
        
        //注销推送
        PushManager.deleteAlias(host.activity.contextAlias);
        PushManager.clearTags(host.activity.contextAlias);
        
        //退出
        ActivityStackManager.getInstance().logout(host.activity.context.getApplicationContext());
    }
    
    @Override
    public void onError(Bundle extras, String requestType, int code, String message, String errorResponseBody, Exception ex) {
        ToastUtils.showToast("退出失败", host.activity.contextAlias);
    }
    
    @Override
    public void onFinish(Bundle extras, String requestType, boolean success) {
        
    }
}
