/*
 * Builds the update prompt for the update library: a non-cancellable AlertDialog that shows the
 * version name and change notes, with a confirm button that starts the update and a cancel button
 * that closes the dialog.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.norvenia.driver.R;

import upgrade.lib.core.UpdateDialogHandler;
import upgrade.lib.core.UpdateInfo2;

final class UpdateDialogCreator extends UpdateDialogHandler {

    @Override
    public Dialog create(UpdateInfo2 info, Activity activity) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.dialog).create();
        // The content is set after show, on the window of the dialog that is already shown.
        alertDialog.show();
        alertDialog.setCancelable(false);
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.update_dialogs);
        ((TextView) window.findViewById(R.id.dialog_title)).setText("发现新版本" + info.getVersionName());
        ((TextView) window.findViewById(R.id.main_desc)).setText(info.getUpdateContent());

        // A forced update offers no way to dismiss it
        if (info.isForced()) {
            window.findViewById(R.id.right).setVisibility(View.GONE);
        }
        window.findViewById(R.id.left).setOnClickListener(new ConfirmClickListener(this, info, activity, window, alertDialog));
        // The cancel listener is attached even for forced updates, where that button is hidden and
        // so cannot be pressed.
        window.findViewById(R.id.right).setOnClickListener(new CancelClickListener(this, window, alertDialog));

        return alertDialog;
    }
}
