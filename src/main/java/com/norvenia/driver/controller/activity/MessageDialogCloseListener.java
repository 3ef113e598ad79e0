/*
 * Negative-button handler of the pushed-message dialog: any click finishes MessageDialogActivity,
 * whose onDestroy then dismisses the dialog if it is still showing.
 */
package com.norvenia.driver.controller.activity;

import android.content.DialogInterface;

/**
 * "Close" of the pushed message.
 */
class MessageDialogCloseListener implements DialogInterface.OnClickListener {
    final MessageDialogActivity activity;

    MessageDialogCloseListener(MessageDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
