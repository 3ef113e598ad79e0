/*
 * Drives the resend countdown on FindPasswordActivity's security-code button, reposting itself
 * once per second through the activity's handler. Each run first decrements countdownSeconds.
 * While the value stays positive, the button is disabled and shows the seconds left. At zero, the
 * button is re-enabled with its original label.
 */
package com.norvenia.driver.controller.activity;

import android.graphics.Color;

import com.norvenia.driver.R;

class FindPasswordCountdownTask implements Runnable {

    final FindPasswordActivity activity;

    FindPasswordCountdownTask(FindPasswordActivity findPasswordActivity){
        this.activity=findPasswordActivity;
    }

    @Override
    public void run() {
        // Example: the callback sets 60 and posts this immediately, so the first run shows "59s".
        // The run after 1 reaches 0 and restores the button.
        activity.countdownSeconds--;
        if (activity.countdownSeconds > 0) {
            activity.mSecurityCodeBtn.setEnabled(false);
            activity.mSecurityCodeBtn.setTextColor(Color.parseColor("#ccc5c5"));
            activity.mSecurityCodeBtn.setText(activity.countdownSeconds + "s");
            activity.mHandler.postDelayed(this, 1000);
        } else {
            activity.mSecurityCodeBtn.setEnabled(true);
            activity.mSecurityCodeBtn.setTextColor(Color.parseColor("#39A1E8"));
            activity.mSecurityCodeBtn.setText(R.string.register_get_smdcode);
            // Drops any pending repost of this task from the handler.
            activity.mHandler.removeCallbacks(this);
        }
    }
}
