/*
 * Static helpers for chunked upload. countBlocks gets a block count by rounding the file length
 * up, and sign computes an MD5 signature over parameters sorted by key.
 */
package net.zallario.util;

import java.io.File;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 分块上传的辅助：块数和请求参数签名
 */
public class UploadUtils {

    private UploadUtils() {
    }

    /**
     * 文件按 blockSize 分块的块数（向上取整）
     */
    public static int countBlocks(File file, int blockSize) {
        long length = file.length();
        // Ceiling division: length 10 with blockSize 4 gives (10+3)/4 = 3. An empty or absent file
        // gives 0.
        return (int) ((length + blockSize - 1) / blockSize);
    }

    /**
     * 参数按键排序后拼成 k=v&k=v，取 MD5（小写十六进制）
     */
    public static String sign(HashMap<String, Object> params) {
        return md5(canonical(params));
    }

    /**
     * 同上，在拼好的串后加上密钥再取 MD5
     */
    public static String sign(HashMap<String, Object> params, String secret) {
        // A null secret appends nothing, giving the same result as sign(params).
        return md5(canonical(params) + (secret == null ? "" : secret));
    }

    private static String canonical(HashMap<String, Object> params) {
        StringBuilder sb = new StringBuilder();
        // TreeMap sorts keys in natural order, so {b=2, a=1} becomes "a=1&b=2". A null value is
        // written as "null", and a null key makes TreeMap throw.
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.toString();
    }

    private static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff stops negative bytes from widening, so byte -1 prints as "ff".
                // The result is always 32 lowercase hex characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
