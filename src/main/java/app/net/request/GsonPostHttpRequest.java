/*
 * Multipart upload request: enqueue builds a GsonPostRequest, adds params as text parts and
 * bodyParams as file parts, forwards upload progress when the callback supports it, and adds it to
 * the queue. GsonPostRequest parses the response with this object's gson and responseType, and the
 * outcome goes through the listeners inherited from BaseHttpRequest.
 */
package app.net.request;

import android.os.Bundle;

import app.net.request.ProgressListener;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;

public class GsonPostHttpRequest<T> extends BaseHttpRequest {

    public GsonPostHttpRequest(String url, String requestType, Map<String, String> params, Map<String, String> bodyParams,
                               Map<String, String> headers, boolean gzipEnabled, RequestQueue requestQueue, Bundle extras,
                               boolean debug, Type responseType,
                               ProgressListener<T> callback) throws Exception {
        // No custom retry policy is passed; enqueue applies defaultRetryPolicy instead.
        super(url, requestType, params, headers, gzipEnabled, requestQueue, null, extras, debug, callback);
        // Set after the super constructor, which is fine because validate and logRequest do not
        // read it.
        this.responseType = responseType;
        this.bodyParams = bodyParams;
    }

    public static final int ERROR_CODE = -2;

    final Gson gson = new Gson();
    Type responseType;
    private Map<String, String> bodyParams;

    @Override
    public void enqueue() {
        final GsonPostRequest request = new GsonPostRequest(this, Request.Method.POST, url, successListener, errorListener);
        // A null or empty map adds no parts.
        if (params!=null && !params.isEmpty()){
            Set<String> keys=params.keySet();
            for(String key:keys){
                // The cast is needed because the raw superclass makes params a raw Map whose get
                // returns Object.
                request.addTextPart(key,(String) params.get(key));
            }
        }
        if (bodyParams!=null&&!bodyParams.isEmpty()){
            for(String key:bodyParams.keySet()){
                request.addFilePart(key,bodyParams.get(key));
            }
        }

        // Progress is forwarded only when the callback is a ProgressListener; otherwise no
        // progress reports are made.
        if (callback != null && callback instanceof ProgressListener) {
            request.setProgressListener((ProgressListener) callback);
        }
        // Ten seconds per attempt with one retry; a retry sends the whole multipart body again.
        request.setRetryPolicy(defaultRetryPolicy);
        requestQueue.add(request);
    }

}
