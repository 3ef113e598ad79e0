// Stand-in for the iFlytek speech SDK's SpeechUtility: created once with "key=value,..." parameters
// (the app id among them); the stand-in keeps them.
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechUtility {
    private static SpeechUtility utility;

    private final Map<String, String> params = new HashMap<>();

    private SpeechUtility(String paramString) {
        if (paramString != null) {
            for (String pair : paramString.split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                }
            }
        }
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility(params);
        return utility;
    }
}
