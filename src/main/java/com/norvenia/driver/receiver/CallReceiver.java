/*
 * Subclasses PhoneCallReceiver and overrides six call hooks, each of which only passes the class
 * tag and the hook's own name to AppLog.errorQuiet.
 */
package com.norvenia.driver.receiver;

import android.content.Context;

import app.util.AppLog;

import java.util.Date;

public class CallReceiver extends PhoneCallReceiver {
    /**
     * Tag passed with every log line from the hooks below.
     */
    private static final String TAG = "CallReceiver";

    @Override
    protected void onIncomingCallAnswered(Context context, String number, Date start) {
        // The number and times handed to each hook are not logged; only the event name is.
        AppLog.errorQuiet(TAG,"onIncomingCallAnswered");
    }

    @Override
    protected void onIncomingCallReceived(Context context, String number, Date start) {
        AppLog.errorQuiet(TAG,"onIncomingCallReceived");
    }

    @Override
    protected void onMissedCall(Context context, String number, Date start) {
        AppLog.errorQuiet(TAG,"onMissedCall");
    }

    @Override
    protected void onOutgoingCallStarted(Context context, String number, Date start) {
        AppLog.errorQuiet(TAG,"onOutgoingCallStarted");
    }

    @Override
    protected void onIncomingCallEnded(Context context, String number, Date start, Date end) {
        AppLog.errorQuiet(TAG,"onIncomingCallEnded");
    }

    @Override
    protected void onOutgoingCallEnded(Context context, String number, Date start, Date end) {
        AppLog.errorQuiet(TAG,"onOutgoingCallEnded");
    }
}
