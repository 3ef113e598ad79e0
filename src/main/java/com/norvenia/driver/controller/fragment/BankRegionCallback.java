/*
 * Stores the choices returned for AccredBankFragment's cascading bank-account pickers. A level in
 * the request's extra Bundle decides which fragment list the strings replace: 0 provinces, 1
 * cities, 2 banks, 3 bank branches. Errors show a generic retry toast, and the loading dialog is
 * dismissed when the request finishes.
 */
package com.norvenia.driver.controller.fragment;

import android.os.Bundle;

import app.net.request.ResultCallback;
import app.push.ToastUtils;

import com.norvenia.driver.bean.JsonResultDataBaseBean;

import java.util.List;

class BankRegionCallback implements ResultCallback<JsonResultDataBaseBean<List<String>>> {
    final AccredBankFragment fragment;

    BankRegionCallback(AccredBankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Bundle extra, String url, JsonResultDataBaseBean<List<String>> result) {
        // With null data none of the four lists is touched, so the earlier choices stay in place.
        if (result.getData() != null) {
            List<String> list = result.getData();
            // A missing level defaults to 0, so the data is taken as provinces. Levels outside 0
            // to 3 match no case and the data is dropped.
            int level = extra.getInt("level", 0);
            switch (level) {
                case 0://省份
                    fragment.provinces = list;
                    break;
                case 1://城市
                    fragment.cities = list;
                    break;
                case 2://银行
                    fragment.banks = list;
                    break;
                case 3://银行支行
                    fragment.bankBranches = list;
                    break;
            }
        }
    }

    @Override
    public void onError(Bundle extra, String url, int statusCode, String response, String errorMsg, Exception e) {
        app.push.ToastUtils.showToastMessage(fragment.context, "获取信息失败，请稍后重试");
    }

    @Override
    public void onFinish(Bundle extra, String url, boolean isSuccess) {
        if (fragment.loadingDialog != null) {
            fragment.loadingDialog.dismiss();
        }
    }
}
