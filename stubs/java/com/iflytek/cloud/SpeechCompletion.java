// Stand-in helper for the iFlytek speech SDK: reports an utterance that could not be started.
package com.iflytek.cloud;

final class SpeechCompletion implements Runnable {
    final SynthesizerListener listener;
    final SpeechError error;

    SpeechCompletion(SynthesizerListener listener, SpeechError error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        listener.onCompleted(error);
    }
}
