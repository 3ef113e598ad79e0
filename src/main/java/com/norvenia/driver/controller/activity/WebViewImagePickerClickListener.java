/*
 * Handles the choice in the image-source dialog: item 0 starts the camera, item 1 opens the
 * gallery, and any other index starts neither.
 */
package com.norvenia.driver.controller.activity;

import android.content.DialogInterface;

import java.io.File;

class WebViewImagePickerClickListener implements DialogInterface.OnClickListener {
    /**
     * {@link WebViewActivity}
     */
    final WebViewActivity activity;

    WebViewImagePickerClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                activity.takePhoto();
                break;
            case 1:
                activity.pickFromGallery();
                break;
        }
        // imagePath is reset after the chosen action has been started, so it names imageDir +
        // "compress.jpg" whatever the choice. The directory is created first, and the result of
        // mkdirs is ignored.
        activity.imagePath = WebViewActivity.imageDir;
        File file = new File(activity.imagePath);
        file.mkdirs();
        activity.imagePath += "compress.jpg";
    }
}
