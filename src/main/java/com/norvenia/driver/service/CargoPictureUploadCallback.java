/*
 * Settles one cargo picture row when its upload request ends. onSuccess deletes the local image
 * file and sets a flag, and onFinish reads that flag. onFinish then either deletes the database
 * row or raises the row's attempt count and writes it back by Id, so the retry limit lives in the
 * stored row. The flag is set only in onSuccess, so the delete-on-success path depends on
 * onSuccess running before onFinish for the same request.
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

class CargoPictureUploadCallback implements ProgressListener<JsonResultDataBaseBean<CommonFailedBean>> {

    final UploadCargoPictureIntentService service;

    final CargoPicturesDBBean picture;

    /**
     * Written by onSuccess and read by onFinish; volatile so a value set in one callback is seen
     * in the other even if they run on different threads.
     */
    private volatile boolean uploaded;

    CargoPictureUploadCallback(UploadCargoPictureIntentService uploadCargoPictureIntentService, CargoPicturesDBBean cargoPicturesDBBean) {
        this.service = uploadCargoPictureIntentService;
        this.picture = cargoPicturesDBBean;
    }

    @Override
    public void onError(Bundle bundle, String requestTag, int statusCode, String errorMsg, String errorDetail, Exception e) {
        //上传失败
        AppLog.debug("UploadCargoPictureIntentService", "onError");
    }

    @Override
    public void onFinish(Bundle bundle, String requestTag, boolean canceled) {
        AppLog.debug("UploadCargoPictureIntentService", "onFinish");
        // Runs after success or error alike. A row that uploaded is deleted. Otherwise, below 20 the
        // attempt count is raised and saved, so a row at 19 becomes 20 and is deleted on the next finish.
        if (this.uploaded || this.picture.getUploadTimes() >= 20) {
            // Deletes from the table named after the bean class, matching the row's Id converted
            // to a string.
            ProviderDao.delete2(this.service.context,
                    CargoPicturesDBBean.class.getSimpleName(),
                    "Id=?", new String[]{this.picture.getId() + ""});
        } else {
            // The in-memory bean is changed before update2, so the raised count is the value that
            // gets saved.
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

    @Override
    public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<CommonFailedBean> result) {
        //上传成功
        AppLog.debug("UploadCargoPictureIntentService", "onSuccess");
        this.uploaded = true;
        // The file is removed only on success; a failed attempt leaves both the file and the row
        // in place.
        File file = new File(this.picture.getPath());
        if (file.exists()) {
            file.delete();
        }
    }

}
