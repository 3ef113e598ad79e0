/*
 * Dialog button handler that forwards a click to its owning MapDialogActivity's
 * downloadExitDataAndFinish, printing any Throwable rather than letting it escape the click
 * callback.
 */
package app.offlinemap.ui;

import android.content.DialogInterface;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
    final MapDialogActivity owner;

    ConfirmClickListener(MapDialogActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            owner.downloadExitDataAndFinish();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}
