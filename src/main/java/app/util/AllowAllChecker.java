/*
 * Answers yes to every question the update library asks: install automatically, show the update
 * prompt and show the download dialog.
 */
package app.util;

import upgrade.lib.core.UpdateInfo2;

final class AllowAllChecker implements upgrade.lib.core.UpdateStrategy {
    @Override
    public boolean isAutoInstall() {
        return true;
    }

    @Override
    public boolean isShowUpdateDialog(UpdateInfo2 updateInfo) {
        return true;
    }

    @Override
    public boolean isShowDownloadDialog() {
        return true;
    }
}
