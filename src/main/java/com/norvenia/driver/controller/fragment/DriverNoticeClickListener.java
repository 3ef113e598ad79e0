/*
 * Opens the driver notice page in WebViewActivity on click. The page address is a fixed format
 * string whose query is filled from stored configuration: the driver id, the login token as
 * session_id, the device id and the version code.
 */
package com.norvenia.driver.controller.fragment;

import android.content.Intent;
import android.view.View;

import com.norvenia.driver.R;
import com.norvenia.driver.controller.activity.WebViewActivity;

import app.config.ConfigKey;
import app.config.ConfigUtils;

class DriverNoticeClickListener implements View.OnClickListener {
    final RealTimeGrabListFragment fragment;

    DriverNoticeClickListener(RealTimeGrabListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String did = ConfigUtils.getConfig(fragment.context, ConfigKey.DRIVERID);
        String deviceid = ConfigUtils.getConfig(fragment.context, ConfigKey.DEVICE_ID);
        String fr = ConfigUtils.getConfig(fragment.context, ConfigKey.VER_CODE);
        String token = ConfigUtils.getConfig(fragment.context, ConfigKey.TOKEN);
        Intent intent = new Intent(fragment.context, WebViewActivity.class);
        // The positional specifiers %1$s to %4$s take did, token, deviceid and fr in argument
        // order. Any config value that is null is formatted as the text "null".
        intent.putExtra("Url", String.format("https://driver.portal.example/wap/driver_notice.shtml?did=%1$s&session_id=%2$s&deviceid=%3$s&fr=%4$s", did, token, deviceid, fr));
        intent.putExtra("PAGE_TITLE", fragment.getString(R.string.driver_notice));
        fragment.startActivity(intent);
    }
}
