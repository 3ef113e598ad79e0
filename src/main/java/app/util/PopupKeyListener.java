/*
 * Key handler for the reminder popup's content view that treats the back key as confirmation.
 */
package app.util;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

final class PopupKeyListener implements View.OnKeyListener {
    final RemindPopup.RemindCallback callback;
    final PopupWindow window;

    PopupKeyListener(RemindPopup.RemindCallback callback, PopupWindow window) {
        this.callback = callback;
        this.window = window;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key code is checked, so onConfirm runs for any back key event; true is returned
        // only when this call dismissed the window, and other keys fall through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (callback != null) callback.onConfirm();
            if (window != null && window.isShowing()) {
                window.dismiss();
                return true;
            }
        }
        return false;
    }
}
