// Stand-in for the iFlytek speech SDK's ErrorCode: the result codes of the stand-in synthesizer.
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    /** the platform text-to-speech engine did not start (stand-in code) */
    static final int ERROR_ENGINE_INIT_FAIL = 20001;
    /** the platform text-to-speech engine refused or failed an utterance (stand-in code) */
    static final int ERROR_SPEAK_FAIL = 20002;
}
