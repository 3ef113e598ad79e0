/*
 * MultipartRequest subclass that sends headers from its GsonPostHttpRequest owner and parses the
 * response the same way as the form request: decode, log in debug mode, reject an empty body, then
 * Gson into owner.responseType. Malformed JSON yields a ResponseBodyParseError holding the text,
 * and a decoding IOException yields a plain ParseError.
 */
package app.net.request;

import android.text.TextUtils;

import app.util.AppLog;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.Map;

class GsonPostRequest extends MultipartRequest {
    GsonPostRequest(GsonPostHttpRequest owner, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        // Both listeners are handed to MultipartRequest, so this class has no deliverResponse of
        // its own.
        super(method, url, listener, errorListener);
        this.owner = owner;
    }

    final GsonPostHttpRequest owner;

    @Override
    public Map<String, String> getHeaders() {
        return owner.buildHeaders(owner.headers, owner.gzipEnabled);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Response parseNetworkResponse(NetworkResponse response) {
        String json = null;
        try {
            json = owner.decodeResponse(response);
            if (owner.debug) AppLog.json(owner.requestType, json);
            // Empty bodies fail as a ParseError before Gson sees them.
            if (TextUtils.isEmpty(json)) {
                return Response.error(new ParseError(response));
            }
            return Response.success(owner.gson.fromJson(json, owner.responseType), HttpHeaderParser.parseCacheHeaders(response));
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            // json is the decoded text here, because only fromJson throws JsonSyntaxException.
            return Response.error(new ResponseBodyParseError(response, json));
        } catch (IOException e) {
            e.printStackTrace();
            // ErrorResponseListener decodes the body again for this error and passes null when
            // that decoding also fails.
            return Response.error(new ParseError(response));
        }
    }
}
