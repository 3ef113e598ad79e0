/*
 * Runnable that plays the sound2 raw audio through the VoicePlayer obtained for its stored
 * context; it keeps a JPush2Receiver reference alongside that context.
 */
package com.norvenia.driver.controller.receiver;

import android.content.Context;

import app.util.VoicePlayer;

import com.norvenia.driver.R;

class PlaySound2Task implements Runnable {
    final JPush2Receiver receiver;
    final Context context;

    PlaySound2Task(JPush2Receiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void run() {
        VoicePlayer.getInstance(this.context).playAudioRes(R.raw.sound2);
    }
}
