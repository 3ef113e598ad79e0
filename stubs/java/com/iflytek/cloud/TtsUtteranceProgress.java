// Stand-in helper for the iFlytek speech SDK: turns the platform engine's utterance progress into
// SynthesizerListener calls on the main looper.
package com.iflytek.cloud;

import android.speech.tts.UtteranceProgressListener;

/**
 * The iFlytek SDK also calls onBufferProgress as it synthesizes, but this stub passes on only
 * begin, spoken progress and completion.
 */
final class TtsUtteranceProgress extends UtteranceProgressListener {
    final SpeechSynthesizer synthesizer;

    TtsUtteranceProgress(SpeechSynthesizer synthesizer) {
        this.synthesizer = synthesizer;
    }

    @Override
    public void onStart(String utteranceId) {
        synthesizer.mainHandler.post(new SpeechBegin(synthesizer, utteranceId));
    }

    @Override
    public void onDone(String utteranceId) {
        synthesizer.mainHandler.post(new SpeechEnd(synthesizer, utteranceId, null));
    }

    @Override
    public void onError(String utteranceId) {
        onError(utteranceId, ErrorCode.ERROR_SPEAK_FAIL);
    }

    @Override
    public void onError(String utteranceId, int errorCode) {
        synthesizer.mainHandler.post(new SpeechEnd(synthesizer, utteranceId,
                new SpeechError(ErrorCode.ERROR_SPEAK_FAIL, "语音合成失败:" + errorCode)));
    }

    @Override
    public void onRangeStart(String utteranceId, int start, int end, int frame) {
        synthesizer.mainHandler.post(new SpeechProgress(synthesizer, utteranceId, start, end));
    }
}
