// Stand-in for the JMessage SDK's JMessageClient: no IM service can be had, so the account lives on
// the device. login signs in any non-empty user name and password (status 0) and remembers the user
// for getMyInfo; group conversations are held in memory, one per group asked for while signed in.
// Callbacks arrive on the main looper. The app key is the manifest's JPUSH_APPKEY meta-data.
package cn.jpush.im.android.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JMessageClient {
    /** stand-in status: init was not called */
    static final int ERROR_NOT_INITIALIZED = 871300;
    /** stand-in status: user name or password empty */
    static final int ERROR_INVALID_PARAMS = 871301;

    private static Handler mainHandler;
    private static String appKey = "";
    private static boolean debugMode;
    private static int notificationFlag;
    private static UserInfo myInfo;
    private static final Map<Long, Conversation> GROUP_CONVERSATIONS = new LinkedHashMap<>();

    private JMessageClient() {
    }

    public static synchronized void init(Context context, boolean msgRoaming) {
        mainHandler = new Handler(Looper.getMainLooper());
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.getString("JPUSH_APPKEY") != null) {
                appKey = info.metaData.getString("JPUSH_APPKEY");
            }
        } catch (PackageManager.NameNotFoundException e) {
            appKey = "";
        }
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void setNotificationFlag(int flag) {
        notificationFlag = flag;
    }

    public static synchronized void login(String userName, String password, BasicCallback callback) {
        if (mainHandler == null) {
            answer(new Handler(Looper.getMainLooper()), callback, ERROR_NOT_INITIALIZED, "sdk not initialized");
            return;
        }
        if (userName == null || userName.isEmpty() || password == null || password.isEmpty()) {
            answer(mainHandler, callback, ERROR_INVALID_PARAMS, "invalid user name or password");
            return;
        }
        if (myInfo == null || !userName.equals(myInfo.getUserName())) {
            GROUP_CONVERSATIONS.clear();
        }
        myInfo = new UserInfo(userName, appKey, null);
        answer(mainHandler, callback, 0, "Success");
    }

    /** null when nobody is signed in */
    public static synchronized UserInfo getMyInfo() {
        return myInfo;
    }

    /** the group's conversation; null when nobody is signed in */
    public static synchronized Conversation getGroupConversation(long groupId) {
        if (myInfo == null) {
            return null;
        }
        Conversation conversation = GROUP_CONVERSATIONS.get(groupId);
        if (conversation == null) {
            conversation = new Conversation(groupId, String.valueOf(groupId));
            GROUP_CONVERSATIONS.put(groupId, conversation);
        }
        return conversation;
    }

    /** the conversations opened so far, oldest first */
    public static synchronized List<Conversation> getConversationList() {
        return new ArrayList<>(GROUP_CONVERSATIONS.values());
    }

    private static void answer(Handler handler, BasicCallback callback, int status, String message) {
        if (callback != null) {
            handler.post(new LoginAnswer(callback, status, message));
        }
    }
}
