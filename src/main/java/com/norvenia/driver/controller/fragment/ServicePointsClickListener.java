package com.norvenia.driver.controller.fragment;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class ServicePointsClickListener implements View.OnClickListener {
    final DriverInfoFragment fragment;

    ServicePointsClickListener(DriverInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openWebPage(
                "http://h5.delivery.example/build/driver/function/src/reward_punishment.html" + "?did=%1$s&session_id=%2$s&deviceid=%3$s&fr=%4$s", "服务分明细");
        MobclickAgent.onEvent(fragment.context, "pageUserInfo_page_Servicepoints");
    }
}
