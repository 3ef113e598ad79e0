/*
 * Handles the settings button on the grab list by logging an analytics event, then choosing a
 * target from a system property. A device whose ro.miui.ui.version.name is V6 or later gets
 * MiuiSettingActivity. Every other device asks the server for a settings page address, which
 * WebUrlCallback then opens.
 */
package com.norvenia.driver.controller.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import app.driver.request.DriverRequester;

import com.norvenia.driver.activity.MiuiSettingActivity;
import com.norvenia.driver.utilsnew.DeviceUtils;

class SettingClickListener implements View.OnClickListener {
    final RealTimeGrabListFragment fragment;

    SettingClickListener(RealTimeGrabListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        MobclickAgent.onEvent(fragment.context, "pagewaitList_btn_set");
        // The values are compared as strings: "V6" and "V8" pass, "V5" fails, and a missing or
        // empty property goes to the web page branch.
        if (!TextUtils.isEmpty(DeviceUtils.getSystemProperty("ro.miui.ui.version.name"))
                && DeviceUtils.getSystemProperty("ro.miui.ui.version.name").compareTo("V6") >= 0) {
            Intent intent = new Intent(fragment.context, MiuiSettingActivity.class);
            fragment.startActivity(intent);
        } else {
            DriverRequester.getInstance(fragment.context).requestLocationConfigWebUrl(new WebUrlCallback(this));
        }
    }
}
