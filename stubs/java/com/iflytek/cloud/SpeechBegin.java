// Stand-in helper for the iFlytek speech SDK: an utterance began.
package com.iflytek.cloud;

final class SpeechBegin implements Runnable {
    final SpeechSynthesizer synthesizer;
    final String utteranceId;

    SpeechBegin(SpeechSynthesizer synthesizer, String utteranceId) {
        this.synthesizer = synthesizer;
        this.utteranceId = utteranceId;
    }

    @Override
    public void run() {
        SynthesizerListener listener = synthesizer.utterances.get(utteranceId);
        if (listener != null) {
            listener.onSpeakBegin();
        }
    }
}
