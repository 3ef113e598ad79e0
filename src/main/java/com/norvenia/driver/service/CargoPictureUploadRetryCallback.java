/*
 * Settles a cargo picture row after a retried upload, with the same rules as
 * CargoPictureUploadCallback: success removes the image file and flags the instance, and onFinish
 * deletes the row or saves a raised attempt count. The only difference in the shown code is that
 * delete2 here gets the service itself as its context argument, not the service's context field.
 * The row bean is shared by both callbacks, and onFinish changes its upload count in place.
 */
package com.norvenia.driver.service;

import android.os.Bundle;

import app.config.ProviderDao;
import app.net.request.ProgressListener;
import app.util.AppLog;

import com.norvenia.driver.bean.CargoPicturesDBBean;
import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;

import java.io.File;

class CargoPictureUploadRetryCallback implements ProgressListener<JsonResultDataBaseBean<CommonFailedBean>> {

    final UploadCargoPictureIntentService service;

    final CargoPicturesDBBean picture;

    /**
     * Set only in onSuccess; volatile so onFinish sees it even if the network library calls the
     * two on different threads.
     */
    private volatile boolean uploaded;

    CargoPictureUploadRetryCallback(UploadCargoPictureIntentService uploadCargoPictureIntentService, CargoPicturesDBBean cargoPicturesDBBean) {
        this.service = uploadCargoPictureIntentService;
        this.picture = cargoPicturesDBBean;
    }

    /**
     * Nothing is recorded on failure; the attempt is counted only in onFinish.
     */
    @Override
    public void onError(Bundle bundle, String requestTag, int statusCode, String errorMsg, String errorDetail, Exception e) {
        //上传失败
        AppLog.debug("UploadCargoPictureIntentService", "onError");
    }

    @Override
    public void onFinish(Bundle bundle, String requestTag, boolean canceled) {
        AppLog.debug("UploadCargoPictureIntentService", "onFinish");
        // Runs after every attempt, whatever its outcome. A row that uploaded, or has 20 or more
        // attempts, is deleted; otherwise its count is raised by one and written back by Id.
        if (this.uploaded || this.picture.getUploadTimes() >= 20) {
            ProviderDao.delete2(this.service,
                    CargoPicturesDBBean.class.getSimpleName(),
                    "Id=?", new String[]{this.picture.getId() + ""});
        } else {
            // Example: a row stored with 3 attempts that fails is rewritten with 4; once the
            // stored count is 20, the next onFinish takes the delete branch instead.
            this.picture.setUploadTimes(this.picture.getUploadTimes() + 1);
            ProviderDao.update2(this.service,
                    this.picture,
                    "Id=?", new String[]{this.picture.getId() + ""});
        }

    }

    @Override
    public void onProgress(long current, long total) {
        //上传中，在这里可以对进度进行处理。
        AppLog.debug("UploadCargoPictureIntentService", "onProgress:" + current + " " + total);
    }

    /**
     * Removes the local image file and marks the row for deletion in onFinish.
     */
    @Override
    public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<CommonFailedBean> result) {
        //上传成功
        AppLog.debug("UploadCargoPictureIntentService", "onSuccess");
        this.uploaded = true;
        // The path comes from the stored row; if the file is already gone it is skipped, not
        // treated as an error.
        File file = new File(this.picture.getPath());
        if (file.exists()) {
            file.delete();
        }
    }

}
