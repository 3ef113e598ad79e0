/*
 * Form-POST request whose JSON response is parsed with Gson into responseType: enqueue wraps this
 * object in a GsonFormPostRequest, applies the 10-second default retry policy and adds the request
 * to the queue.
 */
package app.net.request;

import android.os.Bundle;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Map;

public class GsonSimpleRequest<T> extends BaseHttpRequest {

    public GsonSimpleRequest(String url, String requestType, Map<String, String> params, Map<String, String> headers, boolean gzipEnabled, RequestQueue requestQueue, Bundle extras, boolean debug, Type responseType, ResultCallback<T> callback) throws Exception {
        super(url, requestType, params, headers, gzipEnabled, requestQueue, null, extras, debug, callback);
        this.responseType = responseType;
    }

    /**
     * Code that ErrorResponseListener reports when a response body is not valid JSON for
     * responseType.
     */
    public static final int ERROR_CODE = -2;
    public static final String ERROR_BEAN_KEY = "ErrorBean";

    final Gson gson = new Gson();
    Type responseType;

    @Override
    public void enqueue() {
        // No success listener is given; GsonFormPostRequest sends results to this object's
        // successListener through deliverResponse.
        final GsonFormPostRequest request = new GsonFormPostRequest(this, Request.Method.POST, url, errorListener);
        request.setRetryPolicy(defaultRetryPolicy);
        requestQueue.add(request);
    }
}
