// Stand-in for the chat module's storage helper (obfuscated name kept): a(context, root) sets the
// folder the picture picker keeps its files in (null: the app's own files folder) and creates it.
package jiguang.chat.pickerimage.d;

import android.content.Context;

import java.io.File;

public final class y {
    static File root;

    private y() {
    }

    public static void a(Context context, String rootPath) {
        root = rootPath == null ? new File(context.getFilesDir(), "chat") : new File(rootPath);
        root.mkdirs();
    }
}
