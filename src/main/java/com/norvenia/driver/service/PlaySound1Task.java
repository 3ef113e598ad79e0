/*
 * Plays the raw sound1 resource through the VoicePlayer singleton with the push handler's context;
 * PushMessageHandler starts it on a new thread.
 */
package com.norvenia.driver.service;

import app.util.VoicePlayer;

import com.norvenia.driver.R;

class PlaySound1Task implements Runnable {
    final PushMessageHandler pushHandler;

    PlaySound1Task(PushMessageHandler pushMessageHandler) {
        this.pushHandler = pushMessageHandler;
    }

    @Override
    public void run() {
        VoicePlayer.getInstance(this.pushHandler.context).playAudioRes(R.raw.sound1);
    }
}
