/*
 * Runnable that plays the new_bad_order raw audio through the VoicePlayer instance obtained for
 * its stored context.
 */
package com.norvenia.driver.controller.receiver;

import android.content.Context;

import app.util.VoicePlayer;

import com.norvenia.driver.R;

final class PlayBadOrderSoundTask implements Runnable {
    final Context context;

    PlayBadOrderSoundTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        VoicePlayer.getInstance(this.context).playAudioRes(R.raw.new_bad_order);
    }
}
