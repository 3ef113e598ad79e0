/*
 * Permission name strings for receiving push messages, grouped in a nested class; each name sits
 * under the application's own package prefix.
 */
package app.driver.config;

/**
 * Permission constants
 */
public final class PermissionNames {

    // Push notification permissions
    public static final class PushPermissions {
        public static final String miPushReceivePermission = "com.norvenia.driver.permission.MIPUSH_RECEIVE";
        public static final String jpushMessagePermission = "com.norvenia.driver.permission.JPUSH_MESSAGE";
        public static final String c2dMessagePermission = "com.norvenia.driver.permission.C2D_MESSAGE";
    }
}
