/*
 * Keeps the push registration, an alias and a tag string, in the private shared-preferences file
 * push_registration. init copies the PUSH_TAG config value into the stored tags when it is not
 * blank, then logs both values. setAlias stores the alias or, for a blank value, removes it.
 * deleteAlias and clearTags each remove one key. Every write goes through prefs and is committed
 * with apply, so it is saved asynchronously.
 */
package app.push;

import android.content.Context;
import android.content.SharedPreferences;

import app.config.ConfigKey;
import app.config.ConfigUtils;
import app.util.AppLog;
import app.util.StringUtils;

/**
 * 推送注册信息：别名（司机）和标签（登录时服务器给出的 PUSH_TAG）。
 * No push SDK is on the class path, so the registration is kept here, where the receivers and the
 * logout flow read and clear it.
 */
public class PushManager {
    private static final String TAG = "PushManager";
    private static final String PREFS_NAME = "push_registration";
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_TAGS = "tags";

    private PushManager() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 启动时注册：已登录时带上保存的标签
     */
    public static void init(Context context) {
        String tag = ConfigUtils.getConfig(context, ConfigKey.PUSH_TAG);
        // A blank config tag leaves any earlier stored tags in place; in this class only clearTags
        // removes them.
        if (!StringUtils.isEmpty(tag)) {
            prefs(context).edit().putString(KEY_TAGS, tag).apply();
        }
        AppLog.debug(TAG, "init alias=" + prefs(context).getString(KEY_ALIAS, "") + " tags=" + tag);
    }

    /**
     * 设置别名，空串为清除
     */
    public static void setAlias(Context context, String alias) {
        // isEmpty trims first, so an alias of only spaces removes the stored alias instead of
        // saving it.
        if (StringUtils.isEmpty(alias)) {
            deleteAlias(context);
        } else {
            prefs(context).edit().putString(KEY_ALIAS, alias).apply();
        }
    }

    public static void deleteAlias(Context context) {
        prefs(context).edit().remove(KEY_ALIAS).apply();
    }

    public static void clearTags(Context context) {
        prefs(context).edit().remove(KEY_TAGS).apply();
    }
}
