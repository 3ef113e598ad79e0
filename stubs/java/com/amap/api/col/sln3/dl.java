// Stand-in for an AMap SDK-internal class that the two decompiled files in this package name:
// processing of a downloaded file. No app code runs those files.
package com.amap.api.col.sln3;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;

final class dl {
    private dl() {
    }

    /** takes the downloaded file into the entry; a missing file is an error */
    static void a(Context context, Qk request, sk entry, String filePath, String fileName) throws FileNotFoundException {
        File file = new File(filePath, fileName);
        if (!file.isFile()) {
            throw new FileNotFoundException(file.getPath());
        }
        entry.file = file;
    }

    /** marks the entry processed once it holds a file */
    static void a(Context context, sk entry) {
        entry.processed = entry.file != null;
    }
}
