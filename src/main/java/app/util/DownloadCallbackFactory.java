/*
 * Gives the update library a new DownloadCallback for each download, bound to the activity that
 * asked for it.
 */
package app.util;

import android.app.Activity;

import upgrade.lib.core.DownloadListener;
import upgrade.lib.core.DownloadCallbackCreator;
import upgrade.lib.core.UpdateInfo2;

final class DownloadCallbackFactory implements DownloadCallbackCreator {
    DownloadCallbackFactory() {
    }

    @Override
    public DownloadListener create(UpdateInfo2 updateInfo, Activity activity) {
        return new DownloadCallback(this, activity);
    }
}
