/*
 * Runs when a MediaPlayer fails. It releases the player, clears VoicePlayer.player and, like the
 * completion listener, starts the next queued resource or text. Returning true marks the error
 * handled, so MediaPlayer does not also call the completion listener.
 */
package app.util;

import android.media.MediaPlayer;
import android.text.TextUtils;

class PlaybackErrorListener implements MediaPlayer.OnErrorListener {

    final VoicePlayer owner;

    PlaybackErrorListener(VoicePlayer owner) {
        this.owner = owner;
    }

    @Override
    public boolean onError(MediaPlayer mp, int arg1, int arg2) {
        mp.release();
        owner.player = null;
        if (!owner.queue.isEmpty()) {
            VoicePlayer.PendingSpeech head = owner.queue.pop();
            switch (head.getType()) {
                case VoicePlayer.PendingSpeech.TYPE_PLAY: {
                    owner.playResource(head.resId);
                    break;
                }
                case VoicePlayer.PendingSpeech.TYPE_SPEAK: {
                    if (!TextUtils.isEmpty(head.getText())) {
                        owner.synthesizer.startSpeaking(head.getText(), owner.speakListener);
                    }
                    break;
                }
            }
        }
        return true;
    }

}
