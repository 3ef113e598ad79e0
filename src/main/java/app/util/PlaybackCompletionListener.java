/*
 * Runs when a MediaPlayer clip finishes. It releases the player, clears VoicePlayer.player and
 * starts the next queued item: a resource through playResource or text through the synthesizer.
 * Empty queued text is popped without starting anything.
 */
package app.util;

import android.media.MediaPlayer;
import android.text.TextUtils;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    final VoicePlayer owner;

    PlaybackCompletionListener(VoicePlayer owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
        owner.player = null;
        if (owner.queue != null && !owner.queue.isEmpty()) {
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
    }

}
