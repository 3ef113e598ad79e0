/*
 * Fills the price change screen from the server's current price data: tag texts, the amount due,
 * any extra charge, an earlier explanation and the earlier selected tags. It also rebuilds
 * priceText, the comma-joined selected tag keys that the submit handler checks and sends. Missing
 * data or an error closes the screen, and onFinish hides the loading indicator in both cases.
 */
package com.norvenia.driver.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.ModifyThePriceBean;

import app.push.ToastUtils;
import app.net.request.ResultCallback;

class ModifyPriceLoadCallback2 implements ResultCallback<JsonResultDataBaseBean<ModifyThePriceBean>> {

    final ModifyThePriceActivity activity;

    ModifyPriceLoadCallback2(ModifyThePriceActivity act){
        this.activity=act;
    }

    @Override
    public void onSuccess(Bundle arguments, String method, JsonResultDataBaseBean<ModifyThePriceBean> result) {
        // With no data there is nothing to edit, so the screen closes before any field is filled.
        ModifyThePriceBean data = result.getData();
        if (data == null) {
            activity.finish();
            return;
        }
        //初始化常选标签文字
        activity.tagAdapter.setTips(data.getTips());

        activity.sourcePriceTextView.setText(data.getNeedpay() + "元");
        // The extra cost is cast to int, dropping any fraction, so 25.8 shows "25"; the cursor
        // moves to the end so typing appends. Zero or less leaves the field as it was.
        if (data.getExtPrice() > 0) {
            activity.additionalCostsEditText.setText("" + (int) data.getExtPrice());
            EditText additionalCostsEditText = activity.additionalCostsEditText;
            additionalCostsEditText.setSelection(additionalCostsEditText.getText().length());
        }
        //恢复之前修改的价格说明
        if (!TextUtils.isEmpty(data.getDchangedesc())) {
            activity.paymentInstructionEditText.setText(data.getDchangedesc());
            EditText paymentInstructionEditText = activity.paymentInstructionEditText;
            paymentInstructionEditText.setSelection(paymentInstructionEditText.getText().length());
        }
        //恢复常选状态
        int[] tips = data.getDchangetips();
        activity.tagAdapter.setSelectedKeys(tips);
        activity.tagAdapter.notifyDataSetChanged();
        // Reset before joining so repeated loads do not accumulate; tips {3,5} build "3,5," and
        // the trailing comma is then cut to give "3,5", while an empty array leaves "".
        activity.priceText = "";
        for (int tip : tips) {
            activity.priceText += tip + ",";
        }
        if (!TextUtils.isEmpty(activity.priceText)) {
            activity.priceText = activity.priceText.substring(0, activity.priceText.length() - 1);
        }
    }

    @Override
    public void onFinish(Bundle arguments, String method, boolean canceled) {
        activity.dismissLoading();
    }

    @Override
    public void onError(Bundle arguments, String method, int errorCode, String errorMessage, String errorDesc, Exception exception) {
        ToastUtils.showToastMessage(activity.context, "加载失败，请稍后重试");
        //加载失败直接退出
        activity.finish();
    }
}
