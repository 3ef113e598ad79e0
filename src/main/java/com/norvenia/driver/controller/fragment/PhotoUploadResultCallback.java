/*
 * Parses the upload reply for an ID photo and records it on the fragment according to photoType, 1
 * for the front and 2 for the back. A good reply stores the image key and local image name,
 * relabels the take-photo button and hides the sample picture. A malformed reply or any exception
 * toasts and resets that picture's background. The finally block closes the loading dialog on
 * every path.
 */
package com.norvenia.driver.controller.fragment;

import android.view.View;

import app.push.ToastUtils;
import app.util.QiniuUploader;

import com.norvenia.driver.R;
import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

/**
 * 照片上传的回调
 */
class PhotoUploadResultCallback implements QiniuUploader.UploadCallback {
    final PhotoUploadListener outer;

    PhotoUploadResultCallback(PhotoUploadListener photoUploadListener) {
        outer = photoUploadListener;
    }

    @Override
    public void onComplete(String imageName, ResponseInfo info, JSONObject response) {
        try {
            // 返回图片上传的结果
            String result = response.getString("ret");
            // The "ret" value must split on "&" into exactly two parts; for example, "a=1&key=abc"
            // passes, while a value without "&" gives one part and is rejected.
            String[] results = result.split("&");
            if (results == null || results.length != 2) {
                ToastUtils.showToastMessage(outer.fragment.getActivity(), "照片上传失败，请重新拍照");
                //设置背景
                switch (outer.fragment.photoType) {

                    case 1:
                        outer.fragment.forntPic.setBackground(outer.fragment.getResources().getDrawable(R.drawable.shfzz));
                        break;

                    case 2:
                        outer.fragment.backPic.setBackground(outer.fragment.getResources().getDrawable(R.drawable.shfzb));

                        break;
                }
                return;
            }

            // 更新照片的名称
            switch (outer.fragment.photoType) {
                case 1:
                    // The key is the text after the first "=" of the second part, so "a=1&key=abc"
                    // yields "abc"; a second part with no "=" throws and lands in the catch.
                    outer.fragment.frontImageKey = results[1].split("=")[1];
                    outer.fragment.frontImagePath = imageName;
                    outer.fragment.take_front_photo.setText("重新拍照");
                    outer.fragment.pic_demoFr.setVisibility(View.GONE);

                    break;

                case 2:
                    outer.fragment.backImageKey = results[1].split("=")[1];
                    outer.fragment.backImagePath = imageName;
                    outer.fragment.take_back_photo.setText("重新拍照");
                    outer.fragment.pic_demoBa.setVisibility(View.GONE);

                    break;
            }

        } catch (Exception e) {
            // A null response, a missing "ret" field or a bad split all end here, with the same
            // toast and reset as the malformed-reply branch.
            e.printStackTrace();
            ToastUtils.showToastMessage(outer.fragment.getActivity(), "照片上传失败，请重新拍照");
            //设置背景
            switch (outer.fragment.photoType) {

                case 1:
                    outer.fragment.forntPic.setBackground(outer.fragment.getResources().getDrawable(R.drawable.shfzz));

                    break;

                case 2:
                    outer.fragment.backPic.setBackground(outer.fragment.getResources().getDrawable(R.drawable.shfzb));

                    break;
            }
        } finally {
            if (outer.fragment.loadingDialog != null && outer.fragment.loadingDialog.isShowing()) {
                outer.fragment.loadingDialog.dismiss();
            }
        }

    }
}
