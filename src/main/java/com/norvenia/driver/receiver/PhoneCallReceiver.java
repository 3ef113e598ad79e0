/*
 * Follows the telephony state broadcasts through a small state machine and reports calls to
 * subclasses as received, answered, missed, started or ended. onReceive maps each broadcast to a
 * CALL_STATE value, and onCallStateChanged acts only on a change. It chooses the event from the
 * new state, the previous state and whether the call was incoming.
 */
package com.norvenia.driver.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import java.util.Date;

/**
 * Turns the phone-state and outgoing-call broadcasts into call events for subclasses. A receiver
 * object lives for one broadcast only, so the call in progress is kept in static fields.
 */
public abstract class PhoneCallReceiver extends BroadcastReceiver {

    private static int lastState = TelephonyManager.CALL_STATE_IDLE;
    private static Date callStartTime;
    private static boolean isIncoming;
    private static String savedNumber;

    @Override
    public void onReceive(Context context, Intent intent) {
        // An outgoing-call broadcast only records the dialled number; a later off-hook change
        // reports the call with this number.
        if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
            savedNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            return;
        }
        String extraState = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        // A missing or unrecognised state extra counts as idle.
        int state = TelephonyManager.CALL_STATE_IDLE;
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(extraState)) {
            state = TelephonyManager.CALL_STATE_RINGING;
        } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(extraState)) {
            state = TelephonyManager.CALL_STATE_OFFHOOK;
        }
        onCallStateChanged(context, state, intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER));
    }

    private void onCallStateChanged(Context context, int state, String number) {
        // Repeated broadcasts of one state are dropped, e.g. two RINGING broadcasts give a single
        // onIncomingCallReceived.
        if (state == lastState) {
            return;
        }
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                isIncoming = true;
                // The ring time is the start passed to the answered, missed and ended callbacks of
                // an incoming call, not the moment it was answered.
                callStartTime = new Date();
                savedNumber = number;
                onIncomingCallReceived(context, number, callStartTime);
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                // Off-hook after ringing answers an incoming call; otherwise a call is being placed.
                if (lastState == TelephonyManager.CALL_STATE_RINGING) {
                    onIncomingCallAnswered(context, savedNumber, callStartTime);
                } else {
                    isIncoming = false;
                    callStartTime = new Date();
                    onOutgoingCallStarted(context, savedNumber, callStartTime);
                }
                break;
            default:
                // Idle after ringing is a missed call; otherwise the call in progress has ended.
                if (lastState == TelephonyManager.CALL_STATE_RINGING) {
                    // Trace: IDLE to RINGING to IDLE gives onMissedCall; RINGING to OFFHOOK to
                    // IDLE gives answered, then onIncomingCallEnded; IDLE to OFFHOOK to IDLE gives
                    // started, then onOutgoingCallEnded.
                    onMissedCall(context, savedNumber, callStartTime);
                } else if (isIncoming) {
                    onIncomingCallEnded(context, savedNumber, callStartTime, new Date());
                } else {
                    onOutgoingCallEnded(context, savedNumber, callStartTime, new Date());
                }
                break;
        }
        // lastState is updated only after dispatch, so each branch above compares against the
        // previous state.
        lastState = state;
    }

    protected abstract void onIncomingCallReceived(Context context, String number, Date start);

    protected abstract void onIncomingCallAnswered(Context context, String number, Date start);

    protected abstract void onIncomingCallEnded(Context context, String number, Date start, Date end);

    protected abstract void onOutgoingCallStarted(Context context, String number, Date start);

    protected abstract void onOutgoingCallEnded(Context context, String number, Date start, Date end);

    protected abstract void onMissedCall(Context context, String number, Date start);
}
