/*
 * Handles the response that supplies a help page address for the main screen's location check. A
 * usable address opens the web view screen with that page and its title, and a failed request
 * opens a fixed help page instead. In every case the completion time is saved as the last-upload
 * timestamp.
 */
package com.norvenia.driver.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.LocationConfigWebUrlResultBean;
import com.norvenia.driver.utilsnew.PopupWindowUtils;

import java.util.Date;

import app.config.ConfigKey;
import app.config.ConfigUtils;
import app.net.request.ResultCallback;

class LocationWebUrlCallback implements ResultCallback<JsonResultDataBaseBean<LocationConfigWebUrlResultBean>> {
    final MiuiCheckClickListener host;

    LocationWebUrlCallback(MiuiCheckClickListener miuiCheckClickListener) {
        this.host = miuiCheckClickListener;
    }

    @Override
    public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<LocationConfigWebUrlResultBean> result) {
        Intent intent;
        // A success with a missing or empty address does nothing, so the popup stays open and no
        // page is shown.
        if (result != null && result.getData() != null && !TextUtils.isEmpty(result.getData().getUrl())) {
            PopupWindowUtils.dismissPopup(this.host.activity.popupWindow);
            intent = new Intent(this.host.activity.appContext, WebViewActivity.class);
            intent.putExtra("Url", result.getData().getUrl());
            intent.putExtra("PAGE_TITLE", result.getData().getTitle());
            this.host.activity.startActivity(intent);
        }
    }

    @Override
    public void onError(Bundle bundle, String tag, int code, String message, String body, Exception exception) {
        PopupWindowUtils.dismissPopup(this.host.activity.popupWindow);
        // The title extra is empty, so the web view gets no page title from this path.
        Intent intent = new Intent(this.host.activity.appContext, WebViewActivity.class);
        intent.putExtra("Url", "http://help.driverapp.example/Driver/mobile_operation_problem");
        intent.putExtra("PAGE_TITLE", "");
        this.host.activity.startActivity(intent);
    }

    @Override
    public void onFinish(Bundle bundle, String tag, boolean success) {
        // The time is stored as a string of milliseconds since the epoch and is written whether
        // the request succeeded or failed.
        ConfigUtils.saveConfig(this.host.activity.context, ConfigKey.LASTUPLOADONEPOINTTIMESTAMP, "" + new Date().getTime());
    }
}
