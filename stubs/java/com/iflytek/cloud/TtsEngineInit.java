// Stand-in helper for the iFlytek speech SDK: hears the platform text-to-speech engine start and
// tells the synthesizer on the main looper.
package com.iflytek.cloud;

import android.speech.tts.TextToSpeech;

final class TtsEngineInit implements TextToSpeech.OnInitListener {
    final SpeechSynthesizer synthesizer;

    TtsEngineInit(SpeechSynthesizer synthesizer) {
        this.synthesizer = synthesizer;
    }

    @Override
    public void onInit(int status) {
        synthesizer.mainHandler.post(new TtsInitDelivery(synthesizer, status));
    }
}
