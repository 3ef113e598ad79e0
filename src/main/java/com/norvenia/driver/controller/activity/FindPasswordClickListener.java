/*
 * Debounced click handler that passes a tap on the reset button to
 * FindPasswordActivity.findPassword, which checks the inputs and sends the reset request.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindPasswordClickListener extends DebouncingOnClickListener {
    final FindPasswordActivity_ViewBinding binding;

    final FindPasswordActivity activity;

    FindPasswordClickListener(FindPasswordActivity_ViewBinding binding, FindPasswordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.findPassword();
    }
}
