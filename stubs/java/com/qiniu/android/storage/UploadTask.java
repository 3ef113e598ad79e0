// Stand-in helper for the Qiniu SDK: one upload to the backend stand-in, run on a background
// thread (see UploadManager for the request's form).
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

final class UploadTask implements Runnable {
    private static final int CHUNK = 64 * 1024;
    private static final int TIMEOUT_MILLIS = 30000;

    final UploadManager manager;
    final File file;
    final String key;
    final String token;
    final UpCompletionHandler completionHandler;
    final UploadOptions options;

    UploadTask(UploadManager manager, File file, String key, String token,
            UpCompletionHandler completionHandler, UploadOptions options) {
        this.manager = manager;
        this.file = file;
        this.key = key;
        this.token = token;
        this.completionHandler = completionHandler;
        this.options = options;
    }

    @Override
    public void run() {
        byte[] data;
        try {
            // An empty file is still sent here, whereas the SDK ends such an upload with its
            // zero-size-file error instead.
            data = readFile();
        } catch (IOException e) {
            finish(new ResponseInfo(ResponseInfo.FILE_ERROR, "file error: " + e.getMessage()), null);
            return;
        }
        HttpURLConnection connection = null;
        try {
            // One raw POST of the whole file, with no retry, whereas the SDK sends a multipart
            // form, uploads larger files in blocks and tries other hosts after a failure.
            connection = (HttpURLConnection) new URL(uploadUrl()).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(data.length);
            // options.checkCrc is ignored here, whereas the SDK, when it is set, sends the file's
            // CRC32 for the storage to check.
            String mimeType = options == null ? null : options.mimeType;
            connection.setRequestProperty("Content-Type", mimeType == null || mimeType.isEmpty() ? "application/octet-stream" : mimeType);
            OutputStream out = connection.getOutputStream();
            for (int offset = 0; offset < data.length; offset += CHUNK) {
                if (cancelled()) {
                    out.close();
                    finish(new ResponseInfo(ResponseInfo.CANCELLED, "cancelled by user"), null);
                    return;
                }
                int length = Math.min(CHUNK, data.length - offset);
                out.write(data, offset, length);
                // Like the SDK, progress stays below 1 until the storage has answered.
                reportProgress(0.95 * (offset + length) / data.length);
            }
            out.close();
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String body = in == null ? "" : new String(readAll(in), "UTF-8");
            JSONObject answer = parse(body);
            if (status / 100 != 2) {
                String error = answer != null && answer.has("error") ? answer.optString("error") : "HTTP " + status;
                finish(new ResponseInfo(status, error), null);
                return;
            }
            if (answer == null) {
                answer = new JSONObject();
            }
            if (!answer.has("key") && key != null) {
                answer.put("key", key);
            }
            if (!answer.has("hash")) {
                answer.put("hash", ContentHash.etag(data));
            }
            reportProgress(1.0);
            finish(new ResponseInfo(status, null), answer);
        } catch (IOException | JSONException e) {
            finish(new ResponseInfo(ResponseInfo.NETWORK_ERROR, e.toString()), null);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private String uploadUrl() throws UnsupportedEncodingException {
        StringBuilder url = new StringBuilder(UploadManager.UPLOAD_URL).append('?');
        if (key != null) {
            url.append("key=").append(URLEncoder.encode(key, "UTF-8")).append('&');
        }
        url.append("token=").append(URLEncoder.encode(token, "UTF-8"));
        // Every parameter with a non-null name and value is sent, whereas the SDK keeps only those
        // whose name starts with x: and whose value is not empty.
        if (options != null && options.params != null) {
            for (Map.Entry<String, String> param : options.params.entrySet()) {
                if (param.getKey() != null && param.getValue() != null) {
                    url.append('&').append(URLEncoder.encode(param.getKey(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
                }
            }
        }
        return url.toString();
    }

    private byte[] readFile() throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            return readAll(in);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[CHUNK];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toByteArray();
    }

    /** the answer as a JSON object, or null when it is not one */
    private static JSONObject parse(String body) {
        try {
            return body.trim().startsWith("{") ? new JSONObject(body) : null;
        } catch (JSONException e) {
            return null;
        }
    }

    private boolean cancelled() {
        return options != null && options.cancellationSignal != null && options.cancellationSignal.isCancelled();
    }

    private void reportProgress(double percent) {
        if (options != null && options.progressHandler != null) {
            manager.mainHandler.post(new UploadProgress(options.progressHandler, key, percent));
        }
    }

    private void finish(ResponseInfo info, JSONObject response) {
        manager.mainHandler.post(new UploadCompletion(completionHandler, key, info, response));
    }
}
