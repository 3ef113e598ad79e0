/*
 * Handles the server reply to a grab request for one countdown order. On error it marks that order
 * as failed and shows the error message. On success it shows the adapter's shared dialog with the
 * result layout, wires its close targets and marks the order grabbed. onFinish closes the loading
 * dialog if it exists and is showing.
 */
package app.driver.adapter;

import android.os.Bundle;

import app.net.request.ResultCallback;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.ExecuteOrderBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.controller.ordermanager.CountdownOrderInfo;
import com.norvenia.driver.controller.ordermanager.CountdownOrderInfoHelper;

/**
 * 抢单结果回调
 */
class GrabOrderResultCallback implements ResultCallback<JsonResultDataBaseBean<ExecuteOrderBean>> {

    final GrabOrderAdapter owner;

    final CountdownOrderInfo orderInfo;

    GrabOrderResultCallback(GrabOrderAdapter owner, CountdownOrderInfo orderInfo) {
        this.owner = owner;
        this.orderInfo = orderInfo;
    }

    @Override
    public void onError(Bundle extras, String orderType, int statusCode, String errorMessage, String responseString, Exception exception) {
        // The failed mark is set before the message dialog appears, so the order's state is
        // updated even if the dialog cannot show.
        CountdownOrderInfoHelper.markGrabFailed(orderInfo);
        owner.showMessageDialog(errorMessage);
    }

    @Override
    public void onFinish(Bundle extras, String orderType, boolean isSuccess) {
        if (owner.loadingDialog != null && owner.loadingDialog.isShowing()) {
            owner.loadingDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(Bundle extras, String orderType, JsonResultDataBaseBean<ExecuteOrderBean> bean) {
        // The dialog is shown before its window content is replaced with the result layout, and
        // then the btn and text views get one shared listener that closes it.
        owner.dialog.show();
        owner.dialogWindow.setContentView(R.layout.alertdialog_bg);
        DialogToggleClickListener listener = new DialogToggleClickListener(this);
        owner.dialogWindow.findViewById(R.id.btn).setOnClickListener(listener);
        owner.dialogWindow.findViewById(R.id.text).setOnClickListener(listener);
        CountdownOrderInfoHelper.markGrabbed(orderInfo);
    }
}
