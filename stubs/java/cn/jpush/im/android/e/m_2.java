// Stand-in for a JMessage SDK-internal digest helper (obfuscated name kept): the MD5 of some bytes
// as upper-case hex.
package cn.jpush.im.android.e;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class m_2 {
    private m_2() {
    }

    public static String b(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
