/*
 * Keeps one app-wide stack of activities that callers push as they open them. Callers can then
 * finish the top one, all of them, or every instance of a class, and the last pushed element
 * counts as the top. The stack is static and is shared through an eagerly created singleton.
 * logout clears the stored token, finishes every activity, marks the user logged out, notifies the
 * analytics SDK and then kills the process.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

import app.config.ConfigKey;
import app.config.ConfigUtils;

import java.util.Iterator;
import java.util.Stack;

/**
 * @description 界面资源管理
 */
public class ActivityStackManager {

    private static ActivityStackManager instance = new ActivityStackManager();
    private Context context;

    private ActivityStackManager() {
    }

    private static java.util.Stack<Activity> activities = new Stack<>();

    public static ActivityStackManager getInstance() {
        return instance;
    }

    public void pushActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Needs a non-empty stack, because Stack.lastElement throws NoSuchElementException when
     * nothing has been pushed.
     */
    public void finishTopActivity() {
        finishActivity(activities.lastElement());
    }

    public void finishAllActivities() {
        int cnt = activities.size();
        for (int i = 0; i < cnt; i++) {
            // Skips null entries and activities that are already finishing, so finish is not
            // called twice on them.
            if (activities.get(i) != null && !activities.get(i).isFinishing())
                activities.get(i).finish();
        }
        activities.clear();
    }

    public Activity getTopActivity() {
        if (activities == null || activities.isEmpty()) {
            return null;
        } else {
            return activities.lastElement();
        }
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
            activity.finish();
        }
    }

    public void finishActivitiesOf(Class<?> activityclass) {
        if (activities == null) {
            return;
        }
        // Removing through the iterator avoids ConcurrentModificationException while walking the
        // stack. Matching is on the exact class, so subclasses are left alone.
        Iterator<Activity> actIt = activities.iterator();
        while (actIt.hasNext()) {
            Activity activity = actIt.next();
            if (activity.getClass().equals(activityclass)) {
                actIt.remove(); // 删除此元素
                activity.finish();
            }
        }
    }

    public boolean hasActivityOf(Class<?> activityClass) {
        for (Activity activity : activities) {
            if (activity.getClass().equals(activityClass)) {
                return true;
            }
        }
        return false;
    }

    public void logout(Context context) {
        this.context = context;
        try {
            ConfigUtils.saveConfig(this.context, ConfigKey.TOKEN, "");
            finishAllActivities();
            ConfigUtils.saveConfig(context, ConfigKey.ISLOGIN, "false");
            // The analytics SDK is notified before the process is killed on the next line.
            com.umeng.analytics.MobclickAgent.onKillProcess(this.context);
            Process.killProcess(Process.myPid());
            System.exit(0);
        } catch (Exception e) {

        }

    }

}
