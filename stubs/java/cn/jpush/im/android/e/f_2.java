// Stand-in for a JMessage SDK-internal file helper (obfuscated name kept): reads a whole file.
package cn.jpush.im.android.e;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class f_2 {
    private f_2() {
    }

    /** the file's bytes; null when it cannot be read */
    public static byte[] a(String path) {
        try {
            return Files.readAllBytes(Paths.get(path));
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
