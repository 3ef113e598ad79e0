/*
 * Click handler that dismisses the dialog passed to its constructor on every click, without
 * checking first whether it is showing.
 */
package app.driver.adapter;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final GrabOrderListAdapter adapter;
    final AlertDialog dialog;

    DismissDialogListener(GrabOrderListAdapter adapter, AlertDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
