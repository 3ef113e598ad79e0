/*
 * Owns one background looper thread for business events and hands out Messages whose what is an
 * EventType ordinal and whose target is the shared EventDispatcher, which then routes them by type
 * on that thread.
 */
package app.event;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

public enum BusinessEvents {
    INSTANCE;

    private static final String THREAD_NAME = "business_events";

    public HandlerThread thread;
    public Handler handler;

    BusinessEvents() {
        initThread();
    }

    private void initThread() {

        thread = new HandlerThread(THREAD_NAME);
        thread.start();
        handler = new EventDispatcher(thread.getLooper());
    }

    public static Message obtainMessage(EventType type) {

        // If the looper thread has died, a new thread and handler replace the old ones, so the
        // message targets a live looper.
        if (INSTANCE.thread == null || !INSTANCE.thread.isAlive()) {
            INSTANCE.initThread();
        }

        Message message = INSTANCE.handler.obtainMessage(type.ordinal());
        message.setTarget(INSTANCE.handler);
        return message;
    }
}
