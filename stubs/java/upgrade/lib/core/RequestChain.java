// Stand-in for the app-update library's version check: execute(activity) fetches the version URL
// on a background thread, parses the reply with the app's parser (set through TaskChain), and when
// the offered versionCode is above the installed one shows the dialog (or downloads at once if the
// strategy says so); otherwise the callback hears onNoUpdate. Callbacks run on the main thread.
package upgrade.lib.core;

import android.app.Activity;

public final class RequestChain {
    String url;
    RequestCallback callback;
    UpdateDialogHandler dialogHandler;
    DownloadListener downloadListener;

    public static RequestChain create() {
        return new RequestChain();
    }

    public RequestChain url(String url) {
        this.url = url;
        return this;
    }

    /** The check callback; without one the TaskChain's is used. */
    public RequestChain callback(RequestCallback callback) {
        this.callback = callback;
        return this;
    }

    /** The dialog offering the update; without one the TaskChain's is used. */
    public RequestChain dialog(UpdateDialogHandler dialogHandler) {
        this.dialogHandler = dialogHandler;
        return this;
    }

    /** The download callback; without one the TaskChain's factory makes it. */
    public RequestChain downloadCallback(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
        return this;
    }

    public void execute(Activity activity) {
        RequestCallback cb = callback();
        if (cb != null) {
            cb.onStart();
        }
        new Thread(new UpdateCheck(this, activity), "update-check").start();
    }

    RequestCallback callback() {
        return callback != null ? callback : TaskChain.global().callback;
    }

    UpdateDialogHandler dialogHandler() {
        return dialogHandler != null ? dialogHandler : TaskChain.global().dialogHandler;
    }
}
