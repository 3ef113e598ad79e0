/*
 * Broadcast receiver that starts CheckNetStateTask on a new thread only when NetworkUtils reports
 * the network type as wifi; a null type or any other type does nothing.
 */
package com.norvenia.driver.controller.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util.NetworkUtils;

public class CheckNetStateUploadFile extends BroadcastReceiver {

    public CheckNetStateUploadFile() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NetworkUtils.getNetworkType(context) == null) {
            return;
        }
        if ("wifi".equals(NetworkUtils.getNetworkType(context))) {
            new Thread(new CheckNetStateTask(this, context)).start();
        }
    }
}
