/*
 * Click handler for the reminder popup's confirm button: it dismisses the window if it is still
 * showing, then calls onConfirm when a callback was given.
 */
package app.util;

import android.view.View;
import android.widget.PopupWindow;

final class PopupClickListener implements View.OnClickListener {
    final PopupWindow popup;
    final RemindPopup.RemindCallback callback;

    PopupClickListener(PopupWindow popup, RemindPopup.RemindCallback callback) {
        this.popup = popup;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        if (popup != null && popup.isShowing()) popup.dismiss();
        if (callback != null) callback.onConfirm();
    }
}
