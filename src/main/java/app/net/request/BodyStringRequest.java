/*
 * Adapts a RawBodyRequest to Volley's StringRequest. Each hook Volley calls while sending reads
 * its data from the owner at call time, so the owner's body, content type, headers and params
 * replace the StringRequest defaults. Responses are decoded through the owner and delivered as
 * strings, or as a ParseError when decoding fails.
 */
package app.net.request;

import android.text.TextUtils;

import app.util.AppLog;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.IOException;
import java.util.Map;

@SuppressWarnings("rawtypes")
class BodyStringRequest  extends StringRequest {

    final RawBodyRequest owner;

    BodyStringRequest(RawBodyRequest owner, int method, String url, Response.Listener valueListener, Response.ErrorListener errorListener) {
        super(method, url, valueListener, errorListener);
        this.owner = owner;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // A null or zero-length owner body falls back to Volley's default, which form-encodes
        // getParams, so an empty array behaves like no body at all.
        if (owner.body != null && owner.body.length != 0){
            return owner.body;
        }
        return super.getBody();
    }

    @Override
    public String getBodyContentType() {
        if (TextUtils.isEmpty(owner.bodyContentType)) {
            return super.getBodyContentType();
        }else {
            return owner.bodyContentType;
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        return owner.buildHeaders(owner.headers, owner.gzipEnabled);
    }
    @Override
    protected Map<String, String> getParams (){
        return owner.logHeaders(owner.params);
    }
    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String js;
        try {
            // An IOException from decoding becomes a ParseError, so the error listener fires
            // instead of the success listener.
            js = owner.decodeResponse(response);
        } catch (IOException e) {
            e.printStackTrace();
            return Response.error(new ParseError(response));
        }
        if (owner.debug){
            AppLog.debug(owner.requestType, "Result" + ":\n" + js);
        }

        // For an empty decoded string, StringRequest decodes the raw bytes itself using the
        // charset named in the response headers.
        if (!TextUtils.isEmpty(js)){
            return Response.success(js, HttpHeaderParser.parseCacheHeaders(response));
        } else {
            return super.parseNetworkResponse(response);
        }

    }

}
