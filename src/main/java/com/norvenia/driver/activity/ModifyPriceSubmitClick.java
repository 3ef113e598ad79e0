/*
 * Validates the extra charge and the payment explanation, then shows loading and sends the price
 * change request with a ModifyPriceSubmitCallback2 that closes the screen on success.
 */
package com.norvenia.driver.activity;

import android.text.TextUtils;
import android.view.View;

import com.norvenia.driver.R;

import app.push.ToastUtils;
import app.driver.request.DriverRequester;

//提交修改费用
class ModifyPriceSubmitClick implements View.OnClickListener {

    final ModifyThePriceActivity activity;

    ModifyPriceSubmitClick(ModifyThePriceActivity act){
        this.activity=act;
    }

    @Override
    public void onClick(View v) {
        String price = activity.additionalCostsEditText.getText().toString();
        if (TextUtils.isEmpty(price)) {
            ToastUtils.showToastMessage(activity.context, "金额不能为空");
            return;
        }
        int amount;
        // Non-numeric input, or a number beyond int range, gets the same message as an
        // out-of-range amount.
        try {
            amount = Integer.parseInt(price);
        } catch (NumberFormatException e) {
            ToastUtils.showToastMessage(activity.context, "金额不能为0,最高为9999");
            return;
        }
        // Rejects 0 and any value above 9999, so 10000 stops here while 9999 passes.
        if (amount == 0||amount>9999) {
            ToastUtils.showToastMessage(activity.context, "金额不能为0,最高为9999");
            return;
        }
        //收款说明VS常选
        if (TextUtils.isEmpty(activity.paymentInstructionEditText.getText().toString()) && TextUtils.isEmpty(activity.priceText)) {
            ToastUtils.showToastMessage(activity.context, "收款说明必填");
            return;
        }
        // Counts characters even when tags are selected, so 101 characters are rejected.
        if (activity.paymentInstructionEditText.getText().toString().length() > 100) {
            ToastUtils.showToastMessage(activity.context, "收款说明不能超过100字");
            return;
        }
        activity.showLoading(R.string.waiting);
        // Only the amount, the explanation and priceText carry user input; the other numeric
        // arguments are fixed values.
        DriverRequester.getInstance(activity.context).modifyOrderPrice(new ModifyPriceSubmitCallback2(this), 1, activity.orderId, 0, 0, 0, 0, amount,
                activity.paymentInstructionEditText.getText().toString(), activity.priceText, 0);
    }
}
