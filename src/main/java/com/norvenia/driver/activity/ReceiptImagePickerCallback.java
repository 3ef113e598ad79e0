/*
 * Handles the picker result for the receipt photo. The first chosen image is shown at once in
 * id_card_pic from its local file. It is then passed to uploadPhoto under a random UUID name plus
 * the extension from its MIME type. Picker errors appear as a long toast.
 */
package com.norvenia.driver.activity;

import android.widget.Toast;

import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.UUID;

/**
 * The receipt photo taken: preview it and upload it.
 */
class ReceiptImagePickerCallback implements ImagePickerCallback {
    final ElectronicReceiptActivity activity;

    ReceiptImagePickerCallback(ElectronicReceiptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImagesChosen(List<ChosenImage> list) {
        // An empty result or a finishing activity stops here, before any preview or upload.
        if (list == null || list.isEmpty() || activity.isFinishing()) {
            return;
        }
        ChosenImage image = list.get(0);
        ImageLoader.getInstance().displayImage("file://" + image.getOriginalPath(), activity.id_card_pic);
        activity.uploadPhoto(image.getOriginalPath(), UUID.randomUUID().toString() + image.getFileExtensionFromMimeType());
    }

    @Override
    public void onError(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
