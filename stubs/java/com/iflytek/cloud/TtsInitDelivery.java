// Stand-in helper for the iFlytek speech SDK: the platform engine's start status, handed to the
// synthesizer on the main looper.
package com.iflytek.cloud;

final class TtsInitDelivery implements Runnable {
    final SpeechSynthesizer synthesizer;
    final int status;

    TtsInitDelivery(SpeechSynthesizer synthesizer, int status) {
        this.synthesizer = synthesizer;
        this.status = status;
    }

    @Override
    public void run() {
        synthesizer.onEngineInit(status);
    }
}
