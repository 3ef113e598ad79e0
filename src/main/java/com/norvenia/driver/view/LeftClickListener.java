package com.norvenia.driver.view;

import android.view.View;

/**
 * Calls the dialog's listener for the left button, then dismisses the dialog if its dismissOnClick
 * flag is set.
 */
class LeftClickListener implements View.OnClickListener {

    final PayInfoDialog dialog;

    LeftClickListener(PayInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.listener.onLeftClick();
        if (dialog.dismissOnClick) {
            dialog.dismiss();
        }
    }
}
