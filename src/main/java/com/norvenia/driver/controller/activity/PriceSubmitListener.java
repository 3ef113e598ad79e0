/*
 * Submits the six price fields of DriverGetMoney5000 as a price change. An empty field counts as
 * 0. A value above 9999 or text that is not an int shows the same toast and nothing is sent.
 * Otherwise it shows the loading indicator and calls DriverRequester.changeOrderPrice, with a
 * PayByQrCallback to handle the reply.
 */
package com.norvenia.driver.controller.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.norvenia.driver.R;

import app.driver.request.DriverRequester;
import app.push.ToastUtils;

class PriceSubmitListener implements View.OnClickListener {
    final DriverGetMoney5000 activity;

    PriceSubmitListener(DriverGetMoney5000 driverGetMoney5000) {
        this.activity = driverGetMoney5000;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Editable text1 = this.activity.etChangePriceValue1.getText();
        Editable text2 = this.activity.etChangePriceValue2.getText();
        Editable text3 = this.activity.etChangePriceValue3.getText();
        Editable text4 = this.activity.etChangePriceValue4.getText();
        Editable text5 = this.activity.etChangePriceValue5.getText();
        Editable text6 = this.activity.etChangePriceValue6.getText();
        int value1, value2, value3, value4, value5, value6;
        // The catch covers text that is not a plain integer or is too large for an int, such as
        // "12a" or "99999999999"; it reuses the over-9999 toast and returns before any request.
        try {
            value1 = TextUtils.isEmpty(text1) ? 0 : Integer.parseInt(text1.toString());
            value2 = TextUtils.isEmpty(text2) ? 0 : Integer.parseInt(text2.toString());
            value3 = TextUtils.isEmpty(text3) ? 0 : Integer.parseInt(text3.toString());
            value4 = TextUtils.isEmpty(text4) ? 0 : Integer.parseInt(text4.toString());
            value5 = TextUtils.isEmpty(text5) ? 0 : Integer.parseInt(text5.toString());
            value6 = TextUtils.isEmpty(text6) ? 0 : Integer.parseInt(text6.toString());
        } catch (NumberFormatException e) {
            ToastUtils.showToastMessage(this.activity.context, "单项费用不能超过9999");
            return;
        }
        // Each value is checked on its own: 9999 in every field passes, but 12345 in any one field
        // parses fine and falls through to the toast below. A negative value such as -5 would
        // parse and pass.
        if (value1 <= 9999 && value2 <= 9999 && value3 <= 9999 && value4 <= 9999 && value5 <= 9999 && value6 <= 9999) {
            // The indicator is shown before the request because PayByQrCallback.onFinish is what
            // dismisses it.
            this.activity.showLoading(R.string.waiting);
            // order types 5 and 8 send the fourth fee where the others send the fifth
            DriverRequester.getInstance(this.activity.context)
                    .changeOrderPrice(new PayByQrCallback(this), 2, this.activity.orderId, value1, value2, value3,
                            this.activity.orderInfo.getOrderType() != 5 && this.activity.orderInfo.getOrderType() != 8 ? value5 : value4,
                            0, null, null, value6);
            // Returning here skips the failure toast that follows.
            return;
        }
        ToastUtils.showToastMessage(this.activity.context, "单项费用不能超过9999");
    }
}
