/*
 * Opens the customer service contact through the device helper when the settings row is tapped,
 * then records the matching analytics event.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

import com.norvenia.driver.utilsnew.DeviceUtils;

/**
 * 联系客服
 * */
class CustomerServiceClickListener implements View.OnClickListener{
    final SettingActivity activity;

    CustomerServiceClickListener(SettingActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        DeviceUtils.callCustomerService(activity.context);
        com.umeng.analytics.MobclickAgent.onEvent(activity.context, "pageUserInfo_btn_Customer_service");
    }
}
