// Stand-in for Matisse (obfuscated name kept): from(Activity) starts a selection, and obtainPathResult reads
// the file paths of the photos chosen in the system's picker or taken with its camera.
package c.y.a;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class b_2 {

    static Context appContext;
    /** The file the camera was asked to write by the last selection, and the Uri it was shared under. */
    static String pendingCapturePath;
    static Uri pendingCaptureUri;

    private b_2() {
    }

    /** from. */
    public static SelectionCreator a(Activity activity) {
        appContext = activity.getApplicationContext();
        return new SelectionCreator(activity);
    }

    /**
     * The chosen photos' file paths: every Uri in the result, or else the photo the camera wrote. Uris without
     * a readable file behind them are copied into the cache folder first.
     */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    addPath(paths, clip.getItemAt(i).getUri(), i);
                }
            } else if (data.getData() != null) {
                addPath(paths, data.getData(), 0);
            }
        }
        if (paths.isEmpty() && pendingCapturePath != null && new File(pendingCapturePath).length() > 0) {
            paths.add(pendingCapturePath);
        }
        pendingCapturePath = null;
        pendingCaptureUri = null;
        return paths;
    }

    private static void addPath(List<String> paths, Uri uri, int index) {
        if (uri == null) {
            return;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            paths.add(uri.getPath());
        } else if (uri.equals(pendingCaptureUri)) {
            paths.add(pendingCapturePath);
        } else if (appContext != null) {
            String path = queryFilePath(uri);
            if (path == null) {
                path = copyToCache(uri, index);
            }
            if (path != null) {
                paths.add(path);
            }
        }
    }

    private static String queryFilePath(Uri uri) {
        Cursor cursor = null;
        try {
            cursor = appContext.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                String path = column >= 0 ? cursor.getString(column) : null;
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            // The provider keeps no file path column; the content is copied instead.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static String copyToCache(Uri uri, int index) {
        ContentResolver resolver = appContext.getContentResolver();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File dir = new File(appContext.getCacheDir(), "picked");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, System.currentTimeMillis() + "_" + index + "." + (extension != null ? extension : "jpg"));
        InputStream in = null;
        OutputStream out = null;
        try {
            in = resolver.openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing left to do with a stream that will not close
            }
        }
    }
}
