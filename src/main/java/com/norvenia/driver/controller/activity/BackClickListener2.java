/*
 * Click handler that passes a view click to the activity's back handling, acting as if the system
 * back key were pressed.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {
    final DriverGetMoney5000 activity;

    BackClickListener2(DriverGetMoney5000 driverGetMoney5000) {
        this.activity = driverGetMoney5000;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
