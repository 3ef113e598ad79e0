/*
 * Contract for the per-type handlers that EventDispatcher calls on the event thread.
 */
package app.event;

import android.os.Message;

public abstract class EventHandler {

    public abstract void handleMessage(Message msg);
}
