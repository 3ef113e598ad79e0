/*
 * Finishes an ID card upload: it closes the upload dialog, then for a non-empty key saves the key
 * as the card draft and extracts the hash from the response's ret string. An empty key or any
 * exception, such as a missing ret field, shows a retry toast.
 */
package com.norvenia.driver.activity;

import android.text.TextUtils;

import com.qiniu.android.http.ResponseInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import app.push.ToastUtils;
import app.util.QiniuUploader;

//上传完成回调
class IdCardUploadCompleteCallback implements QiniuUploader.UploadCallback {

    final IdCardUploadCallback callback;

    IdCardUploadCompleteCallback(IdCardUploadCallback cb){
        this.callback=cb;
    }

    @Override
    public void onComplete(String key, ResponseInfo info, JSONObject response) {
        // Dismissed first so the dialog closes on every outcome.
        callback.activity.uploadDialog.dismiss();
        try {
            if (!TextUtils.isEmpty(key)) {
                callback.activity.cardNumberDraft = key;
                String ret = response.getString("ret");
                // The lookbehind captures everything after the first "&hash=", e.g. "a=1&hash=xyz"
                // yields "xyz"; with no match cardNumberText keeps its old value.
                Pattern pattern = Pattern.compile("(?<=&hash=)(.*)");
                Matcher matcher = pattern.matcher(ret);
                if (matcher.find()) {
                    callback.activity.cardNumberText = matcher.group(1);
                }
            } else {
                ToastUtils.showToastMessage(callback.activity.context, "照片上传失败，请重新上传");
            }

        } catch (Exception e) {
            ToastUtils.showToastMessage(callback.activity.context, "照片上传失败，请重新上传");
            e.printStackTrace();
        }
    }
}
