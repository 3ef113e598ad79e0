// Stand-in for the Aliyun push SDK's CloudPushService: the push channel cannot be had, so the
// registration lives on the device. register gives the device a lasting id and answers with it;
// the account, aliases and tags bound to the device are kept in its preferences. Every answer
// comes on the main looper; calls before register fail with NOT_REGISTERED.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class CloudPushService {
    public static final int DEVICE_TARGET = 1;
    public static final int ACCOUNT_TARGET = 2;
    public static final int ALIAS_TARGET = 3;

    private static final String PREFS = "cloud_push_stand_in";
    private static final String KEY_DEVICE_ID = "deviceId";
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_ALIASES = "aliases";
    private static final String KEY_TAGS = "tags.";

    private final SharedPreferences prefs;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean registered;

    CloudPushService(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void register(Context context, CommonCallback callback) {
        String deviceId = prefs.getString(KEY_DEVICE_ID, null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_DEVICE_ID, deviceId).apply();
        }
        registered = true;
        answer(callback, deviceId);
    }

    /** null before the first register */
    public String getDeviceId() {
        return prefs.getString(KEY_DEVICE_ID, null);
    }

    public void bindAccount(String account, CommonCallback callback) {
        if (checkRegistered(callback) && checkGiven(account, "account", callback)) {
            prefs.edit().putString(KEY_ACCOUNT, account).apply();
            answer(callback, account);
        }
    }

    public void unbindAccount(CommonCallback callback) {
        if (checkRegistered(callback)) {
            prefs.edit().remove(KEY_ACCOUNT).apply();
            answer(callback, "");
        }
    }

    public void addAlias(String alias, CommonCallback callback) {
        if (checkRegistered(callback) && checkGiven(alias, "alias", callback)) {
            Set<String> aliases = new HashSet<>(prefs.getStringSet(KEY_ALIASES, new HashSet<String>()));
            aliases.add(alias);
            prefs.edit().putStringSet(KEY_ALIASES, aliases).apply();
            answer(callback, alias);
        }
    }

    /** a null alias removes them all */
    public void removeAlias(String alias, CommonCallback callback) {
        if (checkRegistered(callback)) {
            Set<String> aliases = new HashSet<>(prefs.getStringSet(KEY_ALIASES, new HashSet<String>()));
            if (alias == null) {
                aliases.clear();
            } else {
                aliases.remove(alias);
            }
            prefs.edit().putStringSet(KEY_ALIASES, aliases).apply();
            answer(callback, alias == null ? "" : alias);
        }
    }

    /** target: DEVICE_TARGET, ACCOUNT_TARGET or ALIAS_TARGET (then alias names the alias) */
    public void bindTag(int target, String[] tags, String alias, CommonCallback callback) {
        if (checkRegistered(callback) && checkGiven(tags == null || tags.length == 0 ? null : tags[0], "tags", callback)) {
            Set<String> bound = new HashSet<>(prefs.getStringSet(tagKey(target, alias), new HashSet<String>()));
            bound.addAll(Arrays.asList(tags));
            prefs.edit().putStringSet(tagKey(target, alias), bound).apply();
            answer(callback, join(bound));
        }
    }

    public void unbindTag(int target, String[] tags, String alias, CommonCallback callback) {
        if (checkRegistered(callback) && checkGiven(tags == null || tags.length == 0 ? null : tags[0], "tags", callback)) {
            Set<String> bound = new HashSet<>(prefs.getStringSet(tagKey(target, alias), new HashSet<String>()));
            bound.removeAll(Arrays.asList(tags));
            prefs.edit().putStringSet(tagKey(target, alias), bound).apply();
            answer(callback, join(bound));
        }
    }

    private static String tagKey(int target, String alias) {
        return KEY_TAGS + target + (target == ALIAS_TARGET ? "." + alias : "");
    }

    private static String join(Set<String> values) {
        StringBuilder sb = new StringBuilder();
        for (String value : values) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(value);
        }
        return sb.toString();
    }

    private boolean checkRegistered(CommonCallback callback) {
        if (!registered) {
            fail(callback, "NOT_REGISTERED", "register first");
        }
        return registered;
    }

    private boolean checkGiven(String value, String name, CommonCallback callback) {
        if (value == null || value.isEmpty()) {
            fail(callback, "INVALID_PARAMS", name + " is empty");
            return false;
        }
        return true;
    }

    private void answer(CommonCallback callback, String response) {
        if (callback != null) {
            mainHandler.post(new PushCallbackAnswer(callback, true, response, null));
        }
    }

    private void fail(CommonCallback callback, String code, String message) {
        if (callback != null) {
            mainHandler.post(new PushCallbackAnswer(callback, false, code, message));
        }
    }
}
