package app.event;

/**
 * Maps each event kind to its handler; the ordinal serves as the message what.
 */
public enum EventType {

    DB(new DbEventTask());

    final EventHandler handler;

    EventType(EventHandler handler) {
        this.handler = handler;
    }
}
