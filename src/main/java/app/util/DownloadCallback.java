/*
 * Drives a progress dialog through a download's lifecycle: onStart creates and shows it,
 * onProgress updates its percentage, and onComplete or onError close it. The dialog sits in the
 * static UpdateConfig.progressDialog field, so every callback instance works on the same dialog,
 * and the other callbacks find one only after onStart has run.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;

import com.norvenia.driver.view.UploadProgressDialog;

import java.io.File;

import upgrade.lib.core.DownloadListener;

class DownloadCallback extends DownloadListener {
    final DownloadCallbackFactory factory;
    final Activity activity;

    DownloadCallback(DownloadCallbackFactory factory, Activity activity) {
        this.factory = factory;
        this.activity = activity;
    }

    @Override
    public void onStart() {
        UpdateConfig.progressDialog = new UploadProgressDialog(this.activity);
        UpdateConfig.progressDialog.show();
        // Back presses and outside touches cannot close it, so it stays up until completion or
        // error.
        UpdateConfig.progressDialog.setCancelable(false);
        UpdateConfig.progressDialog.setCanceledOnTouchOutside(false);
        UpdateConfig.progressDialog.setTitleText("正在下载，请稍后...");
    }

    @Override
    public void onComplete(File file) {
        try {
            if (UpdateConfig.progressDialog != null) {
                UpdateConfig.progressDialog.dismiss();
            }
        } catch (Exception e)

        {
            e.printStackTrace();
        }
    }

    @Override
    public void onProgress(long downloaded, long total) {
        UploadProgressDialog progressDialog = UpdateConfig.progressDialog;
        if (progressDialog != null) {
            // The percentage is downloaded over total times 100, truncated: 512 of 2048 bytes
            // gives 25.
            progressDialog.updateProgress((int) ((((double) downloaded) / ((double) total)) * 100.0d));
        }
    }

    @Override
    public void onError(int code, String message) {
        Dialog progressDialog = UpdateConfig.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the field here means later progress calls find no dialog to update.
            UpdateConfig.progressDialog = null;
        }
        AppLog.errorQuiet("ForUpdateConfig", "版本更新:"+message);
    }


}
