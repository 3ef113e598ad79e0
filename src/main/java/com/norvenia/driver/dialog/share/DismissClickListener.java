/*
 * Dismisses the share popup on click; ShareDialog attaches it to the full-screen root view of its
 * layout.
 */
package com.norvenia.driver.dialog.share;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final ShareDialog dialog;

    DismissClickListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
