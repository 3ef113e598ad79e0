/*
 * Opens the driver notice page in WebViewActivity. It reads the driver ID, device ID, version
 * value and token from stored config, formats them into the notice URL's query string, and passes
 * the URL and a localized page title as extras before logging an analytics event.
 */
package com.norvenia.driver.controller.activity;

import android.content.Intent;
import android.view.View;

import com.norvenia.driver.R;

import app.config.ConfigKey;
import app.config.ConfigUtils;

class NoticeClickListener implements View.OnClickListener{
    final MainTabSelectedListener host;

    NoticeClickListener(MainTabSelectedListener host) {
        this.host = host;
    }
    
    @Override
    public void onClick(View v) {
        String driverID = ConfigUtils.getConfig(host.activity.activity, ConfigKey.DRIVERID);
        String device_id = ConfigUtils.getConfig(host.activity.activity, ConfigKey.DEVICE_ID);
        String versionName = ConfigUtils.getConfig(host.activity.activity, ConfigKey.VER_CODE);
        String token = ConfigUtils.getConfig(host.activity.activity, ConfigKey.TOKEN);

        // The positional specifiers put the token into session_id and the version value into fr,
        // which is not the order in which the variables are read above.
        String url = String.format("https://driver.example/wap/driver_notice.shtml?did=%1$s&session_id=%2$s&deviceid=%3$s&fr=%4$s",
                driverID, token, device_id, versionName);
        Intent intent = new Intent(host.activity.activity, WebViewActivity.class);
        intent.putExtra("Url", url);
        intent.putExtra("PAGE_TITLE", host.activity.getString(R.string.driver_notice));
        host.activity.startActivity(intent);

        com.umeng.analytics.MobclickAgent.onEvent(host.activity.activity, "pageUserInfo_btn_anno");
    }
}
