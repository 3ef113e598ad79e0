// Stand-in for the iFlytek speech SDK's SpeechSynthesizer: the text is handed on to the platform
// android.speech.tts.TextToSpeech (Chinese), and the engine's progress is reported to the
// SynthesizerListener on the main looper (begin, progress, completed with or without an error).
// createSynthesizer makes one engine and returns it to every later call.
// The InitListener hears ErrorCode.SUCCESS once the platform engine has started; text given before
// that is spoken as soon as it has. Parameters "speed", "pitch" (0-100, 50 = normal) and "volume"
// (0-100) are applied; the others (voice, engine type, audio path) are kept.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SpeechSynthesizer {
    private static SpeechSynthesizer synthesizer;
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    final InitListener initListener;
    private final TextToSpeech tts;
    private final Map<String, String> params = new HashMap<>();
    /** the listener of each utterance still in flight, by utterance id */
    final Map<String, SynthesizerListener> utterances = new HashMap<>();
    private final Map<String, Integer> textLengths = new HashMap<>();
    private int nextUtterance;
    private boolean ready;
    private String pendingText;
    private SynthesizerListener pendingListener;

    private SpeechSynthesizer(Context context, InitListener initListener) {
        this.initListener = initListener;
        this.tts = new TextToSpeech(context.getApplicationContext(), new TtsEngineInit(this));
        this.tts.setOnUtteranceProgressListener(new TtsUtteranceProgress(this));
    }

    public static synchronized SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        if (synthesizer == null) {
            synthesizer = new SpeechSynthesizer(context, listener);
        }
        return synthesizer;
    }

    /** called on the main looper once the platform engine reports its start */
    final void onEngineInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            tts.setLanguage(Locale.CHINA);
            ready = true;
            applyRates();
        }
        if (initListener != null) {
            initListener.onInit(status == TextToSpeech.SUCCESS ? ErrorCode.SUCCESS : ErrorCode.ERROR_ENGINE_INIT_FAIL);
        }
        if (pendingText != null) {
            String text = pendingText;
            SynthesizerListener listener = pendingListener;
            pendingText = null;
            pendingListener = null;
            if (ready) {
                speakNow(text, listener);
            } else if (listener != null) {
                listener.onCompleted(new SpeechError(ErrorCode.ERROR_ENGINE_INIT_FAIL, "语音引擎初始化失败"));
            }
        }
    }

    public boolean setParameter(String key, String value) {
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        if (ready) {
            applyRates();
        }
        return true;
    }

    private void applyRates() {
        tts.setSpeechRate(level("speed", 50) / 50f);
        tts.setPitch(level("pitch", 50) / 50f);
    }

    /** a 0-100 parameter (the default when absent or unreadable) */
    private int level(String key, int fallback) {
        try {
            int value = Integer.parseInt(params.get(key));
            return Math.max(1, Math.min(100, value));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** stops what is being spoken and speaks text */
    public int startSpeaking(String text, SynthesizerListener listener) {
        if (!ready) {
            pendingText = text;
            pendingListener = listener;
            return ErrorCode.SUCCESS;
        }
        return speakNow(text, listener);
    }

    private int speakNow(String text, SynthesizerListener listener) {
        utterances.clear();
        textLengths.clear();
        String id = "utterance" + (++nextUtterance);
        textLengths.put(id, text == null ? 0 : text.length());
        if (listener != null) {
            utterances.put(id, listener);
        }
        Bundle bundle = new Bundle();
        bundle.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, level("volume", 100) / 100f);
        int result = tts.speak(text, TextToSpeech.QUEUE_FLUSH, bundle, id);
        if (result != TextToSpeech.SUCCESS) {
            utterances.remove(id);
            if (listener != null) {
                mainHandler.post(new SpeechCompletion(listener, new SpeechError(ErrorCode.ERROR_SPEAK_FAIL, "语音合成失败")));
            }
            return ErrorCode.ERROR_SPEAK_FAIL;
        }
        return ErrorCode.SUCCESS;
    }

    /** how much of an utterance's text lies before end, in percent */
    final int percentSpoken(String utteranceId, int end) {
        Integer length = textLengths.get(utteranceId);
        return length == null || length == 0 ? 100 : Math.min(100, end * 100 / length);
    }

    public void stopSpeaking() {
        pendingText = null;
        pendingListener = null;
        utterances.clear();
        textLengths.clear();
        tts.stop();
    }

    /** true from startSpeaking until the utterance is done (or stopped) */
    public boolean isSpeaking() {
        return pendingText != null || !utterances.isEmpty();
    }
}
