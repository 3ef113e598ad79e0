package com.norvenia.driver.controller.fragment;

import android.view.View;

/**
 * Opens the driver level introduction page through the fragment's openWebPage with a fixed page
 * title, then records an analytics event for the level button.
 */
class DriverLevelClickListener implements View.OnClickListener {
    final DriverInfoCallback handler;

    DriverLevelClickListener(DriverInfoCallback handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        // openWebPage adds the query (did, session_id, deviceid, fr).
        String API_ACTIVITY_H5_LIST =
            "https://h5.freight.example/build/driver/function/src/introduction_of_gold.html";
        // The second argument is the page title.
        handler.fragment.openWebPage(API_ACTIVITY_H5_LIST, "司机等级");
        com.umeng.analytics.MobclickAgent.onEvent(handler.fragment.context, "pageUserInfo_btn_level");
    }
}
