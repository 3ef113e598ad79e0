/*
 * Handles a completed slide: only for order flags 2600 and 2800 is the location uploaded manually;
 * any other flag gets a toast asking the driver to refresh the current-order list.
 */
package com.norvenia.driver.controller.activity;

import com.bravonix.driver.slidebar.SlideBar;
import app.push.ToastUtils;

class OrderFlowSlideListener implements SlideBar.OnSlideListener {
  final OrderFlowDetailsActivity activity;

  OrderFlowSlideListener(OrderFlowDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSlide() {

    if (activity.orderFlowManager.getOrderInfo().getOrderFlag() != 2600
        && activity.orderFlowManager.getOrderInfo().getOrderFlag() != 2800) {
      ToastUtils.showToastMessage(activity.context, "请到当前订单页刷新列表");
    } else {
      activity.uploadLocationManually();
    }

  }

}
