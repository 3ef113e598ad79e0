/*
 * On click, reads the current order's flag through the owner's activity. Flag 4000 submits and
 * finishes. Any other value opens MainActivity and shows a toast asking the driver to refresh the
 * current order page.
 */
package com.norvenia.driver.activity;

import android.content.Intent;
import android.view.View;

import com.norvenia.driver.controller.activity.DriverGetMoney;
import com.norvenia.driver.controller.activity.MainActivity;

import app.push.ToastUtils;

class OrderRetryClickListener implements View.OnClickListener {
    final CargoImagePickHandler owner;

    OrderRetryClickListener(CargoImagePickHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        final int status = owner.activity.orderTaskManager.getOrderInfo().getOrderFlag();
        switch (status) {
            case 4000:
                owner.activity.submitAndFinish();
                break;
            default:
                // The extra under DriverGetMoney.TAG carries an empty string. NEW_TASK is set
                // because the launch goes through the activity's stored context.
                Intent intent = new Intent(owner.activity.activityContext, MainActivity.class);
                intent.putExtra(DriverGetMoney.TAG, "");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                owner.activity.activityContext.startActivity(intent);
                ToastUtils.showToastMessage(owner.activity.activityContext, "网络不好,请到当前订单页刷新..");
        }
    }
}
