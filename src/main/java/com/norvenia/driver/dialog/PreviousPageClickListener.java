/*
 * Previous-page click: disables the button against repeat taps and requests page currentPage - 1
 * for this tips item; PreviousPageCallback updates the view, and its onFinish re-enables the
 * button.
 */
package com.norvenia.driver.dialog;

import android.view.View;

import app.driver.request.DriverRequester;

class PreviousPageClickListener implements View.OnClickListener {
    final EveryDayTipsDialogFragment owner;


    PreviousPageClickListener(EveryDayTipsDialogFragment everyDayTipsDialogFragment) {
        this.owner = everyDayTipsDialogFragment;
    }

    @Override
    public void onClick(View view) {
        owner.btnPreviousPages.setEnabled(false);
        //点击上一页时，请求上一页数据。
        DriverRequester.getInstance(owner.getContext()).requestTips(new PreviousPageCallback(this), owner.tipsItem.getFnid(), owner.currentPage - 1);
    }
}
