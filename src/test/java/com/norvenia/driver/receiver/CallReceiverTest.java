/*
 * Tests two receivers of phone-state broadcasts. callsReachTheirHooks first checks that a ringing
 * broadcast matches both CallReceiver and PhoneCallReceiver. It then feeds one Recording instance
 * a fixed sequence of broadcasts and compares the order of hooks and numbers it logs.
 * phoneStateStartsTheCallStateListener checks that PhoneCallReceiver registers a listener named
 * CallStateListener with TelephonyManager, then moves the call state through ringing, off-hook and
 * idle.
 */
package com.norvenia.driver.receiver;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CallReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void callsReachTheirHooks() {
        // Only this broadcast and the outgoing one carry a number. The same Recording receives
        // every broadcast, and the later hooks still name 13900000000, so the number is carried
        // over from the ringing broadcast.
        Intent ringing = state(TelephonyManager.EXTRA_STATE_RINGING).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "13900000000");
        List<String> receivers = new ArrayList<>();
        // Lists the manifest-registered receivers whose filters match the ringing intent.
        for (BroadcastReceiver r : shadowOf(app).getReceiversForIntent(ringing)) {
            receivers.add(r.getClass().getName());
        }
        assertTrue(receivers.contains(CallReceiver.class.getName()));
        assertTrue(receivers.contains(com.norvenia.driver.controller.receiver.PhoneCallReceiver.class.getName()));

        Recording calls = new Recording();
        calls.onReceive(app, ringing);
        // Ringing then off-hook gives answered, and off-hook then idle gives ended. The second
        // ringing goes straight to idle, which gives missed instead.
        calls.onReceive(app, state(TelephonyManager.EXTRA_STATE_OFFHOOK));
        calls.onReceive(app, state(TelephonyManager.EXTRA_STATE_IDLE));
        calls.onReceive(app, ringing);
        calls.onReceive(app, state(TelephonyManager.EXTRA_STATE_IDLE));
        // The outgoing-call broadcast, followed by off-hook and idle, yields the outgoing pair for
        // 4001234567.
        calls.onReceive(app, new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "4001234567"));
        calls.onReceive(app, state(TelephonyManager.EXTRA_STATE_OFFHOOK));
        calls.onReceive(app, state(TelephonyManager.EXTRA_STATE_IDLE));
        assertEquals(Arrays.asList("received 13900000000", "answered 13900000000", "ended 13900000000",
                "received 13900000000", "missed 13900000000", "outgoing 4001234567", "outgoing ended 4001234567"), calls.hooks);
    }

    @Test
    public void phoneStateStartsTheCallStateListener() {
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        new com.norvenia.driver.controller.receiver.PhoneCallReceiver().onReceive(app, state(TelephonyManager.EXTRA_STATE_RINGING));
        PhoneStateListener listener = shadowOf(tm).getListener();
        assertEquals("CallStateListener", listener.getClass().getSimpleName());
        // Nothing is asserted after this. The steps pass as long as the listener handles each
        // transition without throwing.
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, "13900000000");
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "13900000000");
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE, "13900000000");
    }

    private static Intent state(String state) {
        return new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state);
    }

    /**
     * Each override calls super first, so the base behaviour still runs, then logs the hook name
     * and number in the order the calls arrive.
     */
    static final class Recording extends CallReceiver {
        final List<String> hooks = new ArrayList<>();

        @Override
        protected void onIncomingCallReceived(Context context, String number, Date start) {
            super.onIncomingCallReceived(context, number, start);
            hooks.add("received " + number);
        }

        @Override
        protected void onIncomingCallAnswered(Context context, String number, Date start) {
            super.onIncomingCallAnswered(context, number, start);
            hooks.add("answered " + number);
        }

        @Override
        protected void onIncomingCallEnded(Context context, String number, Date start, Date end) {
            super.onIncomingCallEnded(context, number, start, end);
            hooks.add("ended " + number);
        }

        @Override
        protected void onMissedCall(Context context, String number, Date start) {
            super.onMissedCall(context, number, start);
            hooks.add("missed " + number);
        }

        @Override
        protected void onOutgoingCallStarted(Context context, String number, Date start) {
            super.onOutgoingCallStarted(context, number, start);
            hooks.add("outgoing " + number);
        }

        @Override
        protected void onOutgoingCallEnded(Context context, String number, Date start, Date end) {
            super.onOutgoingCallEnded(context, number, start, end);
            hooks.add("outgoing ended " + number);
        }
    }
}
