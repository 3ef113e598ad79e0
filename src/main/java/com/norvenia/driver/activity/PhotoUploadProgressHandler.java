/*
 * Shows Qiniu upload progress on one of four feedback photo slots, picked by the photoIndex of the
 * owning QiniuUploadCallback. Each call makes the slot's mask visible, shrinks the mask to match
 * the share still to upload, and writes the percentage into the slot's status text. All of these
 * views belong to FeedBack2Activity and are reached through the callback.
 */
package com.norvenia.driver.activity;

import android.view.View;
import android.view.ViewGroup;

import com.qiniu.android.storage.UpProgressHandler;

class PhotoUploadProgressHandler implements UpProgressHandler {
    final QiniuUploadCallback owner;

    PhotoUploadProgressHandler(QiniuUploadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void progress(String key, double percent) {
        // Indexes 0 to 3 map to slots 1 to 4; any other index leaves the views untouched.
        switch (owner.photoIndex) {
            case 0:
                owner.activity.viewPhotoMask1.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams params = owner.activity.viewPhotoMask1.getLayoutParams();
                // The mask covers the unsent part: with maskHeight 200 and percent 0.25, the
                // height becomes (int)(200 * 0.75) = 150 and the label reads 25%. At percent 1.0
                // the height is 0.
                params.height = (int) (owner.maskHeight * (1 - percent));
                owner.activity.viewPhotoMask1.setLayoutParams(params);
                owner.activity.tvPhoto1Status.setVisibility(View.VISIBLE);
                // The int cast truncates, so 0.999 shows 99% rather than 100%.
                owner.activity.tvPhoto1Status.setText((int) (percent * 100) + "%");
                break;
            case 1:
                owner.activity.viewPhotoMask2.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams params2 = owner.activity.viewPhotoMask2.getLayoutParams();
                params2.height = (int) (owner.maskHeight * (1 - percent));
                owner.activity.viewPhotoMask2.setLayoutParams(params2);
                owner.activity.tvPhoto2Status.setVisibility(View.VISIBLE);
                owner.activity.tvPhoto2Status.setText((int) (percent * 100) + "%");
                break;
            case 2:
                owner.activity.viewPhotoMask3.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams params3 = owner.activity.viewPhotoMask3.getLayoutParams();
                params3.height = (int) (owner.maskHeight * (1 - percent));
                owner.activity.viewPhotoMask3.setLayoutParams(params3);
                owner.activity.tvPhoto3Status.setVisibility(View.VISIBLE);
                owner.activity.tvPhoto3Status.setText((int) (percent * 100) + "%");
                break;
            case 3:
                owner.activity.viewPhotoMask4.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams params4 = owner.activity.viewPhotoMask4.getLayoutParams();
                params4.height = (int) (owner.maskHeight * (1 - percent));
                owner.activity.viewPhotoMask4.setLayoutParams(params4);
                owner.activity.tvPhoto4Status.setVisibility(View.VISIBLE);
                owner.activity.tvPhoto4Status.setText((int) (percent * 100) + "%");
                break;
        }
    }
}
