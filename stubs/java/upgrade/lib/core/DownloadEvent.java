// Part of the app-update library stand-in: one download report delivered on the main thread.
package upgrade.lib.core;

import java.io.File;

/**
 * Hands one progress, completion or error report to the listener by kind; any kind other than the
 * first two counts as an error.
 */
final class DownloadEvent implements Runnable {
    static final int PROGRESS = 0;
    static final int COMPLETE = 1;
    static final int ERROR = 2;

    final DownloadListener listener;
    final int kind;
    final long done;
    final long total;
    final File file;
    final int code;
    final String message;

    DownloadEvent(DownloadListener listener, int kind, long done, long total, File file, int code, String message) {
        this.listener = listener;
        this.kind = kind;
        this.done = done;
        this.total = total;
        this.file = file;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        if (kind == PROGRESS) {
            listener.onProgress(done, total);
        } else if (kind == COMPLETE) {
            listener.onComplete(file);
        } else {
            listener.onError(code, message);
        }
    }
}
