package com.norvenia.driver.controller.activity;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final NotGetMoneyActivity activity;

    ReloadClickListener(NotGetMoneyActivity notGetMoneyActivity) {
        this.activity = notGetMoneyActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Retries the payment confirm request.
        this.activity.requestPaymentConfirm();
    }
}
