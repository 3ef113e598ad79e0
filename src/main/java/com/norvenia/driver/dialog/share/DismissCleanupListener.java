/*
 * Frees the share bitmap when the popup closes, so a bitmap that was passed in or downloaded is
 * not held after dismissal.
 */
package com.norvenia.driver.dialog.share;

import android.widget.PopupWindow;

class DismissCleanupListener implements PopupWindow.OnDismissListener {
    final ShareDialog dialog;

    DismissCleanupListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss() {
        // The isRecycled check keeps a bitmap that was already recycled from being recycled a
        // second time.
        if (dialog.bitmap != null && !dialog.bitmap.isRecycled())
            dialog.bitmap.recycle();
        dialog.bitmap = null;
    }
}
