/*
 * On click, asks the driver info fragment held by the callback to reload the driver status, which
 * shows its loading dialog first, then records an analytics event.
 */
package com.norvenia.driver.controller.fragment;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

/**
 * 点击司机账户
 */

class AccountClickListener implements View.OnClickListener {

    final DriverInfoCallback holder;

    AccountClickListener(DriverInfoCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.fragment.refreshData();
        MobclickAgent.onEvent(holder.fragment.context, "pageUserInfo_page_account");
    }
}
