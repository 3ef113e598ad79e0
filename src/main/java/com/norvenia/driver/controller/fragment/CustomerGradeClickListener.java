/*
 * Opens the customer rating page in a web view when the rating row is tapped, building its address
 * from the fragment's driver id, token, device id and version code, then records an analytics
 * event.
 */
package com.norvenia.driver.controller.fragment;

import android.content.Intent;
import android.view.View;

import com.norvenia.driver.R;
import com.norvenia.driver.controller.activity.WebViewActivity;

class CustomerGradeClickListener implements View.OnClickListener {
    final DriverInfoCallback handler;

    CustomerGradeClickListener(DriverInfoCallback handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(handler.fragment.context, WebViewActivity.class);
        String api_customer_grade = "https://driver.freight.example/wap/customer_grade?did=%1$s&session_id=%2$s&deviceid=%3$s&fr=%4$s";
        // Positional specifiers fill the query in order: %1$s driver id, %2$s token, %3$s device
        // id, %4$s version code.
        String webUrl = String.format(api_customer_grade,
            handler.fragment.driverId,
            handler.fragment.token,
            handler.fragment.deviceId,
            handler.fragment.versionCode);

        intent.putExtra("Url", webUrl);
        intent.putExtra("PAGE_TITLE", handler.fragment.getResources().getString(R.string.myinfo_customer_grade));
        handler.fragment.startActivity(intent);

        com.umeng.analytics.MobclickAgent.onEvent(handler.fragment.context, "pageUserInfo_btn_ratings");
    }
}
