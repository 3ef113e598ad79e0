/*
 * Click listener that calls the history order activity's clickBack when tapped; ButterKnife's
 * debouncing base drops a second tap that arrives before clicks are re-enabled.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HistoryBackClickListener extends DebouncingOnClickListener {
  final HistoryOrderInfoActivity_ViewBinding binding;

  final HistoryOrderInfoActivity activity;

  HistoryBackClickListener(HistoryOrderInfoActivity_ViewBinding binding, HistoryOrderInfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickBack();
  }
}
