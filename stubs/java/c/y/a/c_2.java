// Stand-in for Matisse's MimeType (obfuscated name kept): the image types the picker offers.
package c.y.a;

import java.util.EnumSet;
import java.util.Set;

public enum c_2 {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/bmp"),
    WEBP("image/webp");

    final String mimeType;

    c_2(String mimeType) {
        this.mimeType = mimeType;
    }

    /** ofImage. */
    public static Set<c_2> c() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }
}
