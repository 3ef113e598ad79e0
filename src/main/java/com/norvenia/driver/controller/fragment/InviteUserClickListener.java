/*
 * Opens a WebViewActivity for the invite-users entry, with the configured URL under "Url" and the
 * title under "PAGE_TITLE", then logs a MobclickAgent event. It reaches the DriverInfoFragment and
 * its context through the InviteUserResultCallback that created it. It uses the conf captured when
 * it was created.
 */
package com.norvenia.driver.controller.fragment;

import android.content.Intent;
import android.view.View;

import com.norvenia.driver.bean.DriverInviteUserConfBean;
import com.norvenia.driver.controller.activity.WebViewActivity;

import com.umeng.analytics.MobclickAgent;

class InviteUserClickListener implements View.OnClickListener {

    final InviteUserResultCallback outer;
    final DriverInviteUserConfBean conf;

    InviteUserClickListener(InviteUserResultCallback outer, DriverInviteUserConfBean conf) {
        this.outer = outer;
        this.conf = conf;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(outer.fragment.context, WebViewActivity.class);
        intent.putExtra("Url", conf.getUrl());
        intent.putExtra("PAGE_TITLE", conf.getTitle());
        outer.fragment.startActivity(intent);
        MobclickAgent.onEvent(outer.fragment.context, "pageUserInfo_btn_activity");
    }
}
