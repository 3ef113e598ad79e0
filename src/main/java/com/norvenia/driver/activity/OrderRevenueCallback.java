/*
 * Fills CurrentlyOrderRevenueActivity with the current order's income data once the request
 * returns. It also wires the main button to an OrderRevenueButtonListener holding that same bean.
 * A failed request shows a toast and closes the screen. In both cases onFinish dismisses the
 * activity's progress dialog.
 */
package com.norvenia.driver.activity;

import android.os.Bundle;
import android.text.TextUtils;

import app.net.request.ResultCallback;
import app.push.ToastUtils;
import com.norvenia.driver.bean.CurrentOrderIncome2Bean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;

class OrderRevenueCallback implements ResultCallback<JsonResultDataBaseBean<CurrentOrderIncome2Bean>> {

    final CurrentlyOrderRevenueActivity activity;

    OrderRevenueCallback(CurrentlyOrderRevenueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Bundle bundle, String tag, JsonResultDataBaseBean<CurrentOrderIncome2Bean> result) {
        // A null result or null data leaves every view untouched and attaches no button listener.
        if (result != null && result.getData() != null) {
            CurrentOrderIncome2Bean data = result.getData();
            this.activity.tvOrderRevenue.setText(data.getOrderIncome() + "元");
            this.activity.tvOrderTotalPrice.setText(data.getPrice() + "元");
            // Order types 1 and 5 get the label that also names insurance; e.g. type 2 shows the
            // plain fee label.
            if (data.getOrderType() != 1 && data.getOrderType() != 5) {
                this.activity.tvLable1.setText("信息服务费");
            } else {
                this.activity.tvLable1.setText("信息服务费+保险费");
            }

            this.activity.tvOrderInformationServiceFee.setText(data.getInformationFee() + "元");
            // The banner is loaded and made clickable only when an image URL is present; otherwise
            // ivAdv is left as it was.
            if (!TextUtils.isEmpty(data.getActivityImgUrl())) {
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(data.getActivityImgUrl(), this.activity.ivAdv);
                this.activity.ivAdv.setOnClickListener(new ActivityLinkClickListener(this, data));
            }

            // Any btnType besides 1 and 2 leaves the button text as laid out, though the listener
            // below is still attached.
            if (data.getBtnType() == 2) {
                this.activity.btnIKnow.setText("上传二联单");
            } else if (data.getBtnType() == 1) {
                this.activity.btnIKnow.setText("我知道了");
            }

            this.activity.btnIKnow.setOnClickListener(new OrderRevenueButtonListener(this, data));
        }
    }

    @Override
    public void onError(Bundle bundle, String tag, int code, String message, String detail, Exception exception) {
        ToastUtils.showToastMessage(this.activity.context, "获取数据失败，请稍后重试！");
        this.activity.finish();
    }

    @Override
    public void onFinish(Bundle bundle, String tag, boolean success) {
        this.activity.progressDialog.dismiss();
    }
}
