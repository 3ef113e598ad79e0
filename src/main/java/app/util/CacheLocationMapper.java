/*
 * Translates the location-cache option stored by CacheLocationPrefs into a setting ID. 0 gives
 * 200, 1 gives 100 and 2 gives 300, and any other value falls back to 200.
 */
package app.util;

import android.content.Context;

/**
 * @description 定位缓存数与具体定位缓存设置ID对应
 */
public class CacheLocationMapper {

    public static int getCacheLocationCode(Context context) {
        CacheLocationPrefs prefs = new CacheLocationPrefs(context);
        int code = prefs.getCacheLocation();
        switch (code) {
            case 0:
                return 200;
            case 1:
                return 100;
            case 2:
                return 300;
            default:
                return 200;
        }
    }

}
