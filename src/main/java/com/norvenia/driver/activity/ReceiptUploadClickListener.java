/*
 * Checks that a receipt photo has been uploaded, then shows a loading dialog and sends the receipt
 * details to the server.
 */
package com.norvenia.driver.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.norvenia.driver.view.LoadingDialog;
import app.driver.request.DriverRequester;

class ReceiptUploadClickListener implements View.OnClickListener {
    final ElectronicReceiptActivity activity;

    ReceiptUploadClickListener(ElectronicReceiptActivity app) {
        activity = app;
    }

    @Override
    public void onClick(View v) {
        // A missing uploaded photo URL stops the request with a toast, and no dialog is shown.
        if (TextUtils.isEmpty(activity.uploadedUrl)) {
            Toast.makeText(activity.context, "请拍摄回单照片!", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.loadingDialog = new LoadingDialog(activity.context, "正在上传数据...");
        activity.loadingDialog.show();
        // Sends the photo URL, the order id, a fixed value of 1 and the typed receipt number. The
        // callback gets this listener, so it can reach the activity and its dialog.
        DriverRequester.getInstance(activity.context).uploadReceipt(new ReceiptUploadCallback2(this), activity.uploadedUrl, activity.orderId, 1, activity.receiptNumber.getText().toString());
    }
}
