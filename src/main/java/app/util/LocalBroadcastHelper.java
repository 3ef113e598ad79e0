/*
 * Process-wide holder of one LocalBroadcastManager. It is created from the context of the first
 * send or register call and reused afterwards, so later contexts are ignored.
 */
package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

public class LocalBroadcastHelper {

    private volatile static LocalBroadcastHelper instance;
    private LocalBroadcastManager broadcastManager;

    private LocalBroadcastHelper() {
    }

    public final static LocalBroadcastHelper getInstance() {
        if (instance == null) {
            instance = new LocalBroadcastHelper();
        }
        return instance;
    }

    public void sendBroadcast(Context context, Intent intent) {
        if (broadcastManager == null) {
            broadcastManager = LocalBroadcastManager.getInstance(context);
        }
        broadcastManager.sendBroadcast(intent);
    }

    public void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter intentFilter) {
        if (broadcastManager == null) {
            broadcastManager = LocalBroadcastManager.getInstance(context);
        }
        broadcastManager.registerReceiver(receiver, intentFilter);
    }

    /**
     * Needs an earlier sendBroadcast or registerReceiver call, since only those create the
     * manager.
     */
    public void unregisterReceiver(BroadcastReceiver receiver) {
        broadcastManager.unregisterReceiver(receiver);
    }
}
