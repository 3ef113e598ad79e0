// Stand-in for the app-update library's dialog creator: the app builds the dialog offering the
// version (null when it shows none); its confirm button calls startUpdate, which downloads it.
package upgrade.lib.core;

import android.app.Activity;
import android.app.Dialog;

public abstract class UpdateDialogHandler {
    /** The check that showed this dialog, for its download listener; null when used alone. */
    RequestChain chain;

    public abstract Dialog create(UpdateInfo2 info, Activity activity);

    public final void startUpdate(UpdateInfo2 info, Activity activity) {
        DownloadListener listener = chain != null ? chain.downloadListener : null;
        UpdateDownload.start(info, activity, listener);
    }
}
