/*
 * Fills the payment screen from the first-payment info response: the total, paid and unpaid
 * amounts, the notice text and one row per bill item. It also binds the cash-received and QR pay
 * buttons to listeners that carry the same data object. The loading indicator is hidden once the
 * request completes.
 */
package com.norvenia.driver.controller.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.norvenia.driver.bean.FirstPayInfo;
import com.norvenia.driver.bean.JsonResultDataBaseBean;

import java.util.List;

import app.net.request.ResultCallback;

class FirstPayInfoCallback implements ResultCallback<JsonResultDataBaseBean<FirstPayInfo>> {
    final DriverGetMoney activity;

    FirstPayInfoCallback(DriverGetMoney driverGetMoney) {
        this.activity = driverGetMoney;
    }

    @Override
    public void onError(Bundle bundle, String tag, int code, String message, String body, Exception exception) {
    }

    @Override
    public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<FirstPayInfo> result) {
        if (result != null && result.getData() != null) {
            FirstPayInfo data = result.getData();
            if (data != null) {
                this.activity.tvOrderTotalMoney.setText(data.getTotalPrice() + "元");
                this.activity.tvOrderHasPay.setText(data.getAlreadyPay() + "元");
                this.activity.tvOrderNeedPay.setText(data.getNoPay() + "元");
                this.activity.notGetMoney.setVisibility(8);
                // The cash button label and both click listeners share this data, so what they act
                // on matches the amounts just shown.
                this.activity.hasGetMoney.setText("我已收到现金(" + data.getNoPay() + ")元");
                this.activity.hasGetMoney.setOnClickListener(new PayAmountClickListener(this, data));
                this.activity.btnQrcodePay.setOnClickListener(new PayByQrClickListener(this, data));
                this.activity.rightTitle.setVisibility(8);
                // An empty notice leaves the previous text in place instead of clearing it.
                if (!TextUtils.isEmpty(data.getTopmsg())) {
                    this.activity.tvNotify.setText(data.getTopmsg());
                }
                // Rows are cleared first so that a repeated response rebuilds the list rather than
                // appending duplicates; a null bill list leaves the list empty.
                this.activity.llPriceList.removeAllViews();
                List<FirstPayInfo.OrderPriceInfoItem> billDetails = data.getBillDetails();
                if (billDetails != null) {
                    for (FirstPayInfo.OrderPriceInfoItem orderPriceInfoItem : billDetails) {
                        this.activity.addPriceItem(orderPriceInfoItem.getName(), orderPriceInfoItem.getValue());
                    }
                }
            }
        }
    }

    @Override
    public void onFinish(Bundle bundle, String tag, boolean success) {
        // onError does nothing itself; the loader is hidden here.
        this.activity.dismissLoading();
    }
}
