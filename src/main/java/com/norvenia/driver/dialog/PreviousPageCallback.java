/*
 * Result handler for a previous-page tips request. On success it stops the countdown, steps
 * currentPage back, hides the previous button on the first page, renders that page with its show
 * time and restarts the countdown. Errors toast the message, and onFinish re-enables the previous
 * button.
 */
package com.norvenia.driver.dialog;

import android.os.Bundle;
import android.view.View;

import app.push.ToastUtils;
import app.net.request.ResultCallback;

import com.norvenia.driver.bean.EveryDayTipsItemBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;

class PreviousPageCallback implements ResultCallback<JsonResultDataBaseBean<String>> {
    final PreviousPageClickListener owner;


    PreviousPageCallback(PreviousPageClickListener previousPageClickListener) {
        this.owner = previousPageClickListener;
    }

    @Override
    public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<String> result) {
        // Stops the old countdown so that only the new page's timer drives the next button.
        if (owner.owner.countdownDisposable != null) {
            owner.owner.countdownDisposable.dispose();
        }
        owner.owner.currentPage--;
        //如果当前页面是第一页，则不显示上一页按钮。
        if (owner.owner.currentPage != 0) {
            owner.owner.btnPreviousPages.setVisibility(View.VISIBLE);
        } else {
            owner.owner.btnPreviousPages.setVisibility(View.GONE);
        }

        // The page label is one-based: index 0 of 5 shows 1/5.
        owner.owner.tvPages.setText(owner.owner.currentPage + 1 + "/" + owner.owner.tipsItem.getContent().size());

        View view = owner.owner.pagerAdapter.getView(owner.owner.currentPage, null, null);

        owner.owner.currentContent = (EveryDayTipsItemBean.ContentBean) owner.owner.pagerAdapter.getItem(owner.owner.currentPage);
        owner.owner.showTime = owner.owner.currentContent.getShow_time();
        owner.owner.llContent.removeAllViews();
        owner.owner.llContent.addView(view);

        owner.owner.startCountdown();
    }

    @Override
    public void onError(Bundle extras, String requestType, int code, String message, String errorResponseBody, Exception ex) {
        ToastUtils.showToastMessage(owner.owner.getContext(), message);
    }

    @Override
    public void onFinish(Bundle extras, String requestType, boolean success) {
        owner.owner.btnPreviousPages.setEnabled(true);
    }
}
