/*
 * Chooses how to help the user with location settings. On MIUI devices at V6 or above it opens the
 * MIUI settings guide screen; otherwise it fetches a help page address and lets the response
 * callback open it.
 */
package com.norvenia.driver.controller.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.norvenia.driver.activity.MiuiSettingActivity;
import com.norvenia.driver.utilsnew.DeviceUtils;

import app.driver.request.DriverRequester;

class MiuiCheckClickListener implements View.OnClickListener {
    final MainActivity activity;

    MiuiCheckClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        // MIUI V6 and later get their own settings guide; everything else loads the help page
        if (TextUtils.isEmpty(DeviceUtils.getSystemProperty("ro.miui.ui.version.name"))) {
            DriverRequester.getInstance(this.activity.appContext).getLocationConfigWebUrl(new LocationWebUrlCallback(this));
        } else if (DeviceUtils.getSystemProperty("ro.miui.ui.version.name").compareTo("V6") >= 0) {
            Intent intent = new Intent(this.activity.appContext, MiuiSettingActivity.class);
            this.activity.startActivity(intent);
        } else {
            DriverRequester.getInstance(this.activity.appContext).getLocationConfigWebUrl(new LocationWebUrlCallback(this));
        }
    }
}
