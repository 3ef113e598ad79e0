// Stand-in helper for the iFlytek speech SDK: the engine reached a range of the text.
package com.iflytek.cloud;

final class SpeechProgress implements Runnable {
    final SpeechSynthesizer synthesizer;
    final String utteranceId;
    final int start;
    final int end;

    SpeechProgress(SpeechSynthesizer synthesizer, String utteranceId, int start, int end) {
        this.synthesizer = synthesizer;
        this.utteranceId = utteranceId;
        this.start = start;
        this.end = end;
    }

    @Override
    public void run() {
        SynthesizerListener listener = synthesizer.utterances.get(utteranceId);
        if (listener != null) {
            listener.onSpeakProgress(synthesizer.percentSpoken(utteranceId, end), start, end);
        }
    }
}
