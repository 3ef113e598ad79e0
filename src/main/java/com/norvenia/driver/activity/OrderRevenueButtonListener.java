/*
 * Action for the revenue screen's main button, chosen by the bean's btnType. Type 2 opens the
 * quotation-paper upload screen for the order and then closes this screen. Type 1 shows a progress
 * dialog and sends confirmOrder with two null trailing arguments, where
 * QuotationSubmitClickListener passes photoPath and photoUrl; closing is left to
 * ConfirmRequestCallback. Any other type just closes the screen.
 */
package com.norvenia.driver.activity;

import android.app.ProgressDialog;
import android.view.View;

import app.driver.request.DriverRequester;
import com.norvenia.driver.bean.CurrentOrderIncome2Bean;

class OrderRevenueButtonListener implements View.OnClickListener {

    OrderRevenueButtonListener(OrderRevenueCallback outer, CurrentOrderIncome2Bean bean) {
        this.outer = outer;
        this.bean = bean;
    }

    final OrderRevenueCallback outer;
    final CurrentOrderIncome2Bean bean;

    @Override
    public void onClick(View view) {
        if (this.bean.getBtnType() == 2) {
            QuotationPaperUplaodActivity.start(this.outer.activity.context, this.outer.activity.orderId);
        } else if (this.bean.getBtnType() == 1) {
            CurrentlyOrderRevenueActivity revenueActivity = this.outer.activity;
            // Stored on the activity so ConfirmRequestCallback's onFinish can dismiss it.
            revenueActivity.progressDialog = ProgressDialog.show(revenueActivity.context, "", "加载数据中，请稍后...", true);
            DriverRequester.getInstance(this.outer.activity.context).confirmOrder(new ConfirmRequestCallback(this), this.outer.activity.orderId, null, null);
            return;
        }

        this.outer.activity.finish();
    }
}
