/*
 * Debounced click listener that calls RegisterActivity.clearPassword when tapped; ButterKnife's
 * base class drops a repeat tap that arrives before clicks are re-enabled.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterClearPasswordListener extends DebouncingOnClickListener {
  final RegisterActivity_ViewBinding binding;

  final RegisterActivity activity;

  RegisterClearPasswordListener(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clearPassword();
  }
}
