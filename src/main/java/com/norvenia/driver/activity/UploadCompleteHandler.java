/*
 * Qiniu completion handler for one photo upload on the owner's activity. It logs the response and
 * reads its "ret" string, taking a name from a "name=" prefix. For slots 0 to 3 it hides that
 * slot's mask and status views. With a name it records filePath mapped to the key given at
 * construction; without one, or on any exception, it calls showUploadFailed with the slot index
 * and mask height.
 */
package com.norvenia.driver.activity;

import android.text.TextUtils;
import android.util.Log;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

class UploadCompleteHandler
implements UpCompletionHandler {
    final String key;
    final QiniuUploadCallback owner;

    UploadCompleteHandler(QiniuUploadCallback qiniuUploadCallback, String key) {
        this.owner = qiniuUploadCallback;
        this.key = key;
    }

    @Override
    public void complete(String uploadKey, ResponseInfo responseInfo, JSONObject response) {
        Log.d("Halvard", String.valueOf(response));
        try {
            // getString throws when response is null or has no "ret"; the catch below turns either
            // case into a failed upload.
            String ret = response.getString("ret");
            String name = null;
            if (!TextUtils.isEmpty(ret) && ret.startsWith("name=")) {
                // split("=")[1] takes the text after the first "="; "name=abc" gives "abc".
                // "name=" splits to a single element, so index 1 throws and the catch reports
                // failure.
                name = ret.split("=")[1];
            }
            // An index outside 0 to 3 hides nothing but still goes on to the name check.
            switch (this.owner.photoIndex) {
                default: {
                    break;
                }
                case 0: {
                    this.owner.activity.viewPhotoMask1.setVisibility(8);
                    this.owner.activity.tvPhoto1Status.setVisibility(8);
                    break;
                }
                case 1: {
                    this.owner.activity.viewPhotoMask2.setVisibility(8);
                    this.owner.activity.tvPhoto2Status.setVisibility(8);
                    break;
                }
                case 2: {
                    this.owner.activity.viewPhotoMask3.setVisibility(8);
                    this.owner.activity.tvPhoto3Status.setVisibility(8);
                    break;
                }
                case 3: {
                    this.owner.activity.viewPhotoMask4.setVisibility(8);
                    this.owner.activity.tvPhoto4Status.setVisibility(8);
                }
            }
            if (TextUtils.isEmpty(name)) {
                this.owner.activity.showUploadFailed(this.owner.photoIndex, this.owner.maskHeight);
                return;
            }
            // The stored value is this.key from the constructor, not the uploadKey argument, and
            // it is keyed by the owner's local filePath.
            this.owner.activity.uploadedUrls.put(this.owner.filePath, this.key);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            QiniuUploadCallback owner = this.owner;
            owner.activity.showUploadFailed(owner.photoIndex, owner.maskHeight);
        }
    }
}
