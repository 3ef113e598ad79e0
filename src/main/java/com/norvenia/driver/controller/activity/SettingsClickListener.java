/*
 * Opens SettingActivity from the left button of the third tab; CLEAR_TOP reuses a settings
 * instance already in the task rather than stacking another. It then records an analytics event.
 */
package com.norvenia.driver.controller.activity;

import android.content.Intent;
import android.view.View;

//左上角设置
class SettingsClickListener implements View.OnClickListener{
    final MainTabSelectedListener host;

    SettingsClickListener(MainTabSelectedListener host) {
        this.host = host;
    }
    
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(host.activity.context, SettingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        host.activity.startActivity(intent);
        com.umeng.analytics.MobclickAgent.onEvent(host.activity.activity, "pageUserInfo_btn_set");
    }
}
