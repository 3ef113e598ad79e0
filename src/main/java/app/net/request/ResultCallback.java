package app.net.request;

import android.os.Bundle;

/**
 * The shown listeners call onSuccess or onError first, then onFinish with a matching flag. Error
 * codes are the HTTP status, 0 with no response, or -2 for unparsable bodies.
 */
public interface ResultCallback<T> {

    /**
     * @param extras
     * @param requestType 请求类型
     * @param result 请求的响应结果
     */
    void onSuccess(Bundle extras, String requestType, T result);

    /**
     * @param extras
     * @param requestType 请求类型
     * @param code code
     * @param message msg
     * @param errorResponseBody ErrorResponseBody
     * @param ex 异常
     */
    void  onError(Bundle extras, String requestType, int code, String message, String errorResponseBody, Exception ex);

    /**
     * 请求完成的回调，不管请求成功或者失败，都回调
     * @param extras
     * @param requestType 请求类型
     */
    void onFinish(Bundle extras, String requestType, boolean success);
}
