/*
 * Holds a raw request body and its content type on top of BaseHttpRequest's settings, and sends
 * them as a string request through Volley. enqueue wraps this object in a BodyStringRequest, which
 * reads these fields and the inherited ones when Volley builds the HTTP request.
 */
package app.net.request;

import android.os.Bundle;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;

import java.util.Map;

public class RawBodyRequest extends BaseHttpRequest<String>{

    /**
     * Package-private so that BodyStringRequest can read it. An empty value leaves Volley's
     * default content type in place.
     */
    String bodyContentType;
    /**
     * A null or empty array makes BodyStringRequest send the form-encoded params instead.
     */
    byte[] body;

    public RawBodyRequest(
            String url,
            String requestType,
            Map<String, String> params,
            Map<String, String> headers,
            String bodyContentType,
            byte[] body,
            boolean gzipEnabled,
            RequestQueue requestQueue,
            RetryPolicy retryPolicy,
            Bundle extra,
            boolean debug,
            ResultCallback<String> callback
    ) throws Exception {
        super(url, requestType, params, headers, gzipEnabled, requestQueue, retryPolicy, extra, debug, callback);
        this.body = body;
        this.bodyContentType = bodyContentType;
    }


    @Override
    public void enqueue() {
        // The request always goes out as POST.
        BodyStringRequest r = new BodyStringRequest(
                this,
                Request.Method.POST,
                url,
                super.successListener,
                super.errorListener
        );
        // A null retry policy falls back to the base class default.
        r.setRetryPolicy(retryPolicy == null? super.defaultRetryPolicy: retryPolicy);
        requestQueue.add(r);
    }
}
