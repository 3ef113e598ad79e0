/*
 * Handles the end of an upload started through CarPhotoUploadCallback. It closes the activity's
 * upload dialog, takes the hash out of the response's "ret" string, and stores the key and hash in
 * the activity fields chosen by photoSlot. An empty key, a missing "ret" or a null response ends
 * in the catch block, which shows a toast and resets the photo image.
 */
package com.norvenia.driver.activity;

import android.text.TextUtils;

import com.qiniu.android.http.ResponseInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import app.push.ToastUtils;
import app.util.QiniuUploader;

/**
 * Upload result of a car photo: keeps the key and hash of the photo slot being taken, which
 * CarInfoSubmitClickListener sends.
 */
class DriverPhotoUploadCallback implements QiniuUploader.UploadCallback {

    final CarPhotoUploadCallback owner;

    DriverPhotoUploadCallback(CarPhotoUploadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(String key, ResponseInfo info, JSONObject response) {
        CarInformationActivity activity = owner.activity;
        activity.uploadDialog.dismiss();
        try {
            // An empty key is turned into an exception so that it takes the same failure path as a
            // bad response.
            if (TextUtils.isEmpty(key)) {
                throw new IllegalStateException("no key");
            }
            String hash = null;
            // The lookbehind captures everything after "&hash=" up to the end of the string;
            // "a=1&hash=abc" gives "abc". Without a match the hash stays null and is stored as
            // null.
            Matcher matcher = Pattern.compile("(?<=&hash=)(.*)").matcher(response.getString("ret"));
            if (matcher.find()) {
                hash = matcher.group(1);
            }
            // Slot values other than 1, 2 and 3 store nothing and raise no error.
            switch (activity.photoSlot) {
                case 1:
                    activity.savedValue = key;
                    activity.carPicUrl = hash;
                    break;
                case 2:
                    activity.carModelName = key;
                    activity.driveLicenseUrl = hash;
                    break;
                case 3:
                    activity.carTagNames = key;
                    activity.travelLicenseUrl = hash;
                    break;
            }
        } catch (Exception e) {
            ToastUtils.showToastMessage(activity.context, "照片上传失败，请重新上传");
            activity.resetPhotoImage();
        }
    }
}
