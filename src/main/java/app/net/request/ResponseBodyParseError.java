/*
 * ParseError that can also hold the response text that failed to parse, so ErrorResponseListener
 * can pass the raw body to the callback.
 */
package app.net.request;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;

/**
 * 自定义异常
 */
public class ResponseBodyParseError extends ParseError {

    private String responseBody;

    public ResponseBodyParseError() {
        super();
    }

    public String getResponseBody() {
        return responseBody;
    }

    public ResponseBodyParseError(NetworkResponse response) {
        super(response);
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    public ResponseBodyParseError(Throwable e) {
        super(e);
    }


    /**
     * Used by both Gson request classes; the other constructors leave responseBody null until
     * setResponseBody is called.
     */
    public ResponseBodyParseError(NetworkResponse response, String responseBody) {
        super(response);
        this.responseBody = responseBody;
    }
}
