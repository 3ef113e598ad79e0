/*
 * Opens the service points detail page through the driver info fragment's openWebPage, with a
 * fixed title, and records an analytics event for the tap.
 */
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
                "http://h5.delivery.example/build/driver/function/src/reward_punishment.html", "服务分明细");
        MobclickAgent.onEvent(fragment.context, "pageUserInfo_page_Servicepoints");
    }
}
