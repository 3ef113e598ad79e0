/*
 * Click handler that dismisses the one AlertDialog given to it when built, whichever view it is
 * attached to.
 */
package app.driver.adapter;

import android.app.AlertDialog;
import android.view.View;

/**
 * 关闭对话框
 */
class CloseDialogClickListener implements View.OnClickListener {

    final GrabOrderAdapter owner;

    final AlertDialog dialog;

    CloseDialogClickListener(GrabOrderAdapter owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View paramView) {
        this.dialog.dismiss();
    }
}
