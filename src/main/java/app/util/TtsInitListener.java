/*
 * Finishes VoicePlayer's synthesizer setup when the engine reports its init code. On success with
 * a synthesizer present, it sets voice, speed 70, the cloud engine and an audio path, marks the
 * owner initialized and sets SDK location and log options. Any other outcome is uploaded through
 * Reporter.
 */
package app.util;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.Setting;

class TtsInitListener implements InitListener {

    final VoicePlayer owner;

    TtsInitListener(VoicePlayer owner) {
        this.owner = owner;
    }

    @Override
    public void onInit(int code) {
        if (code == ErrorCode.SUCCESS && owner.synthesizer != null) {
            //设置发音人
            owner.synthesizer.setParameter("voice_name", "xiaoqi");
            //设置合成语速
            owner.synthesizer.setParameter("speed", "70");
            owner.synthesizer.setParameter("engine_type", "cloud");
            //设置合成音频保存路径
            owner.synthesizer.setParameter("tts_audio_path", "./sdcard/iflytek.pcm");

            // Only this line sets initialized, so after a failed init the next speak call runs
            // initSynthesizer again.
            owner.initialized = true;

            //不开启定位
            Setting.setLocationEnable(false);
            Setting.setLogLevel(Setting.LOG_LEVEL.all);
        } else {
            Reporter reporter = new Reporter(owner.context);
            reporter.upload(1001, "voiceErrCode onInit:" + code);
        }
    }

}
