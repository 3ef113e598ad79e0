/*
 * Starts UploadStickersActivity from the driver info fragment's context and records an analytics
 * event for the tap.
 */
package com.norvenia.driver.controller.fragment;

import android.view.View;

import com.norvenia.driver.activity.UploadStickersActivity;

import com.umeng.analytics.MobclickAgent;

class StickersClickListener implements View.OnClickListener {
    final DriverInfoFragment fragment;

    StickersClickListener(DriverInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        UploadStickersActivity.start(fragment.context);
        MobclickAgent.onEvent(fragment.context, "pageUserInfo_btn_cartip");
    }
}
