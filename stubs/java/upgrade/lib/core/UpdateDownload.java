// Part of the app-update library stand-in: downloads the offered package to the file the app's
// ApkFileCreator names (the cache dir otherwise) on a background thread, reports to the download
// listener on the main thread, and opens the installer when the strategy asks for it.
package upgrade.lib.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class UpdateDownload implements Runnable {
    static final String TAG = "UpdateDownload";

    final UpdateInfo2 info;
    final Activity activity;
    final DownloadListener listener;
    final File target;
    final Handler main = new Handler(Looper.getMainLooper());

    private UpdateDownload(UpdateInfo2 info, Activity activity, DownloadListener listener, File target) {
        this.info = info;
        this.activity = activity;
        this.listener = listener;
        this.target = target;
    }

    static void start(UpdateInfo2 info, Activity activity, DownloadListener listener) {
        TaskChain config = TaskChain.global();
        DownloadListener l = listener;
        if (l == null && config.downloadCallbackCreator != null
                && (config.strategy == null || config.strategy.isShowDownloadDialog())) {
            l = config.downloadCallbackCreator.create(info, activity);
        }
        String name = info.getVersionName() != null ? info.getVersionName() : String.valueOf(info.getVersionCode());
        File target = config.fileCreator != null ? config.fileCreator.create(name) : null;
        if (target == null) {
            File base = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
            target = new File(new File(base, "update"), name + ".apk");
        }
        if (l != null) {
            l.onStart();
        }
        new Thread(new UpdateDownload(info, activity, l, target), "update-download").start();
    }

    @Override
    public void run() {
        String url = info.getUpdateUrl();
        if (url == null || url.isEmpty()) {
            post(new DownloadEvent(listener, DownloadEvent.ERROR, 0, 0, null, RequestCallback.ERROR_NO_URL, "no download url"));
            return;
        }
        try {
            download(url);
        } catch (IOException e) {
            target.delete();
            post(new DownloadEvent(listener, DownloadEvent.ERROR, 0, 0, null, RequestCallback.ERROR_DOWNLOAD, String.valueOf(e.getMessage())));
            return;
        }
        post(new DownloadEvent(listener, DownloadEvent.COMPLETE, 0, 0, target, 0, null));
        UpdateStrategy strategy = TaskChain.global().strategy;
        if (strategy != null && strategy.isAutoInstall()) {
            main.post(new InstallTask(activity, target));
        }
    }

    private void download(String url) throws IOException {
        File dir = target.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(UpdateCheck.TIMEOUT_MS);
        conn.setReadTimeout(UpdateCheck.TIMEOUT_MS);
        try {
            int status = conn.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status);
            }
            long total = conn.getContentLength();
            long done = 0;
            int lastPercent = -1;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : -1;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        post(new DownloadEvent(listener, DownloadEvent.PROGRESS, done, total, null, 0, null));
                    }
                }
            }
        } finally {
            conn.disconnect();
        }
    }

    private void post(DownloadEvent event) {
        if (listener != null) {
            main.post(event);
        }
    }

    /** Opens the system installer on the downloaded package. */
    static final class InstallTask implements Runnable {
        final Activity activity;
        final File apk;

        InstallTask(Activity activity, File apk) {
            this.activity = activity;
            this.apk = apk;
        }

        @Override
        public void run() {
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                activity.startActivity(intent);
            } catch (RuntimeException e) {
                Log.w(TAG, "cannot open the installer", e);
            }
        }
    }
}
