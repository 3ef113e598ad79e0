/*
 * Next-page click: disables the button to block repeat taps, then asks DriverRequester for page
 * currentPage + 1 of this tips item; NextPageCallback applies the result.
 */
package com.norvenia.driver.dialog;

import android.view.View;

import app.driver.request.DriverRequester;

class NextPageClickListener implements View.OnClickListener {
    final EveryDayTipsDialogFragment owner;


    NextPageClickListener(EveryDayTipsDialogFragment everyDayTipsDialogFragment) {
        this.owner = everyDayTipsDialogFragment;
    }

    @Override
    public void onClick(View view) {
        owner.btnNextPages.setEnabled(false);
        //点击下一页时，请求下一页数据。
        DriverRequester.getInstance(owner.getContext()).requestTips(new NextPageCallback(this), owner.tipsItem.getFnid(), owner.currentPage + 1);
    }
}
