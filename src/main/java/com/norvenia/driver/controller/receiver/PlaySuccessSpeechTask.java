/*
 * Runnable started on its own thread by PushNotification.speak. It first plays the sfx_success
 * sound, then has VoicePlayer speak the given text together with the notification's push info.
 */
package com.norvenia.driver.controller.receiver;

import app.util.VoicePlayer;

import com.norvenia.driver.R;

class PlaySuccessSpeechTask implements Runnable {
    final PushNotification notification;
    final String text;

    PlaySuccessSpeechTask(PushNotification notification, String string) {
        this.notification = notification;
        this.text = string;
    }

    @Override
    public void run() {
        VoicePlayer.getInstance(this.notification.context).playAudioRes(R.raw.sfx_success);
        VoicePlayer.getInstance(this.notification.context).speakPush(this.text, this.notification.pushInfo);
    }
}
