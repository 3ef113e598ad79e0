/*
 * Runnable started by showNotification when speech is not immediate. It has VoicePlayer speak the
 * notification's speech text with its push info, and plays no success sound first.
 */
package com.norvenia.driver.controller.receiver;

import app.util.VoicePlayer;

class ShowNotificationTask implements Runnable {
    final PushNotification notification;

    ShowNotificationTask(PushNotification notification) {
        this.notification = notification;
    }

    @Override
    public void run() {
        VoicePlayer.getInstance(this.notification.context).speakPush(this.notification.getSpeechText(), this.notification.pushInfo);
    }
}
