/*
 * Runnable, started on its own thread by AvailableOrderPushHandler, that plays a success sound
 * through the handler's VoicePlayer, then a second sound chosen by the bean's isd: sound3 when isd
 * is 1, newnotification otherwise.
 */
package com.norvenia.driver.controller.receiver;

import app.util.VoicePlayer;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.OrderInfoPushBean;

class PlaySoundTask implements Runnable {
    final AvailableOrderPushHandler pushHandler;
    final OrderInfoPushBean bean;

    PlaySoundTask(AvailableOrderPushHandler pushHandler, OrderInfoPushBean bean) {
        this.pushHandler = pushHandler;
        this.bean = bean;
    }

    @Override
    public void run() {
        VoicePlayer.getInstance(pushHandler.context).playAudioRes(R.raw.sfx_success);
        if (bean.getIsd() == 1) {
            VoicePlayer.getInstance(pushHandler.context).playAudioRes(R.raw.sound3);
        } else {
            VoicePlayer.getInstance(pushHandler.context).playAudioRes(R.raw.newnotification);
        }
    }
}
