// Stand-in for Matisse's SelectionCreator: collects the options of one selection and, on forResult, starts
// the system's image picker (several images when more than one may be chosen), offering the camera beside it
// when capture is on. The camera writes to a file under the CaptureStrategy's folder, shared through its
// FileProvider authority; b_2.obtainPathResult reads the answer.
package c.y.a;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

public final class SelectionCreator {

    private final Activity activity;
    private Set<c_2> mimeTypes;
    private boolean countable;
    private boolean capture;
    private CaptureStrategy captureStrategy;
    private int maxSelectable = 1;
    /**
     * The fields from here down are only stored: forResult reads none of them, whereas Matisse
     * applies these options to its own gallery screen.
     */
    private float thumbnailScale;
    private boolean showSingleMediaType;
    private int maxOriginalSize;
    private boolean originalEnable;
    private int gridExpectedSize;
    private int orientation;
    private c.y.a.a.a.a_2 imageEngine;

    SelectionCreator(Activity activity) {
        this.activity = activity;
    }

    /** choose. */
    public SelectionCreator a(Set<c_2> mimeTypes) {
        this.mimeTypes = mimeTypes;
        return this;
    }

    /** countable. */
    public SelectionCreator b(boolean countable) {
        this.countable = countable;
        return this;
    }

    /** captureStrategy. */
    public SelectionCreator a(CaptureStrategy captureStrategy) {
        this.captureStrategy = captureStrategy;
        return this;
    }

    /** capture. */
    public SelectionCreator c(boolean capture) {
        this.capture = capture;
        return this;
    }

    /** maxSelectable. */
    public SelectionCreator d(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    /** thumbnailScale. */
    public SelectionCreator a(float scale) {
        this.thumbnailScale = scale;
        return this;
    }

    /** showSingleMediaType. */
    public SelectionCreator d(boolean showSingleMediaType) {
        this.showSingleMediaType = showSingleMediaType;
        return this;
    }

    /** maxOriginalSize, in MB. */
    public SelectionCreator c(int maxOriginalSize) {
        this.maxOriginalSize = maxOriginalSize;
        return this;
    }

    /** originalEnable. */
    public SelectionCreator a(boolean originalEnable) {
        this.originalEnable = originalEnable;
        return this;
    }

    /** gridExpectedSize, in pixels. */
    public SelectionCreator b(int size) {
        this.gridExpectedSize = size;
        return this;
    }

    /** restrictOrientation. */
    public SelectionCreator e(int orientation) {
        this.orientation = orientation;
        return this;
    }

    /** imageEngine. */
    public SelectionCreator a(c.y.a.a.a.a_2 imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    /** forResult: the answer comes to the activity's onActivityResult under requestCode. */
    public void a(int requestCode) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType("image/*");
        if (mimeTypes != null && !mimeTypes.isEmpty()) {
            String[] types = new String[mimeTypes.size()];
            int i = 0;
            for (c_2 type : mimeTypes) {
                types[i++] = type.mimeType;
            }
            pick.putExtra(Intent.EXTRA_MIME_TYPES, types);
        }
        // The system picker gets only a yes or no for multiple choice, so nothing caps the count
        // at maxSelectable, which Matisse enforces.
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);

        b_2.pendingCapturePath = null;
        b_2.pendingCaptureUri = null;
        Intent start = pick;
        // The camera is offered only when the manifest declares the strategy's FileProvider.
        if (capture && captureStrategy != null
                && activity.getPackageManager().resolveContentProvider(captureStrategy.authority, 0) != null) {
            File photo = newCaptureFile();
            if (photo != null) {
                Uri uri = FileProvider.getUriForFile(activity, captureStrategy.authority, photo);
                Intent take = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                take.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                take.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                b_2.pendingCapturePath = photo.getAbsolutePath();
                b_2.pendingCaptureUri = uri;
                start = Intent.createChooser(pick, null);
                start.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{take});
            }
        }
        activity.startActivityForResult(start, requestCode);
    }

    private File newCaptureFile() {
        File root = captureStrategy.isPublic
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (root == null) {
            root = new File(activity.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        File dir = captureStrategy.directory != null ? new File(root, captureStrategy.directory) : root;
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return new File(dir, "JPEG_" + stamp + ".jpg");
    }
}
