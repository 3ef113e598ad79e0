/*
 * On click, opens the driver information screen using the context of the fragment held by the
 * callback, then records an analytics event for the tap.
 */
package com.norvenia.driver.controller.fragment;

import android.view.View;

import com.norvenia.driver.activity.DriverInformationActivity;

import com.umeng.analytics.MobclickAgent;

/**
 * 点击司机信息
 */

class DriverInfoClickListener implements View.OnClickListener {

    final DriverInfoCallback holder;

    DriverInfoClickListener(DriverInfoCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        DriverInformationActivity.launch(holder.fragment.context);
        MobclickAgent.onEvent(holder.fragment.context, "pageUserInfo_btn_myinfo_view");
    }
}
