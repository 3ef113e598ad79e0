package app.util;

import android.app.Activity;
import android.app.Dialog;

import com.norvenia.driver.view.UploadProgressDialog;

import java.io.File;

import m.c.a.a.b.f_2;

class DownloadCallback implements f_2 {
    final DownloadCallbackFactory factory;
    final Activity activity;

    DownloadCallback(DownloadCallbackFactory factory, Activity activity) {
        this.factory = factory;
        this.activity = activity;
    }

    @Override
    public void a() {
        UpdateConfig.progressDialog = new UploadProgressDialog(this.activity);
        UpdateConfig.progressDialog.show();
        UpdateConfig.progressDialog.setCancelable(false);
        UpdateConfig.progressDialog.setCanceledOnTouchOutside(false);
        UpdateConfig.progressDialog.setTitleText("正在下载，请稍后...");
    }

    @Override
    public void a(File file) {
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
    public void a(long downloaded, long total) {
        UploadProgressDialog progressDialog = UpdateConfig.progressDialog;
        if (progressDialog != null) {
            progressDialog.updateProgress((int) ((((double) downloaded) / ((double) total)) * 100.0d));
        }
    }

    @Override
    public void a(int code, String message) {
        Dialog progressDialog = UpdateConfig.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
            UpdateConfig.progressDialog = null;
        }
        AppLog.errorQuiet("ForUpdateConfig", "版本更新:"+message);
    }


}
