/*
 * Click handler for the main screen popup that closes it and saves the current time, as
 * milliseconds since the epoch in string form, under the last-upload timestamp key.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

import com.norvenia.driver.utilsnew.PopupWindowUtils;

import java.util.Date;

import app.config.ConfigKey;
import app.config.ConfigUtils;

class MainTimestampClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainTimestampClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        PopupWindowUtils.dismissPopup(this.activity.popupWindow);
        ConfigUtils.saveConfig(this.activity.context, ConfigKey.LASTUPLOADONEPOINTTIMESTAMP, "" + new Date().getTime());
    }
}
