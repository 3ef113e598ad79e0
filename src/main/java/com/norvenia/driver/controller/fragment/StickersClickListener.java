package com.norvenia.driver.controller.fragment;

import android.view.View;

import com.norvenia.driver.activity.UploadStickersActivity;

import c.w.a.g_2;

class StickersClickListener implements View.OnClickListener {
    final DriverInfoFragment fragment;

    StickersClickListener(DriverInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        UploadStickersActivity.start(fragment.context);
        g_2.a(fragment.context, "pageUserInfo_btn_cartip");
    }
}
