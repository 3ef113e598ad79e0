/*
 * Receives the end of a photo upload through UploadUtils and records the result on the activity
 * reached via QuotationPaperUploadCallback. The progress dialog is dismissed first, whatever the
 * outcome. An empty key or any exception shows a failure toast.
 */
package com.norvenia.driver.activity;

import android.text.TextUtils;

import com.qiniu.android.http.ResponseInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import app.push.ToastUtils;
import com.norvenia.driver.utilsnew.UploadUtils;

class ImageUploadResultListener implements UploadUtils.UploadCallback {

    final QuotationPaperUploadCallback owner;

    ImageUploadResultListener(QuotationPaperUploadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(String key, ResponseInfo info, JSONObject response) {
        this.owner.activity.progressDialog.dismiss();

        try {
            if (!TextUtils.isEmpty(key)) {
                // photoPath is set before the response is read, so it stays set even if reading
                // ret throws below.
                this.owner.activity.photoPath = key;
                String ret = response.getString("ret");
                // keep everything after "&hash=" in the returned value
                Matcher matcher;
                // Group 1 starts after the first "&hash=": "a=1&hash=XYZ" gives photoUrl "XYZ".
                // With no marker, photoUrl is left unchanged and no toast appears.
                if ((matcher = Pattern.compile("(?<=&hash=)(.*)").matcher(ret)).find()) {
                    this.owner.activity.photoUrl = matcher.group(1);
                }
            } else {
                ToastUtils.showToastMessage(this.owner.activity.context, "照片上传失败，请重新上传");
            }
        } catch (Exception e) {
            ToastUtils.showToastMessage(this.owner.activity.context, "照片上传失败，请重新上传");
            e.printStackTrace();
        }
    }
}
