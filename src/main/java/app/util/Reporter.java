/*
 * Logs a code and message locally, then sends them to the server through
 * DriverRequester.saveDriverError with a ReportCallback that logs the outcome.
 */
package app.util;

import android.content.Context;

import app.driver.request.DriverRequester;

/**
 * 把异常情况上报服务器（如 1000 推送处理结果、1001 语音合成错误）
 */
public class Reporter {
    private static final String TAG = "Reporter";
    final Context context;

    public Reporter(Context context) {
        this.context = context;
    }

    public void upload(int code, String message) {
        // Logging first keeps a local record even when the request later fails.
        AppLog.errorQuiet(TAG, code + ":" + message);
        DriverRequester.getInstance(context).saveDriverError(new ReportCallback(code), code, message);
    }
}
