/*
 * Takes the upload result of the ID-card-in-hand photo. On a well-formed response it stores the
 * key and the hash on IDcardWithDriverFragment and updates the button and the sample image.
 * Otherwise it restores the placeholder background and shows a toast; the progress dialog closes
 * in both cases.
 */
package com.norvenia.driver.controller.fragment;

import android.view.View;

import com.norvenia.driver.R;
import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import app.push.ToastUtils;
import app.util.QiniuUploader;

/**
 * Upload result of the ID-card-in-hand photo: keeps its key and hash for submitCardInfo.
 */
class PhotoUploadCallback implements QiniuUploader.UploadCallback {

    final DriverCardUploadCallback owner;

    PhotoUploadCallback(DriverCardUploadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(String key, ResponseInfo info, JSONObject response) {
        IDcardWithDriverFragment fragment = owner.fragment;
        try {
            // ret is expected in the form "a&b=c"; c is the hash of the uploaded photo.
            String[] splits = response.getString("ret").split("&");
            if (splits.length != 2) {
                throw new IllegalStateException("unexpected ret");
            }
            fragment.frontImagePath = key;
            fragment.backImagePath = splits[1].split("=")[1];
            fragment.take_photos.setText("重新拍照");
            fragment.pic_demo.setVisibility(View.GONE);
        } catch (Exception e) {
            fragment.cardwithdriver.setBackground(fragment.getResources().getDrawable(R.drawable.shouchishfz));
            ToastUtils.showToastMessage(fragment.getActivity(), "照片上传失败，请重新上传");
        } finally {
            // Runs on success and on failure, so the dialog does not stay open after the upload
            // answers.
            if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
                fragment.progressDialog.dismiss();
            }
        }
    }
}
