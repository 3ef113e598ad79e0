/*
 * Click handler that opens FindPasswordActivity from the login screen, building the intent from
 * the activity's stored context and starting it on the activity itself.
 */
package com.norvenia.driver.activity;

import android.content.Intent;
import android.view.View;

import com.norvenia.driver.controller.activity.FindPasswordActivity;

class Login2FindPasswordListener implements View.OnClickListener {
    final Login2Activity activity;

    Login2FindPasswordListener(Login2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity.activityContext,
                FindPasswordActivity.class);
        activity.startActivity(i);
    }
}
