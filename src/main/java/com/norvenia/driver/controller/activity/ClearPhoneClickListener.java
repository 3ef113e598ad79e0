/*
 * Debounced click handler that passes a tap on the phone field's delete icon to
 * FindPasswordActivity.clearPhone, which empties the phone input.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClearPhoneClickListener extends DebouncingOnClickListener {
    final FindPasswordActivity_ViewBinding binding;

    final FindPasswordActivity activity;

    ClearPhoneClickListener(FindPasswordActivity_ViewBinding binding, FindPasswordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.clearPhone();
    }
}
