/*
 * Receives the picked ID card photo, previews the first image in the activity's photo view and
 * starts its upload under a timestamped file name. An empty or null result shows a retake prompt,
 * and an error shows its message as a long toast.
 */
package com.norvenia.driver.activity;

import android.widget.Toast;

import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.util.Date;
import java.util.List;

import app.util.RemindPopup;

class IdCardPhotoPickCallback implements c.m.a.a.a.d_2 {

    final DriverIDCardUplaodActivity activity;

    IdCardPhotoPickCallback(DriverIDCardUplaodActivity act){
        this.activity=act;
    }

    @Override
    public void a(List<ChosenImage> images) {
        if (null != images && images.size() > 0) {
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage("file://" + images.get(0).getOriginalPath(), activity.photoView);
            // The name is driverIdFile, an underscore, whole epoch seconds, then the extension,
            // e.g. 1234567 ms gives 1234 in the middle.
            String fileName=activity.driverIdFile +"_"+ new Date().getTime()/1000+images.get(0).getFileExtensionFromMimeType();
            activity.submitPhotos(images.get(0).getOriginalPath(), fileName);
        } else {
            //拍照失败
            RemindPopup.show(activity.context, "拍照失败,请重新拍照");
        }
    }

    @Override
    public void onError(String message) {
        Toast.makeText(activity.context, message, Toast.LENGTH_LONG).show();
    }
}
