/*
 * Forwards a click on the bound view to the activity's clearPassword. The ButterKnife
 * DebouncingOnClickListener base drops further taps until it re-enables itself, so only the first
 * tap of a quick burst reaches doClick.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClearPasswordClickListener extends DebouncingOnClickListener {
    final FindPasswordActivity_ViewBinding binding;
    final FindPasswordActivity activity;

    ClearPasswordClickListener(FindPasswordActivity_ViewBinding findPasswordActivity_viewBinding, FindPasswordActivity findPasswordActivity) {
        this.binding = findPasswordActivity_viewBinding;
        this.activity = findPasswordActivity;
    }

    @Override
    public void doClick(View view) {
        activity.clearPassword();
    }
}
