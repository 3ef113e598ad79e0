/*
 * Result handler for a next-page tips request. On success it stops the running countdown and
 * advances currentPage. Past the last page it swaps to the second card; otherwise it renders the
 * new page and its show time. Either way it then starts a fresh countdown. Errors show the server
 * message, and onFinish re-enables the next button whether or not the request succeeded.
 */
package com.norvenia.driver.dialog;

import android.os.Bundle;
import android.view.View;

import app.push.ToastUtils;
import app.net.request.ResultCallback;

import com.norvenia.driver.bean.EveryDayTipsItemBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;

class NextPageCallback implements ResultCallback<JsonResultDataBaseBean<String>> {
    final NextPageClickListener owner;


    NextPageCallback(NextPageClickListener nextPageClickListener) {
        this.owner = nextPageClickListener;
    }

    @Override
    public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<String> result) {
        // Disposing first keeps the old countdown's ticks from overwriting the label or
        // re-enabling the button early.
        if (owner.owner.countdownDisposable != null) {
            owner.owner.countdownDisposable.dispose();
        }
        //恢复下一页按钮及其文字
        owner.owner.btnNextPages.setEnabled(true);
        owner.owner.btnNextPages.setText("下一页");
        //将页面加一。
        owner.owner.currentPage++;
        //当前页面已不是第一页，显示上一页按钮。
        owner.owner.btnPreviousPages.setVisibility(View.VISIBLE);
        //如果当前页面超过最多页码，就切换到第二个内容卡片。
        if (owner.owner.currentPage > owner.owner.pagerAdapter.getCount() - 1) {
            owner.owner.cardContent1.setVisibility(View.GONE);
            owner.owner.cardContent2.setVisibility(View.VISIBLE);
        } else {
            // The label is one-based; for example, currentPage 1 of 4 items reads 2/4.
            owner.owner.tvPages.setText(owner.owner.currentPage + 1 + "/" + owner.owner.tipsItem.getContent().size());
            //设置当前页面的内容，直接从适配器中获取。
            View view = owner.owner.pagerAdapter.getView(owner.owner.currentPage, null, null);

            //设置当前的倒计时时间。
            owner.owner.currentContent = (EveryDayTipsItemBean.ContentBean) owner.owner.pagerAdapter.getItem(owner.owner.currentPage);
            owner.owner.showTime = owner.owner.currentContent.getShow_time();

            owner.owner.llContent.removeAllViews();
            owner.owner.llContent.addView(view);
        }
        owner.owner.startCountdown();
    }

    @Override
    public void onError(Bundle extras, String requestType, int code, String message, String errorResponseBody, Exception ex) {
        ToastUtils.showToastMessage(owner.owner.getContext(), message);
    }

    @Override
    public void onFinish(Bundle extras, String requestType, boolean success) {
        owner.owner.btnNextPages.setEnabled(true);
    }
}
