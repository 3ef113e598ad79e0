/*
 * Finishes the card photo upload on the UI thread. It relabels the photo button, hides the sample
 * picture and reads the "ret" string from the upload result. Two "&"-separated parts give the
 * fragment its back path, the value after "=" in the second part, and its front path, the upload
 * key, and then bank card recognition starts. Any other shape or exception restores the
 * placeholder with a toast, and the loading dialog is dismissed in every case.
 */
package com.norvenia.driver.controller.fragment;

import android.view.View;

import com.norvenia.driver.R;

import org.json.JSONObject;

class UploadResultRunnable implements Runnable {
    final IdCardUploadProgressCallback outer;
    final JSONObject result;
    final String key;

    UploadResultRunnable(IdCardUploadProgressCallback outer, JSONObject result, String key) {
        this.outer = outer;
        this.result = result;
        this.key = key;
    }

    @Override
    public void run() {
        outer.outer.fragment.take_photo.setText("重新拍照");
        outer.outer.fragment.pic_demo.setVisibility(View.GONE);
        try {
            String ret = result.getString("ret");
            String[] splits = ret.split("&");
            if (splits == null || splits.length != 2) {
                outer.outer.fragment.id_card_pic.setBackground(outer.outer.fragment.getResources().getDrawable(R.drawable.yinhangka));
                app.push.ToastUtils.showToastMessage(outer.outer.fragment.getActivity(), "照片上传失败，请重新上传");
            } else {
                // Example: ret "a=1&b=2" splits into "a=1" and "b=2", so backPicPath becomes "2".
                // A second part without "=" throws and takes the catch path.
                outer.outer.fragment.backPicPath = splits[1].split("=")[1];
                outer.outer.fragment.frontPicPath = key;
                outer.outer.fragment.recognizeBankCard(outer.outer.fileKey);
            }
        } catch (Exception e) {
            outer.outer.fragment.id_card_pic.setBackground(outer.outer.fragment.getResources().getDrawable(R.drawable.yinhangka));
            app.push.ToastUtils.showToastMessage(outer.outer.fragment.getActivity(), "照片上传失败，请重新上传");
            e.printStackTrace();
        } finally {
            if (outer.outer.fragment.loadingDialog != null && outer.outer.fragment.loadingDialog.isShowing()) {
                outer.outer.fragment.loadingDialog.dismiss();
            }
        }
    }
}
