/*
 * Volley request used by GsonSimpleRequest: it sends the owner's params as a form body with the
 * owner's headers, and on Volley's worker thread parses the response with the owner's Gson into
 * owner.responseType. A parsed object reaches the owner's successListener through deliverResponse.
 * An empty body or an unreadable gzip body becomes a ParseError, and malformed JSON becomes a
 * ResponseBodyParseError carrying the text.
 */
package app.net.request;

import android.text.TextUtils;

import app.util.AppLog;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.Map;

class GsonFormPostRequest extends Request {
    GsonFormPostRequest(GsonSimpleRequest owner, int method, String url, Response.ErrorListener listener) {
        // Only the error listener goes to Volley; success is sent on through deliverResponse to
        // the owner's listener.
        super(method, url, listener);
        this.owner = owner;
    }

    final GsonSimpleRequest owner;

    @Override
    @SuppressWarnings("unchecked")
    protected void deliverResponse(Object response) {
        owner.successListener.onResponse(response);
    }

    @Override
    public Map<String, String> getHeaders() {
        // Headers are rebuilt on each call from the owner's map and gzip flag.
        return owner.buildHeaders(owner.headers, owner.gzipEnabled);
    }

    @Override
    protected Map<String, String> getParams() {
        return owner.logHeaders(owner.params);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Response parseNetworkResponse(NetworkResponse response) {
        String json = null;
        try {
            json = owner.decodeResponse(response);
            if (owner.debug) AppLog.json(owner.requestType, json);
            // An empty body is treated as a parse failure rather than handed to Gson.
            if (TextUtils.isEmpty(json)) {
                return Response.error(new ParseError(response));
            }
            // Cache headers are parsed from the response so that Volley gets cache metadata for
            // the parsed result.
            return Response.success(owner.gson.fromJson(json, owner.responseType), HttpHeaderParser.parseCacheHeaders(response));
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            // json already holds the decoded text here, since only fromJson throws
            // JsonSyntaxException, so the error carries the body for the callback.
            return Response.error(new ResponseBodyParseError(response, json));
        } catch (IOException e) {
            e.printStackTrace();
            return Response.error(new ParseError(response));
        }
    }
}
