/*
 * Loads the deposit details for the recharge screen. With data it shows the deposit still owed,
 * the deposit balance and HTML notes, and enables recharging only when something is owed. Without
 * data, or on error, it shows a toast, closes the loading dialog and finishes the screen. onFinish
 * does nothing, so each outcome dismisses the dialog itself.
 */
package com.norvenia.driver.activity;

import android.os.Bundle;
import android.text.Html;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.RechargeInfoBean;

import app.push.ToastUtils;
import app.net.request.ResultCallback;

//加载充值详情成功回调,用于初始化UI
class RechargeInfoCallback implements ResultCallback<JsonResultDataBaseBean<RechargeInfoBean>> {

    final RechargeActivity activity;

    RechargeInfoCallback(RechargeActivity act){
        this.activity=act;
    }

    @Override
    public void onSuccess(Bundle arguments, String method, JsonResultDataBaseBean<RechargeInfoBean> result) {
        if (result.getData() != null) {
            RechargeInfoBean data = result.getData();
            // Kept on the activity as the amount still owed.
            activity.depositAmount = data.getSurplusDepositMoney();
            activity.tvNeedPay.setText(activity.depositAmount + "元");
            activity.tvBalanceOfDeposit.setText(data.getDepositMoney() + "元");
            activity.tvNotes.setText(Html.fromHtml(data.getPaydesc()));
            // Zero or less means nothing is owed: 0 disables the button with "无需交押金" (no deposit
            // needed), while 50 enables it as "充值" (recharge).
            if(activity.depositAmount <= 0){
                activity.btnRecharge.setText("无需交押金");
                activity.btnRecharge.setEnabled(false);
            }else{
                activity.btnRecharge.setText("充值");
                activity.btnRecharge.setEnabled(true);
            }
            //加载完成，关闭进度条
            activity.loadingDialog.dismiss();
        } else {
            ToastUtils.showToastMessage(activity.context, "获取数据失败，请稍后重试");
            activity.loadingDialog.dismiss();
            activity.finish();
        }
    }

    @Override
    public void onFinish(Bundle arguments, String method, boolean canceled) {
    }

    @Override
    public void onError(Bundle arguments, String method, int errorCode, String errorMessage, String errorDesc, Exception exception) {
        ToastUtils.showToastMessage(activity.context, "获取数据失败，请稍后重试");
        activity.loadingDialog.dismiss();
        activity.finish();
    }
}
