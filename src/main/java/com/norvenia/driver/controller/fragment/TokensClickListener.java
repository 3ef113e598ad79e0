package com.norvenia.driver.controller.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.norvenia.driver.activity.TokensListActivity;

/**
 * Opens the token list screen with the driver's integral count, without a transition animation,
 * and records an analytics event.
 */
class TokensClickListener implements View.OnClickListener {
    final DriverInfoCallback handler;

    TokensClickListener(DriverInfoCallback handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(handler.fragment.context, TokensListActivity.class);
        // driverInfo is read at click time, so the value comes from the most recent successful
        // response.
        intent.putExtra("integralCattle", handler.fragment.driverInfo.getDriverInfo().getIntegralCattle());
        // The cast below needs the fragment's context to be an Activity.
        handler.fragment.startActivity(intent);
        ((Activity) handler.fragment.context).overridePendingTransition(0, 0);

        com.umeng.analytics.MobclickAgent.onEvent(handler.fragment.context, "pageUserInfo_page_niubi");
    }
}
