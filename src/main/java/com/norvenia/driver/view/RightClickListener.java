package com.norvenia.driver.view;

import android.view.View;

/**
 * Always dismisses the dialog first, then calls the listener's onRightClick, ignoring the
 * dismissOnClick flag.
 */
class RightClickListener implements View.OnClickListener {

    final PayInfoDialog dialog;

    RightClickListener(PayInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.listener.onRightClick();
    }
}
