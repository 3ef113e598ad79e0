// Part of the app-update library stand-in: hands a version check's result to the app on the main thread.
package upgrade.lib.core;

import android.app.Activity;

/**
 * Errors and no-update results go to the chain's callback. An update opens the chain's dialog
 * handler when the global strategy is unset or allows it, and otherwise starts the download at
 * once. onFinish follows every kind.
 */
final class CheckOutcome implements Runnable {
    static final int ERROR = 0;
    static final int NO_UPDATE = 1;
    static final int UPDATE = 2;

    final RequestChain chain;
    final Activity activity;
    final int kind;
    final UpdateInfo2 info;
    final int code;
    final String message;

    private CheckOutcome(RequestChain chain, Activity activity, int kind, UpdateInfo2 info, int code, String message) {
        this.chain = chain;
        this.activity = activity;
        this.kind = kind;
        this.info = info;
        this.code = code;
        this.message = message;
    }

    static CheckOutcome error(RequestChain chain, Activity activity, int code, String message) {
        return new CheckOutcome(chain, activity, ERROR, null, code, message);
    }

    static CheckOutcome noUpdate(RequestChain chain, Activity activity) {
        return new CheckOutcome(chain, activity, NO_UPDATE, null, 0, null);
    }

    static CheckOutcome update(RequestChain chain, Activity activity, UpdateInfo2 info) {
        return new CheckOutcome(chain, activity, UPDATE, info, 0, null);
    }

    @Override
    public void run() {
        RequestCallback callback = chain.callback();
        if (kind == ERROR) {
            if (callback != null) {
                callback.onError(code, message);
            }
        } else if (kind == NO_UPDATE) {
            if (callback != null) {
                callback.onNoUpdate();
            }
        } else {
            UpdateStrategy strategy = TaskChain.global().strategy;
            UpdateDialogHandler handler = chain.dialogHandler();
            if (handler != null && (strategy == null || strategy.isShowUpdateDialog(info))) {
                handler.chain = chain;
                handler.create(info, activity);
            } else {
                UpdateDownload.start(info, activity, chain.downloadListener);
            }
        }
        if (callback != null) {
            callback.onFinish();
        }
    }
}
