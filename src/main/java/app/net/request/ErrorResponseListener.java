/*
 * Turns a Volley failure into ResultCallback calls for the owning request: onError and then
 * onFinish with success false. A ResponseBodyParseError, raised when a body is not valid JSON,
 * reports GsonSimpleRequest.ERROR_CODE and passes the raw body as both message and body. Any other
 * error reports the HTTP status, or 0 when there is no response, with a fixed message chosen by
 * error class, plus the decoded body when a response exists. Nothing is reported when the callback
 * is null.
 */
package app.net.request;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

class ErrorResponseListener implements Response.ErrorListener {

    ErrorResponseListener(BaseHttpRequest request) {
        this.request = request;
    }

    final BaseHttpRequest request;

    @Override
    public void onErrorResponse(VolleyError error) {
        if (request.callback != null) {
            // Checked first because ResponseBodyParseError extends ParseError and would otherwise
            // get the generic parse message and lose the body text.
            if (error instanceof ResponseBodyParseError) {
                String responseBody = ((ResponseBodyParseError) error).getResponseBody();
                request.callback.onError(request.extras, request.requestType, GsonSimpleRequest.ERROR_CODE, responseBody, responseBody, null);
                request.callback.onFinish(request.extras, request.requestType, false);
            } else {
                try {
                    String message = null;
                    NetworkResponse networkResponse = error.networkResponse;
                    // Stays 0 when there is no HTTP response at all, as with a timeout or a failed
                    // connection.
                    int code = 0;
                    if (networkResponse != null) {
                        code = networkResponse.statusCode;
                    }
                    // The message depends only on the error class; NoConnectionError is a
                    // NetworkError subclass, so it gets the network message.
                    if (error instanceof ServerError) {
                        message = "服务器错误";
                    } else if (error instanceof TimeoutError || error instanceof NetworkError) {
                        message = "您的网络连接不畅，请检查网络";
                    } else if (error instanceof ParseError) {
                        message = "内容解析错误";
                    } else if (error instanceof AuthFailureError) {
                        message = "认证错误";
                    } else {
                        message = "未知错误";
                    }
                    if (networkResponse == null) {
                        request.callback.onError(request.extras, request.requestType, code, message, null, null);
                    } else {
                        // decodeResponse can throw on a corrupt gzip body; the body is then
                        // passed as null so that onError and onFinish still run.
                        String responseBody = null;
                        try {
                            responseBody = request.decodeResponse(networkResponse);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        request.callback.onError(request.extras, request.requestType, code, message, responseBody, null);
                    }
                    request.callback.onFinish(request.extras, request.requestType, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
