/*
 * Encodes text into a QR code with ZXing and paints it into an ARGB_8888 Bitmap. Each matrix cell
 * becomes one pixel: black where a module is set and white elsewhere.
 */
package com.norvenia.driver.utilsnew;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * 生成二维码图片（黑色模块、白色底）
 */
public class QrCodeUtil {
    /**
     * 未指定大小时的边长（像素）
     */
    private static final int DEFAULT_SIZE = 500;

    private QrCodeUtil() {
    }

    /**
     * Produces a square 500×500 image.
     */
    public static Bitmap createQrCode(String content) {
        return createRectQrCode(content, DEFAULT_SIZE, DEFAULT_SIZE);
    }

    /**
     * 内容为空或无法编码时返回 null
     */
    public static Bitmap createRectQrCode(String content, int width, int height) {
        // Empty content or a non-positive side returns null before any encoding takes place.
        if (content == null || content.length() == 0 || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Uses medium error correction. A margin of 1 keeps a one-module quiet zone, narrower than
        // the usual four.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // The matrix is requested at width×height, so it maps 1:1 onto this row-major array.
            // For example, cell (x=3, y=2) in a 500-wide image is index 2*500+3 = 1003.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
