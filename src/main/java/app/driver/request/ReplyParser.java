package app.driver.request;

import android.os.Bundle;

import app.net.request.ResultCallback;
import app.util.LoginRedirector;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

/**
 * Turns the raw reply of a form request into the caller's typed result. A reply whose "code" is
 * not 0 reaches the caller's onError with that code, the server's "msg" and the whole reply text;
 * code 300 (session expired) also starts the forced logout. onFinish follows with the outcome.
 */
class ReplyParser<T> implements ResultCallback<String> {
    final DriverRequester host;
    final Type type;
    final ResultCallback<T> callback;
    final boolean redirectOnExpiry;
    private boolean ok;

    ReplyParser(DriverRequester host, Type type, ResultCallback<T> callback, boolean redirectOnExpiry) {
        this.host = host;
        this.type = type;
        this.callback = callback;
        this.redirectOnExpiry = redirectOnExpiry;
    }

    @Override
    public void onSuccess(Bundle extras, String requestType, String body) {
        if (callback == null) {
            return;
        }
        T result;
        try {
            JsonObject root = JsonParser.parseString(body).getAsJsonObject();
            JsonElement code = root.get("code");
            JsonElement msg = root.get("msg");
            int resultCode = code == null || code.isJsonNull() ? 0 : code.getAsInt();
            if (resultCode != 0) {
                String message = msg == null || msg.isJsonNull() ? "" : msg.getAsString();
                if (resultCode == 300 && redirectOnExpiry) {
                    new LoginRedirector(host.context).handleErrorCode(resultCode, message);
                }
                callback.onError(extras, requestType, resultCode, message, body, null);
                return;
            }
            result = host.gson.fromJson(root, type);
        } catch (RuntimeException e) {
            // Not JSON, or JSON that does not fit the expected type: reported as GsonSimpleRequest
            // reports an unparsable body, code -2 with the text as message.
            callback.onError(extras, requestType, -2, body, body, e);
            return;
        }
        ok = true;
        callback.onSuccess(extras, requestType, result);
    }

    @Override
    public void onError(Bundle extras, String requestType, int code, String message, String errorResponseBody, Exception ex) {
        if (callback != null) {
            callback.onError(extras, requestType, code, message, errorResponseBody, ex);
        }
    }

    @Override
    public void onFinish(Bundle extras, String requestType, boolean success) {
        if (callback != null) {
            callback.onFinish(extras, requestType, success && ok);
        }
    }
}
