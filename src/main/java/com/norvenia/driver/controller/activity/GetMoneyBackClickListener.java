/*
 * Back button handler for DriverGetMoney that runs the activity's normal back handling, the same
 * as pressing the system back key.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

/**
 * 返回
 * */
class GetMoneyBackClickListener implements View.OnClickListener{
    final DriverGetMoney activity;

    GetMoneyBackClickListener(DriverGetMoney activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
