/*
 * Declares a callback taking current and total progress as longs.
 */
package app.net.request;

public interface ProgressListener2 {
    void onProgress(long current, long total);
}
