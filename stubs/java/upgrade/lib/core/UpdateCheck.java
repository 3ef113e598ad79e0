// Part of the app-update library stand-in: the background half of a version check.
package upgrade.lib.core;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class UpdateCheck implements Runnable {
    static final int TIMEOUT_MS = 15000;

    final RequestChain chain;
    final Activity activity;

    UpdateCheck(RequestChain chain, Activity activity) {
        this.chain = chain;
        this.activity = activity;
    }

    @Override
    public void run() {
        CheckOutcome outcome = check();
        new Handler(Looper.getMainLooper()).post(outcome);
    }

    private CheckOutcome check() {
        if (chain.url == null || chain.url.isEmpty()) {
            return CheckOutcome.error(chain, activity, RequestCallback.ERROR_NO_URL, "no version url");
        }
        String body;
        try {
            body = fetch(chain.url);
        } catch (IOException e) {
            return CheckOutcome.error(chain, activity, RequestCallback.ERROR_NETWORK, String.valueOf(e.getMessage()));
        }
        UpdateParser parser = TaskChain.global().parser;
        if (parser == null) {
            return CheckOutcome.error(chain, activity, RequestCallback.ERROR_PARSE, "no update parser");
        }
        UpdateInfo2 info;
        try {
            info = parser.parse(body);
        } catch (RuntimeException e) {
            return CheckOutcome.error(chain, activity, RequestCallback.ERROR_PARSE, String.valueOf(e.getMessage()));
        }
        if (info == null) {
            return CheckOutcome.error(chain, activity, RequestCallback.ERROR_PARSE, "unreadable version reply");
        }
        if (info.isIgnore() || info.getVersionCode() <= installedVersionCode()) {
            return CheckOutcome.noUpdate(chain, activity);
        }
        return CheckOutcome.update(chain, activity, info);
    }

    private int installedVersionCode() {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    static String fetch(String address) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
        conn.setConnectTimeout(TIMEOUT_MS);
        conn.setReadTimeout(TIMEOUT_MS);
        try {
            int status = conn.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status);
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), "UTF-8");
            }
        } finally {
            conn.disconnect();
        }
    }
}
