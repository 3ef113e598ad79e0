/*
 * Handles the response carrying price changes already recorded for an order in DriverGetMoney5000.
 * Each positive amount is written into its edit field, and the amount still to pay is recomputed
 * on top of firstPayInfo's original need-pay. A null payload or an error closes the activity.
 */
package com.norvenia.driver.controller.activity;

import android.os.Bundle;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.ModifyThePriceBean;

import app.net.request.ResultCallback;
import app.push.ToastUtils;

class ModifyPriceCallback implements ResultCallback<JsonResultDataBaseBean<ModifyThePriceBean>> {
    /**
     * {@link DriverGetMoney5000}
     */
    final DriverGetMoney5000 activity;

    ModifyPriceCallback(DriverGetMoney5000 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Bundle aResult, String aAction, JsonResultDataBaseBean<ModifyThePriceBean> data) {
        ModifyThePriceBean modifyThePriceBean = data.getData();
        if (modifyThePriceBean == null) {
            activity.finish();
            return;
        }

        // Only amounts above zero are written, so fields for zero amounts keep whatever text they
        // had. Each value is cast to int for display, and the cursor is moved to the end of the
        // new text.
        if (modifyThePriceBean.getBigPrice() > 0) {
            activity.etChangePriceValue1.setText((int) modifyThePriceBean.getBigPrice() + "");
            activity.etChangePriceValue1.setSelection(activity.etChangePriceValue1.getText().length());
        }
        if (modifyThePriceBean.getDadPrice() > 0) {
            activity.etChangePriceValue2.setText((int) modifyThePriceBean.getDadPrice() + "");
            activity.etChangePriceValue2.setSelection(activity.etChangePriceValue2.getText().length());
        }
        if (modifyThePriceBean.getSdPrice() > 0) {
            activity.etChangePriceValue3.setText((int) modifyThePriceBean.getSdPrice() + "");
            activity.etChangePriceValue3.setSelection(activity.etChangePriceValue3.getText().length());
        }
        // The ext price fills both field 4 and field 5. Field 4 is used by order types 5 and 8,
        // and field 5 by the others.
        if (modifyThePriceBean.getExtPrice() > 0) {
            activity.etChangePriceValue4.setText((int) modifyThePriceBean.getExtPrice() + "");
            activity.etChangePriceValue4.setSelection(activity.etChangePriceValue4.getText().length());

            activity.etChangePriceValue5.setText((int) modifyThePriceBean.getExtPrice() + "");
            activity.etChangePriceValue5.setSelection(activity.etChangePriceValue5.getText().length());
        }
        if (modifyThePriceBean.getNewExtPrice() > 0) {
            activity.etChangePriceValue6.setText((int) modifyThePriceBean.getNewExtPrice() + "");
            activity.etChangePriceValue6.setSelection(activity.etChangePriceValue6.getText().length());
        }

        // The totals add the getter values directly, without the (int) cast used for the fields.
        // For types 5 and 8 this is original need-pay + big + dad + sd + ext + newExt; for other
        // types it is original need-pay + ext. When firstPayInfo has not loaded yet, both views
        // show 0.
        if (activity.orderInfo.getOrderType() == 5 || activity.orderInfo.getOrderType() == 8) {
            activity.tvOrderNeedPay.setText((activity.firstPayInfo == null ? 0 : activity.firstPayInfo.getOriginalNeedPay() + modifyThePriceBean.getBigPrice() + modifyThePriceBean.getDadPrice() + modifyThePriceBean.getSdPrice()
                    + modifyThePriceBean.getExtPrice() + modifyThePriceBean.getNewExtPrice()) + "");
            activity.tvOrderNeedPay2.setText((activity.firstPayInfo != null ? activity.firstPayInfo.getOriginalNeedPay() + modifyThePriceBean.getBigPrice() + modifyThePriceBean.getDadPrice() + modifyThePriceBean.getSdPrice()
                    + modifyThePriceBean.getExtPrice() + modifyThePriceBean.getNewExtPrice() : 0) + "");
        } else {
            activity.tvOrderNeedPay.setText((activity.firstPayInfo == null ? 0 : activity.firstPayInfo.getOriginalNeedPay() + modifyThePriceBean.getExtPrice()) + "");
            activity.tvOrderNeedPay2.setText((activity.firstPayInfo != null ? activity.firstPayInfo.getOriginalNeedPay() + modifyThePriceBean.getExtPrice() : 0) + "");
        }
    }

    @Override
    public void onError(Bundle aResult, String aAction, int aErrorCode, String aErrorMessage, String originRequest, Exception aException) {
        ToastUtils.showToastMessage(activity.context, "加载失败，请稍后重试");
        activity.finish();
    }

    @Override
    public void onFinish(Bundle aResult, String aAction, boolean aLocal) {
        // Only the loading indicator is dismissed here; unlike FirstPayInfoCallback2, nothing is
        // reloaded.
        activity.dismissLoading();
    }
}
