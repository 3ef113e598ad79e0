/*
 * Decodes bitmaps from a file path or an input stream so they fit a maximum width and height. Both
 * entry points first read only the image bounds and get the larger side ratio from computeScale.
 * They then decode with that ratio truncated to an integer sample size. When the ratio exceeds 1,
 * extractThumb rescales the sampled bitmap to the exact fitted size; otherwise the image is
 * decoded at full size.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.ThumbnailUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageZoomUtil {

    /**
     * 从本地加载图片，并设置压缩大小
     */
    public static Bitmap decodeSampledFile(String imagePath, int maxWidth,
                                           int maxHeight) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without loading pixels. The flag must
        // be cleared before the real decode, or that decode returns no bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false;

        float scale = computeScale(options.outWidth, options.outHeight,
                maxWidth, maxHeight);
        if (scale > 0) {
            if (scale > 1f) {
                // Truncation can leave the decode too large, which is why extractThumb follows.
                // For example, 2500x2000 into 1000x1000 gives ratio 2.5, sample size 2 and a
                // 1250x1000 decode, which extractThumb brings to 1000x800.
                int be = (int) scale;
                options.inSampleSize = be;
                Bitmap bm = BitmapFactory.decodeFile(imagePath, options);
                return extractThumb(bm, maxWidth, maxHeight);
            } else {
                return BitmapFactory.decodeFile(imagePath, options);
            }
        } else {
            throw new NullPointerException("ImageZoomUtil: scale = " + scale
                    + "<=0");
        }

    }

    /**
     * 从输入流加载图片，并设置压缩大小
     */
    public static Bitmap decodeSampledStream(InputStream in, int maxWidth,
                                             int maxHeight) throws IOException {
        // The stream is copied into memory because it must be read twice, once for bounds and once
        // for pixels. Each decode wraps the same bytes in a fresh ByteArrayInputStream.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[2048];
        int length;
        try {
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            out.flush();
        } finally {
            // The caller's stream is closed here even when reading throws.
            in.close();
        }

        Rect rect = new Rect(-1, -1, -1, -1);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(new ByteArrayInputStream(out.toByteArray()),
                rect, options);
        options.inJustDecodeBounds = false;

        float scale = computeScale(options.outWidth, options.outHeight,
                maxWidth, maxHeight);
        if (scale > 0) {
            if (scale > 1f) {
                int be = (int) scale;
                options.inSampleSize = be;
                Bitmap bm = BitmapFactory.decodeStream(
                        new ByteArrayInputStream(out.toByteArray()), rect,
                        options);
                return extractThumb(bm, maxWidth, maxHeight);
            } else {
                return BitmapFactory.decodeStream(new ByteArrayInputStream(
                        out.toByteArray()), rect, options);
            }
        } else {
            throw new NullPointerException("ImageZoomUtil: scale = " + scale
                    + "<=0");
        }
    }

    /**
     * Returns the larger of the width and height ratios, so the side that overflows most decides
     * the scale. If either ratio is not positive or is NaN, for example a size of -1 after a
     * failed bounds decode, it returns 1.
     */
    private static float computeScale(int originWidth, int originHeight,
                                      int destWidth, int destHeight) {
        AppLog.debug("getOptimalScale", "originWidht : " + originWidth
                + "originHeight : " + originHeight + "toWidht : " + destWidth
                + "toWidht : " + destHeight);
        float scale = 1f;

        float scaleW = (float) originWidth / destWidth;// 求出缩放比例
        float scaleH = (float) originHeight / destHeight;
        // 取较大的缩放比例
        if (scaleW > scaleH && scaleH > 0) {
            scale = scaleW;
        } else if (scaleW <= scaleH && scaleW > 0) {
            scale = scaleH;
        } else {
            scale = 1f;
        }

        return scale;
    }

    /**
     * 按指定尺寸将缩放图片
     */
    private static Bitmap extractThumb(Bitmap bitmap, int destWidth,
                                       int destHeight) {
        // Recomputes the ratio from the decoded bitmap and divides both sides by it, keeping the
        // aspect ratio apart from int rounding. extractThumbnail then mainly scales rather than
        // crops.
        int originWidth = bitmap.getWidth();
        int originHeight = bitmap.getHeight();
        float scale = computeScale(originWidth, originHeight, destWidth,
                destHeight);

        destWidth = (int) (originWidth / scale);
        destHeight = (int) (originHeight / scale);

        return ThumbnailUtils.extractThumbnail(bitmap, destWidth, destHeight);
    }

}
