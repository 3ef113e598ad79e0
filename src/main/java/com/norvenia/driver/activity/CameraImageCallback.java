/*
 * Receives chosen images for CarInformationActivity. The first image is shown in the image view
 * picked by the activity's photoSlot and is then uploaded; a null or empty list shows a popup
 * instead.
 */
package com.norvenia.driver.activity;

import android.widget.Toast;

import app.util.RemindPopup;

import c.m.a.a.a.d_2;
import com.nostra13.universalimageloader.core.ImageLoader;

import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.util.Date;
import java.util.List;

class CameraImageCallback implements d_2 {
   final CarInformationActivity activity;

   CameraImageCallback(CarInformationActivity activity) {
      this.activity = activity;
   }

   @Override
   public void a(List<ChosenImage> files) {
      if(files != null && files.size() > 0) {
         // Slots 1 to 3 pick the image view; any other slot skips the display, but the upload
         // below still runs.
         switch(activity.photoSlot) {
         case 1:
            ImageLoader.getInstance().displayImage("file://" + files.get(0).getOriginalPath(), activity.photoImage1);
            break;
         case 2:
            ImageLoader.getInstance().displayImage("file://" + files.get(0).getOriginalPath(), activity.photoImage2);
            break;
         case 3:
            ImageLoader.getInstance().displayImage("file://" + files.get(0).getOriginalPath(), activity.photoImage3);
         }

         // The key is driverId, an underscore, the current time in whole seconds and the
         // extension: driverId 7 at 5,000,999 ms gives 7_5000 followed by the extension.
         activity.uploadPhotos(files.get(0).getOriginalPath(), activity.driverId + "_" + new Date().getTime() / 1000L + files.get(0).getFileExtensionFromMimeType());
      } else {
         RemindPopup.show(activity.context, "拍照失败,请重新拍照");
      }

   }

   @Override
   public void onError(String message) {
      Toast.makeText(activity.context, message, 1).show();
   }
}
