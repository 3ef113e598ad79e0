/*
 * Starts the avatar upload chain once the picker returns. Only the first chosen image is used; it
 * goes to DriverInformationActivity.uploadHead under a random UUID name plus the extension from
 * its MIME type. Picker errors appear as a long toast.
 */
package com.norvenia.driver.activity;

import android.widget.Toast;

import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.util.List;
import java.util.UUID;

/**
 * The new avatar chosen: upload it.
 */
class HeadImagePickerCallback implements ImagePickerCallback {
    final DriverInformationActivity activity;

    HeadImagePickerCallback(DriverInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImagesChosen(List<ChosenImage> list) {
        // No image, or an activity that is finishing, means nothing is uploaded.
        if (list == null || list.isEmpty() || activity.isFinishing()) {
            return;
        }
        ChosenImage image = list.get(0);
        activity.uploadHead(image.getOriginalPath(), UUID.randomUUID().toString() + image.getFileExtensionFromMimeType());
    }

    @Override
    public void onError(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
