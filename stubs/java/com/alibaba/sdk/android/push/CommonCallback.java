// Stand-in for the Aliyun push SDK's CommonCallback: how a push-service call ended.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
