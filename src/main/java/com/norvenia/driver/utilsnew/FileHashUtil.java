/*
 * Streams a file through MD5 in 8 KB chunks and renders the 16-byte digest as 32 lowercase hex
 * characters; getFileHashCode is an alias of computeHash.
 */
package com.norvenia.driver.utilsnew;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 文件内容的摘要（MD5，小写十六进制），用来识别同一张图片
 */
public class FileHashUtil {

    private FileHashUtil() {
    }

    /**
     * 读取失败时返回 null
     */
    public static String computeHash(String path) {
        if (path == null) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Masking with 0xff keeps negative bytes positive, so -1 prints as "ff" rather
                // than a sign-extended value, and %02x pads 10 to "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                // The stream is closed on every path, and a failing close is ignored so it cannot
                // replace the result.
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static String getFileHashCode(String path) {
        return computeHash(path);
    }
}
