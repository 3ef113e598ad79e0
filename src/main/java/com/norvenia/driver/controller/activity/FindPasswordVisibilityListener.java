/*
 * Switches the find-password field between readable and masked text whenever the toggle button
 * changes state.
 */
package com.norvenia.driver.controller.activity;

import android.text.InputType;
import android.widget.CompoundButton;

import app.util.AppLog;

class FindPasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {

    final FindPasswordActivity activity;

    FindPasswordVisibilityListener(FindPasswordActivity findPasswordActivity) {
        activity = findPasswordActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppLog.debug(FindPasswordActivity.TAG, isChecked + "");
        // Both branches keep TYPE_CLASS_TEXT and change only the variation: visible-password when
        // checked and password when unchecked.
        if (isChecked) {
            activity.mUserPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            activity.mUserPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }
}
