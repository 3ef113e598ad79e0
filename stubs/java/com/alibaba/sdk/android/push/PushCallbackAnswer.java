// Stand-in helper for the Aliyun push SDK: hands a push-service answer to its callback.
package com.alibaba.sdk.android.push;

final class PushCallbackAnswer implements Runnable {
    final CommonCallback callback;
    final boolean success;
    /** the response on success, the error code on failure */
    final String value;
    final String message;

    PushCallbackAnswer(CommonCallback callback, boolean success, String value, String message) {
        this.callback = callback;
        this.success = success;
        this.value = value;
        this.message = message;
    }

    @Override
    public void run() {
        if (success) {
            callback.onSuccess(value);
        } else {
            callback.onFailed(value, message);
        }
    }
}
