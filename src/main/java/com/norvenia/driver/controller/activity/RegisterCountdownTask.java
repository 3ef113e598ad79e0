/*
 * One tick of the resend countdown on RegisterActivity's security-code button; it reposts itself
 * on mHandler every second until the count runs out.
 */
package com.norvenia.driver.controller.activity;

import android.graphics.Color;

import com.norvenia.driver.R;

class RegisterCountdownTask implements Runnable {

    final RegisterActivity activity;

    RegisterCountdownTask(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The decrement comes before the check, so starting from 60 the first tick shows "59s" and
        // the button is enabled again on the tick that reaches 0.
        activity.countdownSeconds--;
        if (activity.countdownSeconds > 0) {
            activity.mSecurityCodeBtn.setEnabled(false);
            activity.mSecurityCodeBtn.setTextColor(Color.parseColor("#ccc5c5"));
            activity.mSecurityCodeBtn.setText(activity.countdownSeconds + "s");
            activity.mHandler.postDelayed(this, 1000L);
        } else {
            activity.mSecurityCodeBtn.setEnabled(true);
            activity.mSecurityCodeBtn.setTextColor(Color.parseColor("#39A1E8"));
            activity.mSecurityCodeBtn.setText(R.string.register_get_smdcode);
            // Stops any pending repost of this task.
            activity.mHandler.removeCallbacks(this);
        }
    }
}
