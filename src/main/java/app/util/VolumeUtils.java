/*
 * Raises an audio stream, music by default, to its maximum level.
 */
package app.util;

import android.content.Context;
import android.media.AudioManager;

public class VolumeUtils {
    public static void setMusicVolumeMax(Context context) {
        setStreamVolumeMax(context, AudioManager.STREAM_MUSIC);
    }

    public static void setStreamVolumeMax(Context context, int streamType) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int maxMusicVolume = am.getStreamMaxVolume(streamType);
        // Flags 0 means no volume panel is shown and no sound is played for the change.
        am.setStreamVolume(streamType,maxMusicVolume,0);
    }
}
