// Stand-in for the app-update library's download callback: start, progress in bytes, the finished
// file, or an error. Called on the main thread.
package upgrade.lib.core;

import java.io.File;

public abstract class DownloadListener {
    public void onStart() {
    }

    public void onProgress(long downloaded, long total) {
    }

    public void onComplete(File file) {
    }

    public void onError(int code, String message) {
    }
}
