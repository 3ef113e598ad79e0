/*
 * Forwards each message to the EventHandler of the EventType whose ordinal equals msg.what.
 */
package app.event;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class EventDispatcher extends Handler {

    public EventDispatcher(Looper looper) {
        super(looper);
    }

    @Override
    public void dispatchMessage(Message msg) {
        handleMessage(msg);
    }

    @Override
    public void handleMessage(Message msg) {

        if (msg.what > EventType.values().length - 1) return;
        try {
            EventType.values()[msg.what].handler.handleMessage(msg);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
