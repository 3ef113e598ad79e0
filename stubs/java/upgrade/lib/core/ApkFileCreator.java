// Stand-in for the app-update library's file creator: where the downloaded package of a version goes.
package upgrade.lib.core;

import java.io.File;

public interface ApkFileCreator {
    File create(String versionName);
}
