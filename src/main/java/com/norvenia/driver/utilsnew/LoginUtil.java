/*
 * Login state is derived only from the stored TOKEN config value: non-empty means logged in, so
 * clearing it makes this report logged out.
 */
package com.norvenia.driver.utilsnew;

import android.content.Context;

import app.config.ConfigKey;
import app.config.ConfigUtils;
import app.util.StringUtils;

/**
 * 登录状态
 */
public class LoginUtil {

    private LoginUtil() {
    }

    /**
     * 保存有会话 token 即为已登录（与启动页的判断相同）
     */
    public static boolean isLoggedIn(Context context) {
        return !StringUtils.isEmpty(ConfigUtils.getConfig(context, ConfigKey.TOKEN));
    }
}
