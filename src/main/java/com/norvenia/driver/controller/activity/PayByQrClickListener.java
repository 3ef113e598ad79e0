/*
 * Opens PayByQRActivity for the order's unpaid amount and records the online-pay analytics event.
 */
package com.norvenia.driver.controller.activity;

import android.content.Intent;
import android.view.View;

import com.norvenia.driver.activity.PayByQRActivity;
import com.norvenia.driver.bean.FirstPayInfo;

/**
 * 二维码支付
 * */
class PayByQrClickListener implements View.OnClickListener{
    final FirstPayInfoCallback fragment;
    final FirstPayInfo info;

    PayByQrClickListener(FirstPayInfoCallback fragment, FirstPayInfo info) {
        this.fragment = fragment;
        this.info = info;
    }
    
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.activity.context, PayByQRActivity.class);
        // The orderId extra carries the order number rather than the order ID, the unpaid value
        // goes under noPay, and payPosition is always 1.
        intent.putExtra("orderId", fragment.activity.orderInfo.getOrderNum());
        intent.putExtra("noPay", info.getNoPay());
        intent.putExtra("payPosition", 1);
        fragment.activity.context.startActivity(intent);

        com.umeng.analytics.MobclickAgent.onEvent(fragment.activity.context, "cost_information_onlinepay");
    }
}
