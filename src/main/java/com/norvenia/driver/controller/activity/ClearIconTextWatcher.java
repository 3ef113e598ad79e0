/*
 * Ties a clear icon to a field's content: after each edit, empty text hides the icon and any text
 * shows it again.
 */
package com.norvenia.driver.controller.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows a field's clear icon only while the field holds text.
 */
class ClearIconTextWatcher implements TextWatcher {

    final View clearIcon;

    ClearIconTextWatcher(View clearIcon) {
        this.clearIcon = clearIcon;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // GONE rather than INVISIBLE, so the hidden icon also gives up its layout space.
        clearIcon.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
    }
}
