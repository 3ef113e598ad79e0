/*
 * Stores and reads one integer location-cache option under key_cache_location in the app_prefs
 * file, and CacheLocationMapper turns that option into a setting ID.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * @description 定位文件缓存选项存储与读取
 */
public class CacheLocationPrefs {

    /**
     * 存储文件
     */
    private static final String PREFS_NAME = "app_prefs";
    private static final String KEY_CACHE_LOCATION = "key_cache_location";
    private SharedPreferences prefs;

    public CacheLocationPrefs(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存定位文件缓存选项
     */
    public void setCacheLocation(int location) {
        Editor editor = prefs.edit();
        editor.putInt(KEY_CACHE_LOCATION, location);
        // commit writes the value before returning.
        editor.commit();
    }

    /**
     * 读取定位文件缓存选项
     */
    public int getCacheLocation() {
        // Returns 0 when unset, which the mapper treats the same as a saved 0.
        return prefs.getInt(KEY_CACHE_LOCATION, 0);
    }
}
