// Stand-in helper for the Qiniu SDK: the storage's content hash (etag) of some bytes. Up to one
// 4 MiB block: URL-safe Base64 of 0x16 followed by the SHA-1 of the bytes; above: of 0x96 followed
// by the SHA-1 of the blocks' SHA-1 digests.
package com.qiniu.android.storage;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

final class ContentHash {
    private static final int BLOCK = 4 * 1024 * 1024;

    private ContentHash() {
    }

    static String etag(byte[] data) {
        try {
            byte[] digest;
            byte prefix;
            if (data.length <= BLOCK) {
                digest = MessageDigest.getInstance("SHA-1").digest(data);
                prefix = 0x16;
            } else {
                MessageDigest all = MessageDigest.getInstance("SHA-1");
                for (int offset = 0; offset < data.length; offset += BLOCK) {
                    MessageDigest block = MessageDigest.getInstance("SHA-1");
                    block.update(data, offset, Math.min(BLOCK, data.length - offset));
                    all.update(block.digest());
                }
                digest = all.digest();
                prefix = (byte) 0x96;
            }
            byte[] tagged = new byte[digest.length + 1];
            tagged[0] = prefix;
            System.arraycopy(digest, 0, tagged, 1, digest.length);
            return Base64.encodeToString(tagged, Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
