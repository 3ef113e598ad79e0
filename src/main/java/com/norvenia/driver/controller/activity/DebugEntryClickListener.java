/*
 * Starting from zero, taps one to ten only raise the activity's counter to 10; tap eleven and
 * every later tap open Main2Activity, since the counter is never reset here.
 */
package com.norvenia.driver.controller.activity;

import android.content.Intent;
import android.view.View;

import com.norvenia.driver.test.Main2Activity;

/**
 * 点击多次进入T模式
 * */
class DebugEntryClickListener implements View.OnClickListener{
    final SettingActivity activity;

    DebugEntryClickListener(SettingActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        
        //进入T模式
        if (activity.counter >= 10) {
            Intent oIntent = new Intent(activity, Main2Activity.class);
            activity.context.startActivity(oIntent);
        } else {
            activity.counter++;
        }
    }
}
