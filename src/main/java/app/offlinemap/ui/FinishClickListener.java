/*
 * Dialog button handler that finishes its owning MapDialogActivity; any Throwable from finish is
 * printed rather than propagated out of the click callback.
 */
package app.offlinemap.ui;

import android.content.DialogInterface;

final class FinishClickListener implements DialogInterface.OnClickListener {
    final MapDialogActivity owner;

    FinishClickListener(MapDialogActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            owner.finish();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}
