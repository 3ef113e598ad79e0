// Stand-in for the app-update library's download callback factory.
package upgrade.lib.core;

import android.app.Activity;

public interface DownloadCallbackCreator {
    DownloadListener create(UpdateInfo2 info, Activity activity);
}
