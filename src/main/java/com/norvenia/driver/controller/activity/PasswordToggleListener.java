/*
 * Switches the register screen's password field between shown and masked text when a toggle's
 * checked state changes.
 */
package com.norvenia.driver.controller.activity;

import android.text.InputType;
import android.widget.CompoundButton;

import app.util.AppLog;

/**
 * 是否显示密码的监听器
 */
class PasswordToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The listener reads `mUserPassword` directly from this activity, so that field must be set
     * before the toggle first fires.
     */
    final RegisterActivity registerActivity;

    PasswordToggleListener(RegisterActivity activity) {
        this.registerActivity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton btnView,
                                 boolean isChecked) {
        AppLog.debug(RegisterActivity.TAG, isChecked + "");
        // Checked shows the text; the normal variation flag is 0, so only the visible-password
        // variation takes effect. Unchecked masks it again.
        if (isChecked) {
            // display password
            registerActivity.mUserPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_VARIATION_NORMAL);
        } else {
            // hide password
            registerActivity.mUserPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }
}
