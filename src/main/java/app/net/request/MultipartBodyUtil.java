/*
 * Adds up the byte count of a multipart form body from its text parts and file paths, so the
 * length is known before any bytes are written. Each text part and each file adds its header lines
 * plus its payload, and one closing boundary ends the sum.
 */
package app.net.request;

import java.io.File;
import java.util.Map;

/**
 * Size of the body that MultipartRequest writes, counted without building it. Text goes out one
 * byte per char (DataOutputStream.writeBytes), so a string's length is its size in bytes.
 */
class MultipartBodyUtil {

    private static final String CRLF = "\r\n";

    static int contentLength(String boundaryMarker, Map<String, KeyValue> parts, Map<String, String> files) {
        long length = 0;
        if (parts != null) {
            for (Map.Entry<String, KeyValue> entry : parts.entrySet()) {
                // Each text part's key field is its content type and its value field is the body
                // text, and a CRLF ends the part.
                length += (boundaryMarker + CRLF
                        + String.format("Content-Disposition: form-data; name=\"%s\"", entry.getKey()) + CRLF
                        + "Content-Type: " + entry.getValue().key + CRLF
                        + CRLF
                        + entry.getValue().value + CRLF).length();
            }
        }
        if (files != null) {
            for (Map.Entry<String, String> entry : files.entrySet()) {
                File file = new File(entry.getValue());
                length += (boundaryMarker + CRLF
                        + String.format("Content-Disposition: form-data; name=\"%s\"; filename=\"%s\"", entry.getKey(), file.getName()) + CRLF
                        + "Content-Type: application/octet-stream" + CRLF
                        + "Content-Transfer-Encoding: binary" + CRLF
                        + CRLF).length();
                // File bytes come from the file's size on disk without reading it, and File.length
                // gives 0 for a missing file.
                length += file.length() + CRLF.length();
            }
        }
        length += (boundaryMarker + "--" + CRLF).length();
        return (int) length;
    }
}
