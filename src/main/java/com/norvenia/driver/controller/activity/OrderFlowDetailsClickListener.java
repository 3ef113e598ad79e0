/*
 * Click listener that, on a tap of the view it is set on, asks OrderFlowDetailsActivity to show
 * its prompt and upload the location.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

class OrderFlowDetailsClickListener implements View.OnClickListener {
  final OrderFlowDetailsActivity activity;

  OrderFlowDetailsClickListener(OrderFlowDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.showPromptAndUploadLocation();
  }
}
