/*
 * Receives a status code with a message; also declares idle, busy and done state constants.
 */
package app.driver.config;

/**
 * Callback interface
 */
public interface ResultCallback {
    public static final int stateIdle = 0;
    public static final int stateBusy = 1;
    public static final int stateDone = 2;

    void onResult(int statusCode, String message);
}
