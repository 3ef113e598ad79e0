/*
 * Click handler that opens the temporary-call dialog for the activity's orderId, passing 0 as the
 * last argument.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

import com.norvenia.driver.utilsnew.OrderUtils;

import app.util.StringUtils;

class DetailClickListener implements View.OnClickListener {
    final NotGetMoneyActivity activity;

    DetailClickListener(NotGetMoneyActivity notGetMoneyActivity) {
        this.activity = notGetMoneyActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Nothing happens while userPhone is empty as judged by StringUtils.isEmpty, so the dialog
        // can only open once a phone number is set on the activity.
        if (!StringUtils.isEmpty(this.activity.userPhone)) {
            OrderUtils.showTempCallDialog(this.activity.context, this.activity.orderId, 0);
        }
    }
}
