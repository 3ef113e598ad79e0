/*
 * Receives telephony call-state callbacks for a PhoneCallReceiver and only logs them; it changes
 * no state and never calls back into the receiver it stores.
 */
package com.norvenia.driver.controller.receiver;

import android.telephony.PhoneStateListener;

import app.util.AppLog;

class CallStateListener extends PhoneStateListener {
    final PhoneCallReceiver receiver;

    CallStateListener(PhoneCallReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        // States 0, 1 and 2 each log their own fixed message under the TTS tag; any other state
        // value returns without logging.
        switch (state) {
            case 0:
                AppLog.errorQuiet("TTS:", "电话挂机");
                return;
            case 1:
                AppLog.errorQuiet("TTS:", "电话等待接听");
                return;
            case 2:
                AppLog.errorQuiet("TTS:", "电话接听");
                return;
            default:
                return;
        }
    }
}
