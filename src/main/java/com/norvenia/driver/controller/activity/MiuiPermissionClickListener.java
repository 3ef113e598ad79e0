/*
 * Chooses where a tap sends the driver. When the system property ro.miui.ui.version.name is
 * non-empty and compares at or above "V6", it starts MiuiSettingActivity. Otherwise it asks
 * DriverRequester for a web URL handled by WebUrlCallback.
 */
package com.norvenia.driver.controller.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.norvenia.driver.activity.MiuiSettingActivity;
import com.norvenia.driver.utilsnew.DeviceUtils;
import app.driver.request.DriverRequester;

class MiuiPermissionClickListener implements View.OnClickListener {

    final OrderFlowDetailsActivity activity;

    MiuiPermissionClickListener(OrderFlowDetailsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // compareTo compares the strings character by character, so "V8" passes and "V5" does not.
        if (!TextUtils.isEmpty(DeviceUtils.getSystemProperty("ro.miui.ui.version.name")) && DeviceUtils.getSystemProperty("ro.miui.ui.version.name").compareTo("V6") >= 0) {
            // miui设置
            Intent mIntent = new Intent(activity.context, MiuiSettingActivity.class);
            activity.startActivity(mIntent);
        } else {
            DriverRequester.getInstance(activity.context).requestWebUrl(new WebUrlCallback(this));
        }
    }
}
