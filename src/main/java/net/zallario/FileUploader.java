/*
 * Chooses an upload host by content type and sends the file through one of two uploaders. Files
 * under 100 KiB go to SmallFileUploader in one request, and larger ones go to ChunkedUploader in
 * blocks. Both uploaders also read this class's timeouts.
 */
package net.zallario;

import cn.jpush.im.android.api.enums.ContentType;

import java.io.File;

import net.zallario.callback.ProgressListener;
import net.zallario.callback.ResultListener;

public class FileUploader {
 
    private static final long SMALL_FILE_LIMIT = 100 * 1024; // 100K
    /**
     * In milliseconds: 10 s to connect and 30 s to wait for a response, used by both uploaders.
     */
    public static final int CONNECT_TIMEOUT = 10000;
    public static final int SOCKET_TIMEOUT = 30000;
    private static final String[] STRINGS = { decode(""), decode(""), decode("") };
 
    public FileUploader() {

    }

    // string constants are kept XOR-encoded and decoded when the class loads
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ keyAt(i));
        }
        return new String(chars).intern();
    }

    /**
     * This key differs from those of the other uploaders, so each class can decode only its own
     * constants.
     */
    private static int keyAt(int index) {
        switch (index % 5) {
            case 0:
                return 127;
            case 1:
                return 6;
            case 2:
                return 110;
            case 3:
                return 109;
            default:
                return 118;
        }
    }
 
    public void upload(String appkey,String token,ContentType type,String filePath,ProgressListener listener,ResultListener resultMessage)
            throws Exception {
        File f = new File(filePath);
        String  host;
        // Voice and image each have their own host, and every other type shares STRINGS[2].
        switch (type) {
            case voice:
                host = STRINGS[0];
                break;
            case image:
                host = STRINGS[1];
                break;
            default:
                host = STRINGS[2];
                break;
        }

        // 102399 bytes takes the single-request path and 102400 goes chunked; a missing file has
        // length 0 and takes the single-request path.
        if (f.length() < SMALL_FILE_LIMIT) {
            new SmallFileUploader().upload(appkey,token,host,filePath,listener,resultMessage);
        } else {
            new ChunkedUploader(host).startUpload(appkey, token, f, listener,resultMessage);
        }
    }
}
