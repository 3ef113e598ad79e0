// Stand-in helper for the iFlytek speech SDK: an utterance ended (error is null when it was spoken
// to its end); the synthesizer stops counting it as speaking before the listener hears it.
package com.iflytek.cloud;

final class SpeechEnd implements Runnable {
    final SpeechSynthesizer synthesizer;
    final String utteranceId;
    final SpeechError error;

    SpeechEnd(SpeechSynthesizer synthesizer, String utteranceId, SpeechError error) {
        this.synthesizer = synthesizer;
        this.utteranceId = utteranceId;
        this.error = error;
    }

    @Override
    public void run() {
        SynthesizerListener listener = synthesizer.utterances.remove(utteranceId);
        if (listener != null) {
            listener.onCompleted(error);
        }
    }
}
