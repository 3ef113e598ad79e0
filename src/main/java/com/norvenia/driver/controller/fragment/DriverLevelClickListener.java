package com.norvenia.driver.controller.fragment;

import android.view.View;

class DriverLevelClickListener implements View.OnClickListener {
    final DriverInfoCallback handler;

    DriverLevelClickListener(DriverInfoCallback handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        // This is a template with four positional placeholders, %1$s to %4$s. It is passed to
        // openWebPage as it stands.
        String API_ACTIVITY_H5_LIST =
            "https://h5.freight.example/build/driver/function/src/introduction_of_gold.html?did=%1$s&session_id=%2$s&deviceid=%3$s&fr=%4$s";
        handler.fragment.openWebPage(API_ACTIVITY_H5_LIST, "司机等级");
        com.umeng.analytics.MobclickAgent.onEvent(handler.fragment.context, "pageUserInfo_btn_level");
    }
}
