/*
 * Unit of work with a fixed argument: execute produces a result, onResult receives both, and
 * isTransaction defaults to false.
 */
package app.event;

public abstract class EventTask<ARG, MODEL> {
    final ARG arg;

    public EventTask(ARG arg) {
        this.arg = arg;
    }

    public ARG getArg() {
        return arg;
    }

    public abstract MODEL execute(ARG arg);

    public abstract void onResult(ARG arg, MODEL model);

    public boolean isTransaction() {
        return false;
    }

}
