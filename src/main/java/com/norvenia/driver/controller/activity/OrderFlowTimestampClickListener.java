/*
 * Click handler for the order screen's upload-failed popup. It closes the popup and saves the
 * current time in milliseconds as the last-upload timestamp, the same key the main screen writes.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

import com.norvenia.driver.utilsnew.PopupWindowUtils;

import java.util.Date;

import app.config.ConfigKey;
import app.config.ConfigUtils;

class OrderFlowTimestampClickListener implements View.OnClickListener {
    final OrderFlowDetailsActivity activity;

    OrderFlowTimestampClickListener(OrderFlowDetailsActivity orderFlowDetailsActivity) {
        this.activity = orderFlowDetailsActivity;
    }

    @Override
    public void onClick(View view) {
        PopupWindowUtils.dismissPopup(this.activity.uploadFailPopup);
        ConfigUtils.saveConfig(this.activity.context, ConfigKey.LASTUPLOADONEPOINTTIMESTAMP, "" + new Date().getTime());
    }
}
