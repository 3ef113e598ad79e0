/*
 * Broadcast receiver that logs outgoing-call broadcasts. For any other broadcast it registers its
 * single CallStateListener with the TelephonyManager, so that later call-state changes get logged.
 */
package com.norvenia.driver.controller.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import app.util.AppLog;

public class PhoneCallReceiver extends BroadcastReceiver {
    private Context context;
    public String tag = PhoneCallReceiver.class.getSimpleName();
    final PhoneStateListener phoneStateListener = new CallStateListener(this);

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        // Only the outgoing-call action is logged; every other action takes the else branch and
        // registers the listener.
        if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {
            AppLog.errorQuiet("TTS", "Intent.ACTION_NEW_OUTGOING_CALL");
        } else {
            ((TelephonyManager) context.getSystemService("phone")).listen(this.phoneStateListener, 32);
        }
    }
}
