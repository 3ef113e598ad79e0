/*
 * Confirm-button handler for the grab prompt that asks the adapter to grab the held order, then
 * closes the prompt.
 */
package app.driver.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.norvenia.driver.controller.ordermanager.CountdownOrderInfo;

/**
 * 确定抢单
 */
class GrabConfirmClickListener implements View.OnClickListener {

    final GrabOrderAdapter owner;

    final CountdownOrderInfo orderInfo;

    final AlertDialog dialog;

    GrabConfirmClickListener(GrabOrderAdapter owner, CountdownOrderInfo orderInfo, AlertDialog dialog) {
        this.owner = owner;
        this.orderInfo = orderInfo;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View paramView) {
        // The grab request is started before the dialog closes, and closing does not wait for the
        // request's result.
        owner.grabOrder(orderInfo);
        dialog.dismiss();
    }

}
