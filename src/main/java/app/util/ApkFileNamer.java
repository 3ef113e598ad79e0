/*
 * Builds the target file for a downloaded APK inside a fixed folder on external storage, creating
 * that folder on first use.
 */
package app.util;

import android.os.Environment;

import java.io.File;
import java.util.UUID;

import upgrade.lib.core.ApkFileCreator;

final class ApkFileNamer implements ApkFileCreator {
    ApkFileNamer() {
    }

    @Override
    public File create(String name) {
        String filePath = Environment.getExternalStorageDirectory()
                + "/bluedriver";
        File file = new File(filePath);
        // Creation and its debug log happen only when the folder is absent, so later calls reuse
        // the folder silently.
        if (!file.exists()) {
            file.mkdirs();
            AppLog.debug("ForUpdateConfig", "filePath:" + file.toString());
        }

        // A random suffix keeps every download in its own file
        String fileFullName = filePath + "/" + name + UUID.randomUUID() + ".apk";
        return new File(fileFullName);

    }


}
