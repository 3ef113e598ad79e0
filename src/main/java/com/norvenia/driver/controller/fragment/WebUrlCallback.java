/*
 * Opens the settings help page that SettingClickListener requested from the server. A reply with a
 * non-empty url opens WebViewActivity with that url and the reply's title, and a reply without one
 * does nothing. A failed request opens WebViewActivity on a fixed default address with an empty
 * title.
 */
package com.norvenia.driver.controller.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.net.request.ResultCallback;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.LocationConfigWebUrlResultBean;
import com.norvenia.driver.controller.activity.WebViewActivity;

class WebUrlCallback implements ResultCallback<JsonResultDataBaseBean<LocationConfigWebUrlResultBean>> {
    final SettingClickListener outer;

    WebUrlCallback(SettingClickListener settingClickListener) {
        outer = settingClickListener;
    }

    @Override
    public void onSuccess(Bundle who, String url, JsonResultDataBaseBean<LocationConfigWebUrlResultBean> data) {
        // Each level is checked for null, so an empty or partial reply opens nothing rather than
        // throwing.
        if (data != null && data.getData() != null && !TextUtils.isEmpty(data.getData().getUrl())) {
            Intent intent = new Intent(outer.fragment.context, WebViewActivity.class);
            intent.putExtra("Url", data.getData().getUrl());
            intent.putExtra("PAGE_TITLE", data.getData().getTitle());
            outer.fragment.startActivity(intent);
        }
    }

    @Override
    public void onError(Bundle who, String url, int statusCode, String message, String rawResponse, Exception e) {
        //拉取失败则取默认的
        Intent intent = new Intent(outer.fragment.context, WebViewActivity.class);
        // This default is used only from onError, not for a successful reply that lacks a url.
        intent.putExtra("Url", "http://wap.company.example/Driver/mobile_operation_problem");
        intent.putExtra("PAGE_TITLE", "");
        outer.fragment.startActivity(intent);
    }

    @Override
    public void onFinish(Bundle who, String url, boolean success) {
    }
}
