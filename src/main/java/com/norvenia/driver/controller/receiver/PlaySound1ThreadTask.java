/*
 * Runnable that PushMessageReceiver starts on a new thread for action 1100003 when no call is
 * active; it plays the sound1 raw audio through the VoicePlayer for its context.
 */
package com.norvenia.driver.controller.receiver;

import android.content.Context;

import app.util.VoicePlayer;

import com.norvenia.driver.R;

class PlaySound1ThreadTask implements Runnable {
    final PushMessageReceiver receiver;
    final Context context;

    PlaySound1ThreadTask(PushMessageReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void run() {
        VoicePlayer.getInstance(this.context).playAudioRes(R.raw.sound1);
    }
}
