/*
 * Holds the settings of one HTTP call and the helpers that its Volley request classes call back
 * into: header building, gzip-aware body decoding and debug logging. The constructor stores every
 * argument, then validate throws on an empty url or request type or a null queue, so no object
 * exists for a bad request. Subclasses implement enqueue to build a Volley request that reads
 * these fields. The successListener and errorListener created here route Volley's outcome to the
 * ResultCallback together with extras and requestType.
 */
package app.net.request;

import android.os.Bundle;
import android.text.TextUtils;

import app.util.AppLog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.apache.http.util.ByteArrayBuffer;

public abstract class BaseHttpRequest<T> {

    public BaseHttpRequest(String url, String requestType, Map<String, String> params, Map<String, String> headers, boolean gzipEnabled, RequestQueue requestQueue, RetryPolicy retryPolicy, Bundle extras,
                           boolean debug,
                           ResultCallback<T> callback) throws Exception {
        this.extras = extras;
        this.url = url;
        this.requestType = requestType;
        this.params = params;
        this.headers = headers;
        this.gzipEnabled = gzipEnabled;
        this.requestQueue = requestQueue;
        this.retryPolicy = retryPolicy;
        this.debug = debug;
        this.callback = callback;
        // Validation runs only after every field is assigned because it reads them; logging
        // follows only for a request that passed.
        validate();
        logRequest();
    }

    /**
     * Initial timeout for defaultRetryPolicy, which allows one retry; with the 1.0 backoff
     * multiplier Volley raises the timeout from 10000 to 20000 ms for that retry.
     */
    private static final int TIMEOUT_MS = 10000;

    protected final String url;
    protected final String requestType;
    protected final Map<String, String> params;
    protected final RequestQueue requestQueue;
    protected final RetryPolicy retryPolicy;
    protected final ResultCallback<T> callback;
    protected final Map<String, String> headers;
    protected final boolean gzipEnabled;
    protected final boolean debug;
    protected final Bundle extras;
    protected final DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(TIMEOUT_MS, 1, 1.0F);

    /**
     * One listener of each kind per request, holding this object so the shared listener classes
     * can reach callback, extras and requestType.
     */
    protected Response.Listener<T> successListener = new SuccessListener(this);
    protected Response.ErrorListener errorListener = new ErrorResponseListener(this);

    @SuppressWarnings("unchecked")
    protected Map<String, String> buildHeaders(Map<String, String> headers, boolean gzipEnabled) {
        // A new map on each call: the gzip Accept-Encoding is put first, so a caller value for the
        // same key overrides it; for example gzipEnabled true with headers
        // {Accept-Encoding=identity} sends identity.
        Map<String, String> dstHeaders = new HashMap<String, String>();
        if (gzipEnabled) {
            dstHeaders.put("Accept-Encoding", "gzip,deflate");
        }
        if (headers != null) dstHeaders.putAll(headers);
        logMap(dstHeaders, "Headers:");
        return dstHeaders;
    }

    protected void validate() throws Exception {
        if (TextUtils.isEmpty(url)) throw new Exception("Http Url is empty");
        if (TextUtils.isEmpty(requestType)) throw new Exception("Request type is empty");
        if (requestQueue == null) throw new Exception("Request queue is null");
    }

    /**
     * Logs the map and returns the same map unchanged, so a caller can log and return it in one
     * expression.
     */
    protected Map<String, String> logHeaders(Map<String, String> headers) {
        logMap(headers, "Headers:");
        return headers;
    }

    protected String decodeResponse(NetworkResponse networkResponse) throws IOException {
        Map<String, String> headers = networkResponse.headers;
        logMap(headers, "Response headers:");
        // Decompresses only when Content-Encoding is present and contains gzip in any letter case;
        // any other body is decoded as raw bytes.
        if (!TextUtils.isEmpty(headers.get("Content-Encoding")) && headers.get("Content-Encoding").toLowerCase().contains("gzip")) {
            // The output buffer starts at 4 KB and grows as needed while 4 KB chunks are read
            // until read returns -1.
            ByteArrayBuffer baf = new ByteArrayBuffer(1024 * 4);
            GZIPInputStream gzin = new GZIPInputStream(new ByteArrayInputStream(networkResponse.data));
            try {
                int current = 0;
                byte[] data = new byte[1024 * 4];
                while ((current = gzin.read(data)) != -1) {
                    baf.append(data, 0, current);
                }
            } finally {
                // Closed in finally so that a corrupt stream still releases it; the IOException
                // then reaches the caller.
                gzin.close();
            }
            // The charset comes from the Content-Type header; Volley's parseCharset falls back to
            // ISO-8859-1 when none is given.
            return new String(baf.toByteArray(), HttpHeaderParser.parseCharset(networkResponse.headers));
        } else {
            return new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
        }
    }

    protected void logRequest() {
        // Logging happens only in debug mode and is tagged with requestType, so output from
        // concurrent requests can be told apart.
        if (debug) {
            AppLog.debug(requestType, "httpUrl:\n" + "\t" + url + "\n------------------------------------------\n" + "request gzip:" + gzipEnabled + "\n");
        }
    }

    protected void logMap(Map<String, String> map, String first) {
        // A null map is skipped without logging; otherwise each entry is printed as key = value on
        // its own line.
        if (debug && map != null) {
            final StringBuilder sb = new StringBuilder();
            sb.append(first).append("\n");
            for (String key : map.keySet()) {
                sb.append("\t")
                        .append(key)
                        .append(" = ")
                        .append(map.get(key))
                        .append("\n");
            }
            sb.append("------------------------------------------\n");
            AppLog.debug(requestType, sb.toString());
        }
    }

    /**
     * 开始请求
     */
    public abstract void enqueue();
}
