/*
 * Handles the JMessage login result; any status other than 0 is ignored. On 0 it passes the stored
 * password to D.c, and the current user's avatar path (or null without an avatar file) to D.b. It
 * then creates and saves a UserRecord for the user name and app key when none is found.
 */
package app.util;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import im.chat.db.UserRecord;

import java.io.File;

final class LoginCallback extends BasicCallback {

    final String token;

    LoginCallback(String token) {
        this.token = token;
    }

    @Override
    public void gotResult(int status, String desc) {
        if (status == 0) {
            jiguang.chat.utils.D.c(token);
            UserInfo muinfo = JMessageClient.getMyInfo();
            File headFile = muinfo.getAvatarFile();
            if (headFile != null) {
                jiguang.chat.utils.D.b(headFile.getAbsolutePath());
            } else {
                jiguang.chat.utils.D.b(null);
            }
            String un = muinfo.getUserName();
            String appkey = muinfo.getAppKey();
            UserRecord user = UserRecord.find(un, appkey);
            if (user == null) {
                user = new UserRecord(un, appkey);
                user.save();
            }
        }
    }
}
