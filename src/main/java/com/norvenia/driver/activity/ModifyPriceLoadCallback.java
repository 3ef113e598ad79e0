/*
 * Loads an order's current price into the moving-order price screen. On success the original
 * amount is shown, and each of the four extra-cost fields is prefilled when its price is positive.
 * A null result closes the screen; an error shows a toast and then closes it. onFinish dismisses
 * the loading indicator.
 */
package com.norvenia.driver.activity;

import android.os.Bundle;

import app.push.ToastUtils;
import app.net.request.ResultCallback;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.ModifyThePriceBean;

class ModifyPriceLoadCallback implements ResultCallback<JsonResultDataBaseBean<ModifyThePriceBean>> {

    final ModifyTheMovingOrderPriceActivity activity;

    ModifyPriceLoadCallback(ModifyTheMovingOrderPriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Bundle inState, String flag, JsonResultDataBaseBean<ModifyThePriceBean> jsonResultBase) {

        ModifyThePriceBean modifyThePriceBean = jsonResultBase.getData();

        // With no data there is nothing to edit, so the activity finishes without a message.
        if (modifyThePriceBean == null) {
            activity.finish();
        } else {
            // The amount is shown with 元 appended, so a needpay of 120 shows as 120元.
            activity.sourcePriceTextView.setText(modifyThePriceBean.getNeedpay() + "元");

            // A price of 0 or less leaves the field as it was. The int cast drops any fraction, so
            // 12.8 is shown as 12.
            if (modifyThePriceBean.getBigPrice() > 0) {
                String fa = "" + ((int) modifyThePriceBean.getBigPrice());
                activity.etAdditionalCosts1.setText(fa);
                // Moves the cursor to the end of the inserted text so that typing continues after
                // it.
                activity.etAdditionalCosts1.setSelection(activity.etAdditionalCosts1.getText().length());
            }

            // The remaining three fields follow the same rule with their own prices.
            if (modifyThePriceBean.getDadPrice() > 0) {
                String fa = "" + ((int) modifyThePriceBean.getDadPrice());
                activity.etAdditionalCosts2.setText(fa);
                activity.etAdditionalCosts2.setSelection(activity.etAdditionalCosts2.getText().length());
            }

            if (modifyThePriceBean.getSdPrice() > 0) {
                String fa = "" + ((int) modifyThePriceBean.getSdPrice());
                activity.etAdditionalCosts3.setText(fa);
                activity.etAdditionalCosts3.setSelection(activity.etAdditionalCosts3.getText().length());
            }

            if (modifyThePriceBean.getExtPrice() > 0) {
                String fa = "" + ((int) modifyThePriceBean.getExtPrice());
                activity.etAdditionalCosts4.setText(fa);
                activity.etAdditionalCosts4.setSelection(activity.etAdditionalCosts4.getText().length());
            }
        }
    }

    @Override
    public void onError(Bundle inState, String flag, int errorType, String errCode, String errTip, Exception e) {
        ToastUtils.showToastMessage(activity.context, "加载失败，请稍后重试");
        // A load failure closes the screen, since there is no price to edit.
        activity.finish();
    }

    @Override
    public void onFinish(Bundle inState, String flag, boolean isCanceled) {
        activity.dismissLoading();
    }
}
