/*
 * Receives the picked quotation-paper image, shows it from its local path and hands it to the
 * activity for upload under a generated name. Pick errors are shown as a long toast.
 */
package com.norvenia.driver.activity;

import android.widget.Toast;

import app.util.RemindPopup;

import c.m.a.a.a.d_2;
import com.nostra13.universalimageloader.core.ImageLoader;

import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.util.Date;
import java.util.List;

class QuotationPaperPickCallback implements d_2 {

    final QuotationPaperUplaodActivity activity;

    QuotationPaperPickCallback(QuotationPaperUplaodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(final List<ChosenImage> list) {

        // Only the first image in the list is used; a null or empty list shows a retake prompt
        // instead.
        if (list != null && list.size() > 0) {
            // 上传前,显示本地照片
            ImageLoader.getInstance().displayImage("file://" + list.get(0).getOriginalPath(), activity.ivPhoto);

            // The name is driverId, an underscore, the current time in whole seconds and then the
            // extension. At 1234567 ms, driver 7 gives 7_1234 followed by the extension.
            String imgName = activity.driverId + "_" + (new Date().getTime() / 1000) + list.get(0).getFileExtensionFromMimeType();

            activity.uploadPhoto(list.get(0).getOriginalPath(), imgName);

        } else {
            RemindPopup.show(activity.context, "拍照失败,请重新拍照");
        }
    }

    @Override
    public void onError(String error) {
        Toast.makeText(activity.context, error, Toast.LENGTH_LONG).show();
    }
}
