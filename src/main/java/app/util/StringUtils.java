/*
 * Small string helpers: a blank check that trims, an uppercase hex MD5 digest of the UTF-8 bytes,
 * and an http or https URL check.
 */
package app.util;

import android.util.Patterns;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 字符串工具
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * null、空串或只有空白时为空
     */
    public static boolean isEmpty(String s) {
        // trim removes only characters up to U+0020, so a string made of full-width spaces
        // (U+3000) is not empty.
        return s == null || s.trim().length() == 0;
    }

    /**
     * 字符串的 MD5 摘要（十六进制，大写）
     */
    public static String md5(String s) {
        if (s == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // UTF-8 is named explicitly, so the digest does not depend on the platform's default
            // charset.
            byte[] bytes = digest.digest(s.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // The 0xff mask keeps each byte in 0..255, so it prints as exactly two hex digits;
                // the 16 digest bytes give 32 characters.
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 是否为 http 或 https 地址
     */
    public static boolean isValidUrl(String url) {
        if (isEmpty(url)) {
            return false;
        }
        String lower = url.trim().toLowerCase();
        return (lower.startsWith("http://") || lower.startsWith("https://"))
                && Patterns.WEB_URL.matcher(url.trim()).matches();
    }
}
