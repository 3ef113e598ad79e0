package com.norvenia.driver.controller.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.norvenia.driver.bean.JsonResultDataBaseBean;

import java.util.Map;

import app.net.request.ResultCallback;

/**
 * Bank card recognition of the uploaded photo: fills in the card number and, when known, the bank.
 * Recognition is a convenience, so errors leave the fields for the driver to type.
 */
class RecognizeBankCardCallback implements ResultCallback<JsonResultDataBaseBean<Map<String, String>>> {

    final AccredBankFragment fragment;

    RecognizeBankCardCallback(AccredBankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<Map<String, String>> result) {
        if (result == null || result.getData() == null || !fragment.isAdded()) {
            return;
        }
        String cardNumber = result.getData().get("cardNumber");
        String bankName = result.getData().get("bankName");
        if (!TextUtils.isEmpty(cardNumber)) {
            fragment.id_card_number.setText(cardNumber);
        }
        if (!TextUtils.isEmpty(bankName)) {
            fragment.bank_text.setText(bankName);
        }
    }

    @Override
    public void onError(Bundle extras, String requestType, int code, String message, String errorResponseBody, Exception ex) {
    }

    @Override
    public void onFinish(Bundle extras, String requestType, boolean success) {
    }
}
