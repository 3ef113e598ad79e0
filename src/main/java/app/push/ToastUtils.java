/*
 * Shows short toasts from any thread. Every public overload ends in show, and the two int
 * overloads first turn a string resource into text, skipping a null context. show ignores a null
 * context or an empty message and switches to the application context when there is one. On the
 * main thread it shows the toast directly; on any other thread it posts a ToastRunnable to the
 * main-looper Handler.
 */
package app.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 短提示。The overloads differ only in argument order or in taking a string resource; a call off
 * the main thread is posted to it.
 */
public class ToastUtils {

    /**
     * Built when the class loads and bound to the main looper, so posted runnables run on the UI
     * thread whichever thread posts them.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void showToastMessage(Context context, String message) {
        show(context, message);
    }

    public static void showToastMessage(String message, Context context) {
        show(context, message);
    }

    public static void showToast(String message, Context context) {
        show(context, message);
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }

    /**
     * The null check has to come before getString, which needs the context.
     */
    public static void showToastResource(int resId, Context context) {
        if (context != null) {
            show(context, context.getString(resId));
        }
    }

    public static void showToastResource(String message, Context context) {
        show(context, message);
    }

    public static void showToastResourceMessage(Context context, int resId) {
        if (context != null) {
            show(context, context.getString(resId));
        }
    }

    public static void showToastResourceMessage(Context context, String message) {
        show(context, message);
    }

    private static void show(Context context, final String message) {
        // TextUtils.isEmpty treats only null and "" as empty, so a message of spaces is still
        // shown, unlike with StringUtils.isEmpty.
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        // The toast is made with the application context, so a post from a background thread does
        // not hold on to the caller's activity.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A thread with no looper gets null from myLooper, so it takes the post branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(new ToastRunnable(appContext, message));
        }
    }
}
