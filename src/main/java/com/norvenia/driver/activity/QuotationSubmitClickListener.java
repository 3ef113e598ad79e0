/*
 * Submits the quotation-paper photo for the order via confirmOrder. The button is disabled first
 * so repeated taps can't send twice. It is re-enabled right away when no photo path is set, and
 * otherwise by QuotationSubmitCallback on error.
 */
package com.norvenia.driver.activity;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.driver.request.DriverRequester;

class QuotationSubmitClickListener implements View.OnClickListener {

    final QuotationPaperUplaodActivity activity;

    QuotationSubmitClickListener(QuotationPaperUplaodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.btnSubmit.setEnabled(false);
        // TextUtils.isEmpty treats both a null and an empty path as no photo taken.
        if (TextUtils.isEmpty(this.activity.photoPath)) {
            Toast.makeText(this.activity.context, "请拍摄二联单照片!", 0).show();
            this.activity.btnSubmit.setEnabled(true);
        } else {
            QuotationPaperUplaodActivity uploadActivity = this.activity;
            uploadActivity.pickDialog = ProgressDialog.show(uploadActivity.context, "", "提交中，请稍后...", true);
            DriverRequester.getInstance(this.activity.context).confirmOrder(new QuotationSubmitCallback(this), this.activity.orderId, this.activity.photoPath, this.activity.photoUrl);
        }
    }
}
