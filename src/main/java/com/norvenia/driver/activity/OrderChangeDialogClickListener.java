package com.norvenia.driver.activity;

import android.app.AlertDialog;
import android.view.View;

/**
 * "返回" on the reassignment prompt: closes the prompt and leaves the screen.
 */
class OrderChangeDialogClickListener implements View.OnClickListener {

    final OrderChangeActivity activity;

    final AlertDialog dialog;

    OrderChangeDialogClickListener(OrderChangeActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
