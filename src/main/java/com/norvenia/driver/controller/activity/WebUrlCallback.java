/*
 * Handles the help page URL request started from MiuiPermissionClickListener. On success with a
 * non-empty URL, it dismisses the upload-failure popup and opens WebViewActivity with that URL and
 * title. On error, it opens a fixed page with an empty title. onFinish records the current time
 * under LASTUPLOADONEPOINTTIMESTAMP.
 */
package com.norvenia.driver.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.config.ConfigKey;
import app.config.ConfigUtils;
import app.net.request.ResultCallback;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.LocationConfigWebUrlResultBean;
import com.norvenia.driver.utilsnew.PopupWindowUtils;

import java.util.Date;

class WebUrlCallback implements ResultCallback<JsonResultDataBaseBean<LocationConfigWebUrlResultBean>> {
    final MiuiPermissionClickListener host;

    WebUrlCallback(MiuiPermissionClickListener miuiPermissionClickListener) {
        this.host = miuiPermissionClickListener;
    }

    @Override
    public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<LocationConfigWebUrlResultBean> result) {
        // A success with no body, no data or an empty URL leaves the popup showing and opens
        // nothing.
        if (!(result == null || result.getData() == null || TextUtils.isEmpty(result.getData().getUrl()))) {
            PopupWindowUtils.dismissPopup(this.host.activity.uploadFailPopup);
            Intent intent = new Intent(this.host.activity.context, WebViewActivity.class);
            intent.putExtra("Url", result.getData().getUrl());
            intent.putExtra("PAGE_TITLE", result.getData().getTitle());
            this.host.activity.startActivity(intent);
        }
    }

    @Override
    public void onError(Bundle extras, String requestType, int code, String message, String errorResponseBody, Exception ex) {
        // The popup is dismissed before the new screen starts, the same as on success.
        PopupWindowUtils.dismissPopup(this.host.activity.uploadFailPopup);
        Intent intent = new Intent(this.host.activity.context, WebViewActivity.class);
        intent.putExtra("Url", "http://wap.express.example/Driver/mobile_operation_problem");
        intent.putExtra("PAGE_TITLE", "");
        this.host.activity.startActivity(intent);
    }

    @Override
    public void onFinish(Bundle extras, String requestType, boolean success) {
        // Stores the time as epoch milliseconds in a decimal string, written in onFinish rather
        // than in either result branch.
        ConfigUtils.saveConfig(this.host.activity.context, ConfigKey.LASTUPLOADONEPOINTTIMESTAMP, "" + new Date().getTime());
    }
}
