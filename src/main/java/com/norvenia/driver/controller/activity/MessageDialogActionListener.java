/*
 * Positive-button handler of the pushed-message dialog: any click calls
 * MessageDialogActivity.performAction and ignores which dialog and button were reported.
 */
package com.norvenia.driver.controller.activity;

import android.content.DialogInterface;

/**
 * The action button of the pushed message.
 */
class MessageDialogActionListener implements DialogInterface.OnClickListener {
    final MessageDialogActivity activity;

    MessageDialogActionListener(MessageDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.performAction();
    }
}
