/*
 * Handles the result of taking a cargo photo. It checks the first returned image, shows it in the
 * activity's preview, switches the buttons to their after-capture state and fills a fresh
 * CargoPicturesDBBean for the current order. Everything is written straight into the owning
 * CargoTakingPicturesActivity's fields, and photoPending is set last, after the bean and the new
 * click listener are in place.
 */
package com.norvenia.driver.activity;

import android.view.View;

import com.norvenia.driver.bean.CargoPicturesDBBean;
import com.norvenia.driver.utilsnew.FileHashUtil;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import app.util.AppLog;
import app.util.RemindPopup;
import app.util.StringUtils;

import java.io.File;
import java.util.List;

class CargoImagePickHandler implements c.m.a.a.a.d_2 {
    final CargoTakingPicturesActivity activity;

    CargoImagePickHandler(CargoTakingPicturesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(List<ChosenImage> images) {
        // Only the first image is used; a null or empty list gets the same retake prompt as a
        // missing or unreadable file.
        if (images != null && images.size() > 0) {
            String firstImagePath = images.get(0).getOriginalPath();
            File firstImage = new File(firstImagePath);
            if (StringUtils.isEmpty(firstImagePath) || !firstImage.exists()) {//拿不到照片,提示重拍
                RemindPopup.show(activity.activityContext, "拍照失败,请重新拍照");
                return;
            }
            AppLog.debug("CargoTakingPicturesActivity", "imageFile大小为：" + firstImage.length());
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage("file://" + images.get(0).getOriginalPath(),
                    activity.cargoImageImageView);
            activity.picDemoImageView.setVisibility(View.GONE);
            activity.reTakePhotoButton.setVisibility(View.VISIBLE);
            activity.okAndTakePhotoButton.setText("完成拍照");
            // A new bean replaces any earlier one, so a retake overwrites the previous path and
            // hash, and the upload count starts again at zero.
            activity.cargoPicturesBean = new CargoPicturesDBBean();
            activity.cargoPicturesBean.setOrderId(activity.orderInfo.getOrderId());
            activity.cargoPicturesBean.setPath(images.get(0).getOriginalPath());
            activity.cargoPicturesBean.setUploadTimes(0);
            activity.cargoPicturesBean.setFileHashCode(FileHashUtil.computeHash(images.get(0).getOriginalPath()));
            // The confirm button's listener is swapped, so the next tap goes to
            // OrderRetryClickListener with this handler.
            activity.okAndTakePhotoButton.setOnClickListener(new OrderRetryClickListener(this));
            activity.photoPending = true;
        } else {
            RemindPopup.show(activity.activityContext, "拍照失败,请重新拍照");
        }
    }

    @Override
    public void onError(String message) {

    }
}
