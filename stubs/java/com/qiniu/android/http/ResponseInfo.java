// Stand-in for the Qiniu SDK's ResponseInfo: how an upload to the storage stand-in ended (the HTTP
// status, or a negative stand-in code when no answer came), with the error text if any.
package com.qiniu.android.http;

public final class ResponseInfo {
    /** the file could not be read */
    public static final int FILE_ERROR = -3;
    /** the upload was cancelled by its signal */
    public static final int CANCELLED = -2;
    /** no answer: the connection failed */
    public static final int NETWORK_ERROR = -1;
    /** no token was given, so nothing was sent */
    public static final int INVALID_TOKEN = -5;

    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "{ResponseInfo: status:" + statusCode + ", error:" + error + "}";
    }
}
