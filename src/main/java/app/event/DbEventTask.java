/*
 * Runs EventTask objects on the business event thread: post wraps a task in a DB-type message, and
 * handleMessage executes it, inside an ActiveAndroid transaction when asked, then passes arg and
 * result to onResult.
 */
package app.event;

import android.os.Message;

import com.activeandroid.ActiveAndroid;

public class DbEventTask extends EventHandler {

    @Override
    public void handleMessage(Message msg) {

        EventTask task = (EventTask) msg.obj;
        Object arg = task.getArg();
        Object result;

        if (task.isTransaction()) {
            ActiveAndroid.beginTransaction();
            try {
                // If execute throws, endTransaction still runs without marking success, and
                // onResult is skipped.
                result = task.execute(arg);
                ActiveAndroid.setTransactionSuccessful();
            } finally {
                ActiveAndroid.endTransaction();
            }
        } else {
            result = task.execute(arg);
        }

        task.onResult(arg, result);
    }

    public static void post(EventTask task) {

        Message msg = BusinessEvents.obtainMessage(EventType.DB);
        msg.obj = task;
        msg.sendToTarget();
    }
}
