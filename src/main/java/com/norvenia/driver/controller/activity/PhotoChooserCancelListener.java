package com.norvenia.driver.controller.activity;

import android.content.DialogInterface;

/**
 * Closing the camera/gallery chooser answers the page's photo input with nothing.
 */
class PhotoChooserCancelListener implements DialogInterface.OnCancelListener {
    final WebViewActivity activity;

    PhotoChooserCancelListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.deliverPhoto(null);
    }
}
