/*
 * Receives synthesizer callbacks for VoicePlayer. When a phrase completes, it uploads any error
 * through Reporter and then starts the next queued item, a resource through playResource or text
 * through the synthesizer. The buffer, begin, progress and resume callbacks each call stopAll.
 * That halts speech and clears the queue only while DeviceUtils reports a call.
 */
package app.util;

import android.os.Bundle;
import android.text.TextUtils;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;

class TtsSynthListener implements SynthesizerListener {

    final VoicePlayer owner;

    TtsSynthListener(VoicePlayer owner) {
        this.owner = owner;
    }

    @Override
    public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
        owner.stopAll();
    }

    @Override
    public void onCompleted(SpeechError error) {
        if (error != null) {
            AppLog.debug(VoicePlayer.TAG, "voiceErrCode:" + error.getErrorCode() + " " + error.getErrorDescription());
            Reporter reponer = new Reporter(owner.context);
            reponer.upload(1001, "voiceErrCode:" + error.getErrorCode() + ",voiceErrDesc:" + error.getErrorDescription());
        }

        // With nothing queued the chain stops here, and output resumes only on the next speak or
        // playAudioRes call.
        if (owner.queue.isEmpty()) {
            return;
        }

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

    @Override
    public void onSpeakBegin() {
        owner.stopAll();
    }

    @Override
    public void onSpeakProgress(int percent, int beginPos, int endPos) {
        owner.stopAll();
    }

    @Override
    public void onSpeakResumed() {
        owner.stopAll();
    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
    }

    @Override
    public void onSpeakPaused() {
    }

}
