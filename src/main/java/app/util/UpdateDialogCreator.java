package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.norvenia.driver.R;

import m.c.a.a.c.l_2;
import m.c.a.a.d.b_2;

final class UpdateDialogCreator extends l_2 {

    @Override
    public Dialog a(b_2 info, Activity activity) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.dialog).create();
        alertDialog.show();
        alertDialog.setCancelable(false);
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.update_dialogs);
        ((TextView) window.findViewById(R.id.dialog_title)).setText("发现新版本" + info.getVersionName());
        ((TextView) window.findViewById(R.id.main_desc)).setText(info.getUpdateContent());

        // A forced update offers no way to dismiss it
        if (info.isForced()) {
            window.findViewById(android.support.v4.R.id.right).setVisibility(View.GONE);
        }
        window.findViewById(android.support.v4.R.id.left).setOnClickListener(new ConfirmClickListener(this, info, activity, window, alertDialog));
        window.findViewById(android.support.v4.R.id.right).setOnClickListener(new CancelClickListener(this, window, alertDialog));

        return alertDialog;
    }
}
