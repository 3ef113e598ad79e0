/*
 * Click handler that dismisses the dialog reached through holder.adapter, but only while that
 * dialog is showing.
 */
package app.driver.adapter;

import android.view.View;

class CloseDialogListener implements View.OnClickListener {
    final GrabOrderCallback holder;

    CloseDialogListener(GrabOrderCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.adapter.dialog.isShowing()) {
            holder.adapter.dialog.dismiss();
        }
    }
}
