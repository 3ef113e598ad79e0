// Stand-in for the app-update library's strategy: whether to ask before downloading, whether to
// report the download, and whether to open the installer once it is done.
package upgrade.lib.core;

public interface UpdateStrategy {
    boolean isShowUpdateDialog(UpdateInfo2 info);

    boolean isAutoInstall();

    boolean isShowDownloadDialog();
}
