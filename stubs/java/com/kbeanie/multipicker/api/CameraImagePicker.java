// Stand-in for the kbeanie multipicker's CameraImagePicker: pickImage() asks the camera
// (MediaStore.ACTION_IMAGE_CAPTURE, request code 4222) for a photo in a new file in the app's Pictures folder,
// shared through the app's FileProvider (authority <package>.fileprovider), and returns the file's path;
// without that provider (or when its paths don't cover the file) the camera answers with a small bitmap instead, which submit writes to the file.
// submit(Intent) then checks the photo, shrinks it to the maximum size when one is set, and hands a
// ChosenImage to the callback. After the activity is recreated, reinitialize(path) gives the picker back the
// path from pickImage().
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CameraImagePicker {

    public static final int PICK_IMAGE_CAMERA = 4222;

    private final Activity activity;
    private final Fragment fragment;
    private ImagePickerCallback callback;
    private boolean generateMetadata;
    private int maxWidth;
    private int maxHeight;
    private int quality = 100;
    private String path;

    public CameraImagePicker(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public CameraImagePicker(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /** Also reads the photo's width and height into the ChosenImage. */
    public void shouldGenerateMetadata(boolean generateMetadata) {
        this.generateMetadata = generateMetadata;
    }

    /** A photo wider or taller than this is scaled down to fit, keeping its proportions. */
    public void ensureMaxSize(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    /** Compression quality of a scaled-down photo, capped to 0..100. */
    public void setQuality(int quality) {
        this.quality = Math.max(0, Math.min(100, quality));
    }

    public void setImagePickerCallback(ImagePickerCallback callback) {
        this.callback = callback;
    }

    /** Starts the camera; returns the path the photo will be written to, or null when no file could be made. */
    public String pickImage() {
        Context context = context();
        File file = newPhotoFile(context);
        if (file == null) {
            fail("No folder to store the photo in");
            return null;
        }
        path = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String authority = context.getPackageName() + ".fileprovider";
        if (context.getPackageManager().resolveContentProvider(authority, 0) != null) {
            try {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, authority, file));
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (IllegalArgumentException e) {
                // the provider's paths don't cover the folder: the camera answers with the photo instead
            }
        }
        if (fragment != null) {
            fragment.startActivityForResult(intent, PICK_IMAGE_CAMERA);
        } else {
            activity.startActivityForResult(intent, PICK_IMAGE_CAMERA);
        }
        return path;
    }

    public void reinitialize(String path) {
        this.path = path;
    }

    /** Handles the camera's answer (data may be null: the photo is in the file given to the camera). */
    public void submit(Intent data) {
        if (path == null) {
            fail("No photo path: call reinitialize(path) after the screen was recreated");
            return;
        }
        File file = new File(path);
        if (file.length() == 0 && data != null) {
            takeReturnedPhoto(data, file);
        }
        if (file.length() == 0) {
            fail("The camera returned no photo");
            return;
        }
        String mimeType = mimeTypeOf(file);
        try {
            if (maxWidth > 0 && maxHeight > 0) {
                scaleDown(file, mimeType);
            }
        } catch (IOException e) {
            fail("The photo could not be scaled: " + e.getMessage());
            return;
        }
        int width = 0;
        int height = 0;
        if (generateMetadata) {
            BitmapFactory.Options bounds = readBounds(file);
            width = bounds.outWidth;
            height = bounds.outHeight;
        }
        List<ChosenImage> images = new ArrayList<>();
        images.add(new ChosenImage(path, mimeType, file.length(), width, height));
        if (callback != null) {
            callback.onImagesChosen(images);
        }
    }

    private Context context() {
        return fragment != null ? fragment.getActivity() : activity;
    }

    private void fail(String message) {
        if (callback != null) {
            callback.onError(message);
        }
    }

    private static File newPhotoFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        return new File(dir, "IMG_" + stamp + ".jpg");
    }

    /** A camera with no output file (or ignoring it) answers with a Uri or a small bitmap, written to the file. */
    private void takeReturnedPhoto(Intent data, File file) {
        try {
            if (data.getData() != null) {
                InputStream in = context().getContentResolver().openInputStream(data.getData());
                if (in != null) {
                    copy(in, file);
                }
                return;
            }
            Bundle extras = data.getExtras();
            Object thumbnail = extras != null ? extras.get("data") : null;
            if (thumbnail instanceof Bitmap) {
                OutputStream out = new FileOutputStream(file);
                try {
                    ((Bitmap) thumbnail).compress(Bitmap.CompressFormat.JPEG, quality, out);
                } finally {
                    out.close();
                }
            }
        } catch (IOException | SecurityException e) {
            // left empty: submit reports that no photo came back
        }
    }

    private static void copy(InputStream in, File file) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    private void scaleDown(File file, String mimeType) throws IOException {
        BitmapFactory.Options bounds = readBounds(file);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0
                || (bounds.outWidth <= maxWidth && bounds.outHeight <= maxHeight)) {
            return;
        }
        float ratio = Math.min((float) maxWidth / bounds.outWidth, (float) maxHeight / bounds.outHeight);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / (options.inSampleSize * 2) >= bounds.outWidth * ratio
                && bounds.outHeight / (options.inSampleSize * 2) >= bounds.outHeight * ratio) {
            options.inSampleSize *= 2;
        }
        Bitmap sampled = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (sampled == null) {
            throw new IOException("unreadable image");
        }
        int width = Math.max(1, Math.round(bounds.outWidth * ratio));
        int height = Math.max(1, Math.round(bounds.outHeight * ratio));
        Bitmap scaled = Bitmap.createScaledBitmap(sampled, width, height, true);
        Bitmap.CompressFormat format = "image/png".equals(mimeType)
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        OutputStream out = new FileOutputStream(file);
        try {
            scaled.compress(format, quality, out);
        } finally {
            out.close();
        }
    }

    private static BitmapFactory.Options readBounds(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        return bounds;
    }

    /** The image type from the file's first bytes, else from its name. */
    private static String mimeTypeOf(File file) {
        byte[] head = new byte[12];
        int read = 0;
        try {
            InputStream in = new FileInputStream(file);
            try {
                read = in.read(head);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            read = 0;
        }
        if (read >= 3 && (head[0] & 0xFF) == 0xFF && (head[1] & 0xFF) == 0xD8 && (head[2] & 0xFF) == 0xFF) {
            return "image/jpeg";
        }
        if (read >= 4 && (head[0] & 0xFF) == 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G') {
            return "image/png";
        }
        if (read >= 4 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F' && head[3] == '8') {
            return "image/gif";
        }
        if (read >= 12 && head[0] == 'R' && head[1] == 'I' && head[2] == 'F' && head[3] == 'F'
                && head[8] == 'W' && head[9] == 'E' && head[10] == 'B' && head[11] == 'P') {
            return "image/webp";
        }
        if (read >= 2 && head[0] == 'B' && head[1] == 'M') {
            return "image/bmp";
        }
        String name = file.getName().toLowerCase(Locale.US);
        if (name.endsWith(".png")) {
            return "image/png";
        }
        return "image/jpeg";
    }
}
