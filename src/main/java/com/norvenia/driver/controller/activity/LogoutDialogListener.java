/*
 * Confirm button of the logout dialog: sends the logout request through DriverRequester, and
 * LogoutCallback does the local cleanup when the request answers.
 */
package com.norvenia.driver.controller.activity;

import android.content.DialogInterface;

import app.driver.request.DriverRequester;

/**
 * 退出登录
 */
class LogoutDialogListener implements DialogInterface.OnClickListener{
    final SettingActivity activity;

    LogoutDialogListener(SettingActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        //请求接口
        DriverRequester.getInstance(activity.contextAlias).logout(new LogoutCallback(this));
    }
}
