// Stand-in for the JMessage SDK's UserInfo: the signed-in user (name, app key, avatar file if one
// is cached).
package cn.jpush.im.android.api.model;

import java.io.File;

public class UserInfo {
    private final String userName;
    private final String appKey;
    private final File avatarFile;

    public UserInfo(String userName, String appKey, File avatarFile) {
        this.userName = userName;
        this.appKey = appKey;
        this.avatarFile = avatarFile;
    }

    public String getUserName() {
        return userName;
    }

    public String getAppKey() {
        return appKey;
    }

    /** null when the user has no avatar on this device */
    public File getAvatarFile() {
        return avatarFile;
    }
}
