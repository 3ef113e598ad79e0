// Stand-in for the iFlytek speech SDK's InitListener: told once the synthesizer is ready
// (ErrorCode.SUCCESS) or could not start.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
