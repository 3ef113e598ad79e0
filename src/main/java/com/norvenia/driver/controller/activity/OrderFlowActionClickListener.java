/*
 * Click handler whose only effect is to open OrderFlowDetailsActivity's confirm dialog; it never
 * calls proceedOrderFlow itself.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

class OrderFlowActionClickListener implements View.OnClickListener {

    final OrderFlowDetailsActivity activity;

    OrderFlowActionClickListener(OrderFlowDetailsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.showConfirmDialog();
    }
}
