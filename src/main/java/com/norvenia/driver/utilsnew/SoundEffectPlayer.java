/*
 * Process-wide holder of a SoundPool that loads the success sound ahead of use.
 */
package com.norvenia.driver.utilsnew;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.norvenia.driver.R;

/**
 * 短音效播放器：启动时预先载入音效，播放时不再等待解码
 */
public class SoundEffectPlayer {
    private static final SoundEffectPlayer INSTANCE = new SoundEffectPlayer();

    private SoundPool soundPool;
    private int successSoundId;

    private SoundEffectPlayer() {
    }

    public static SoundEffectPlayer getInstance() {
        return INSTANCE;
    }

    /**
     * 载入“成功”提示音，多次调用只载入一次
     */
    public synchronized void loadSound(Context context) {
        // Together with synchronized, this check makes repeated or concurrent calls create only
        // one pool. Contexts passed on later calls are ignored.
        if (soundPool != null) {
            return;
        }
        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        // load returns an id at once while decoding continues in the background. The id is kept in
        // successSoundId.
        successSoundId = soundPool.load(context, R.raw.sfx_success, 1);
    }
}
