/*
 * Checks the four extra-cost fields of the moving-order price screen. If they pass, it shows a
 * loading indicator and sends the new prices through DriverRequester, with
 * ModifyPriceSubmitCallback handling the reply.
 */
package com.norvenia.driver.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import app.push.ToastUtils;
import app.driver.request.DriverRequester;

import com.norvenia.driver.R;

class ModifyPriceSubmitClickListener implements View.OnClickListener {

    final ModifyTheMovingOrderPriceActivity activity;

    ModifyPriceSubmitClickListener(ModifyTheMovingOrderPriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Editable editable1 = activity.etAdditionalCosts1.getText();
        Editable editable2 = activity.etAdditionalCosts2.getText();
        Editable editable3 = activity.etAdditionalCosts3.getText();
        Editable editable4 = activity.etAdditionalCosts4.getText();
        // Each single item may be at most 9999; the sum of the items is not capped.
        int max = 9999;
        int priceItem1, priceItem2, priceItem3, priceItem4;
        try {
            // An empty field counts as 0. Text that cannot be parsed as an int, including numbers
            // beyond the int range such as 99999999999, shows the same over-the-limit message.
            priceItem1 = TextUtils.isEmpty(editable1) ? 0 : Integer.parseInt(activity.etAdditionalCosts1.getText().toString());
            priceItem2 = TextUtils.isEmpty(editable2) ? 0 : Integer.parseInt(activity.etAdditionalCosts2.getText().toString());
            priceItem3 = TextUtils.isEmpty(editable3) ? 0 : Integer.parseInt(activity.etAdditionalCosts3.getText().toString());
            priceItem4 = TextUtils.isEmpty(editable4) ? 0 : Integer.parseInt(activity.etAdditionalCosts4.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtils.showToastMessage(activity.context, "单项费用不能超过" + max);
            return;
        }
        // At least one item must be non-zero, so four empty fields are rejected here.
        if (priceItem1 == 0 && priceItem2 == 0 && priceItem3 == 0 && priceItem4 == 0) {
            ToastUtils.showToastMessage(activity.context, "费用不能同时为0");
            return;
        }
        // A value such as 10000 parses, but this check rejects it.
        if (priceItem1 > max || priceItem2 > max || priceItem3 > max || priceItem4 > max) {
            ToastUtils.showToastMessage(activity.context, "单项费用不能超过" + max);
            return;
        }
        // Loading is shown only after every check passes, and the submit callback's onFinish
        // dismisses it.
        activity.showLoading(R.string.waiting);

        DriverRequester.getInstance(activity.context).modifyOrderPrice(new ModifyPriceSubmitCallback(this), 2, activity.orderId, priceItem1, priceItem2, priceItem3, priceItem4, 0, null, null, 0);
    }

}
