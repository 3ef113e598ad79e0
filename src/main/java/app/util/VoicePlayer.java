/*
 * Routes voice output: text goes to the iFlytek synthesizer and raw resources to a MediaPlayer.
 * One queue of PendingSpeech holds text that arrives while speech runs, and clips that arrive
 * while either is busy. The listener classes pop the next item when speech or a clip ends, so the
 * queue drains one item at a time. It is a lazily created singleton whose context is replaced on
 * each getInstance call, and every public entry point returns early during a phone call.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.norvenia.driver.bean.PushInfo;
import com.norvenia.driver.utilsnew.DeviceUtils;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;

import java.util.LinkedList;

public class VoicePlayer {

    static final String TAG = "Q";

    Context context;

    SpeechSynthesizer synthesizer;

    MediaPlayer player;

    /**
     * Shared with the listener classes: producers add at the tail and listeners pop from the head,
     * giving first-in first-out order.
     */
    LinkedList<PendingSpeech> queue = new LinkedList<>();

    /**
     * Set true only by TtsInitListener after a successful init; until then each speak call re-runs
     * initSynthesizer.
     */
    boolean initialized = false;

    SynthesizerListener speakListener = new TtsSynthListener(this);

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization prevents a second one.
     */
    private static class InstanceHolder {
        private static final VoicePlayer INSTANCE = new VoicePlayer();
    }

    private VoicePlayer() {
    }

    private VoicePlayer setContext(Context c) {
        this.context = c;
        return this;
    }

    /**
     * Reads the IFLYTEK_APPKEY meta-data and passes "appid=<key>" to SpeechUtility before creating
     * the synthesizer. The init result arrives later in TtsInitListener, so synthesizer can exist
     * before it is configured.
     */
    private synchronized void initSynthesizer() {
        if (initialized) {
            return;
        }

        //应用程序包信息
        ApplicationInfo appInfo = null;
        try {
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        StringBuffer param = new StringBuffer();
        param.append("appid");
        param.append("=");
        param.append(appInfo.metaData.getString("IFLYTEK_APPKEY"));
        SpeechUtility.createUtility(VoicePlayer.this.context, param.toString());
        synthesizer = SpeechSynthesizer.createSynthesizer(VoicePlayer.this.context, new TtsInitListener(this));
    }

    /**
     * Creates a fresh MediaPlayer and replaces player; both listeners release it and null the
     * field when it ends, then continue with the queue.
     */
    synchronized void playResource(int id) {
        player = MediaPlayer.create(context, id);
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setLooping(false);
        player.setOnCompletionListener(new PlaybackCompletionListener(this));
        player.setOnErrorListener(new PlaybackErrorListener(this));
        player.start();
    }

    /**
     * Each call swaps in the given context, so the latest caller's context serves later playback,
     * call checks and Reporter uploads.
     */
    public static final VoicePlayer getInstance(Context c) {
        return InstanceHolder.INSTANCE.setContext(c);
    }

    public synchronized void speak(String content) {

        if (DeviceUtils.isInCall(context)) {
            return;
        }

        initSynthesizer();

        // Empty text is dropped after initialization is attempted, so it never enters the queue.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        //合成器不可用或正在播报时先排队
        if (synthesizer == null || synthesizer.isSpeaking()) {
            queue.addLast(new PendingSpeech(PendingSpeech.TYPE_SPEAK, content, 0));
        } else {
            synthesizer.startSpeaking(content, speakListener);
        }
    }

    /**
     * The synthesizer listeners call this on every progress event, so speech is cut and the queue
     * emptied as soon as a call starts; outside a call it does nothing.
     */
    final void stopAll() {
        if (DeviceUtils.isInCall(context)) {
            synthesizer.stopSpeaking();
            queue.clear();
        }
    }


    public synchronized void playAudioRes(int id) {

        if (DeviceUtils.isInCall(context)) {
            return;
        }

        if (id == 0) {
            return;
        }

        boolean playing = false;
        try {
            playing = player.isPlaying();
        } catch (Exception e) {
            // player 为空或已释放时视为未播放
        }

        // A clip waits if speech is running or another clip is playing. For example, a clip
        // requested mid-sentence starts when TtsSynthListener.onCompleted pops it.
        if ((synthesizer != null && synthesizer.isSpeaking())
                || (player != null && playing)) {
            queue.addLast(new PendingSpeech(PendingSpeech.TYPE_PLAY, null, id));
        } else {
            playResource(id);
        }
    }

    /**
     * Delegates to speak after the same call check; speak repeats both the check and
     * initSynthesizer.
     */
    public void speakPush(String message, PushInfo pushInfo) {
        if (DeviceUtils.isInCall(context)) {
            return;
        }
        initSynthesizer();
        speak(message);
    }

    /**
     * 待执行的语音播放
     */
    class PendingSpeech {

        /**
         * Tags read by the listeners' switch: TYPE_SPEAK items carry text with resId 0, and
         * TYPE_PLAY items carry a resource id with null text.
         */
        public static final int TYPE_SPEAK = 0;

        public static final int TYPE_PLAY = 1;

        private int type;
        private String text;
        int resId;

        public PendingSpeech(int type, String text, int resId) {
            this.type = type;
            this.text = text;
            this.resId = resId;
        }

        public int getType() {
            return type;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getResId() {
            return resId;
        }

        public void setResId(int resId) {
            this.resId = resId;
        }
    }

}
