// Stand-in for the chat module's preference store (obfuscated name kept): a(context, name) opens
// the preferences file; b keeps the cached avatar path (null clears it), c the user's password.
package jiguang.chat.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class D {
    private static final String KEY_AVATAR_PATH = "cachedAvatarPath";
    private static final String KEY_PASSWORD = "cachedPassword";

    private static SharedPreferences prefs;

    private D() {
    }

    public static synchronized void a(Context context, String name) {
        prefs = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static synchronized void b(String avatarPath) {
        if (prefs != null) {
            prefs.edit().putString(KEY_AVATAR_PATH, avatarPath).apply();
        }
    }

    public static synchronized void c(String password) {
        if (prefs != null) {
            prefs.edit().putString(KEY_PASSWORD, password).apply();
        }
    }
}
