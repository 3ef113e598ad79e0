/*
 * Logs into JMessageClient with the stored username prefixed by "d" and, as password, the
 * lowercased StringUtils.md5 of that name; LoginCallback gets the result.
 */
package app.util;

import android.content.Context;

import app.config.ConfigKey;
import app.config.ConfigUtils;

import cn.jpush.im.android.api.JMessageClient;

public class ChatLogin {

    public static void loginChat(Context context) {
        String name = "d" + ConfigUtils.getConfig(context, ConfigKey.USERNAME);
        String pwd = StringUtils.md5(name).toLowerCase();

        JMessageClient.login(name, pwd, new LoginCallback(pwd));
    }

}
