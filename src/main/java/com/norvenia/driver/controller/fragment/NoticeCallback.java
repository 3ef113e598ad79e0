/*
 * Fills the grab list's empty area with the announcement returned by the server. On success with a
 * notice, it hides the image and shows the card with its title and content; on error it does the
 * reverse. A reply with no notice changes nothing, so the area keeps its previous state.
 */
package com.norvenia.driver.controller.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import app.net.request.ResultCallback;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.NoticeMessageBean;

/**
 * 公告信息回调
 */
class NoticeCallback implements ResultCallback<JsonResultDataBaseBean<NoticeMessageBean>> {
    final RealTimeGrabListFragment fragment;

    NoticeCallback(RealTimeGrabListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Bundle who, String url, JsonResultDataBaseBean<NoticeMessageBean> data) {
        NoticeMessageBean bean = data.getData();
        if (bean != null) {
            String title = bean.getTitle();
            String content = bean.getContent();

            // All four visibilities are set on every call, so a later success fully undoes the
            // layout left by an earlier error.
            fragment.emptyImageView.setVisibility(View.GONE);
            fragment.emptyCardView.setVisibility(View.VISIBLE);
            fragment.emptyTitleView.setVisibility(View.VISIBLE);
            fragment.emptyContentView.setVisibility(View.VISIBLE);

            // Title and content are first stripped of HTML markup through
            // Html.fromHtml(...).toString() before being set on the views.
            fragment.emptyTitleView.a(Html.fromHtml(title).toString(), new org.sufficientlysecure.htmltextview.e_2(fragment.emptyTitleView));
            fragment.emptyContentView.a(Html.fromHtml(content).toString(), new org.sufficientlysecure.htmltextview.e_2(fragment.emptyContentView));
        }
    }

    @Override
    public void onError(Bundle who, String url, int statusCode, String message, String rawResponse, Exception e) {
        fragment.emptyImageView.setVisibility(View.VISIBLE);
        fragment.emptyCardView.setVisibility(View.GONE);
        fragment.emptyTitleView.setVisibility(View.GONE);
        fragment.emptyContentView.setVisibility(View.GONE);
    }

    @Override
    public void onFinish(Bundle who, String url, boolean success) {
    }
}
