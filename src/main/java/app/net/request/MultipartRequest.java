/*
 * Builds a multipart/form-data request body in memory from text parts and file paths collected
 * before sending. The builder methods fill two maps, and when Volley asks for the body, writeBody
 * emits every text part, then every file part, then the closing delimiter. Each part uses the same
 * boundary, fixed in the constructor, which must match the one declared in the content type.
 * Subclasses supply response parsing, and responses go to the listener given at construction.
 */
package app.net.request;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class MultipartRequest<T>  extends Request<T> {

    private static final String DEFAULT_CHARSET = "utf-8";

    private Response.Listener<T> listener;
    /**
     * KEY- part name, VALUE: @value key- full mime type, like "text/plain" value-value of text part
     */
    private Map<String, KeyValue> parts = null;

    /**
     * Seconds since the epoch, truncated to int, so two requests created within the same second
     * share a boundary.
     */
    private int boundary;

    /**
     * KEY- file part name VALUE: path to file, like "/home/my/pic.jpg"
     */
    private Map<String, String> files = null;

    private boolean enabled;

    /**
     * Each part opens with this marker, which is the boundary prefixed by two dashes. The content
     * type declares the bare boundary without the dashes.
     */
    private String boundaryMarker;

    private ProgressListener progressListener;

    public MultipartRequest(int method, String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.parts = new HashMap<String, KeyValue>();
        this.files = new HashMap<String, String>();
        boundary = (int) (System.currentTimeMillis() / 1000);
        boundaryMarker = "--" + boundary;
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public String getCharset() {
        return DEFAULT_CHARSET;
    }


    public String getBoundaryMarker() {
        return boundaryMarker;
    }

    /**
     * The length is computed from the same marker, parts and files that writeBody uses, so it only
     * matches the body if no part changes in between.
     */
    public int getContentLength(){
        return MultipartBodyUtil.contentLength(getBoundaryMarker(), getParts(), getFiles());
    }
    public Map<String, String> getFiles() {
        return files;
    }
    /**
     * Files are stored as paths and are not checked until the body is written. Reusing a part name
     * replaces the earlier path.
     */
    public MultipartRequest<T> addFilePart(String partName, String fileName) {
        files.put(partName, fileName);
        return this;
    }

    @Override
    protected void deliverResponse(T response) {
        // A null listener means successful responses are silently dropped.
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    public Map<String, KeyValue> getParts() {
        return parts;
    }

    public boolean getEnabled(){
        return enabled;
    }


    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);
        // The whole body, including every file's bytes, is buffered in memory before it is
        // returned.
        try {
            writeBody(dos);
            return bos.toByteArray();
        } catch (IOException e) {
            // A missing file or a directory ends up here, and the request falls back to Request's
            // default body instead of a partial multipart body.
            e.printStackTrace();
        }

        return super.getBody();
    }

    @Override
    public String getBodyContentType() {
        // The boundary written here must be the one used in getBoundaryMarker, or the server
        // cannot split the parts.
        return String.format("multipart/form-data; charset=%s; boundary=%s", getCharset(), getBoundary());
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }

    public MultipartRequest<T> addTextPart(String partName, String value) {
        parts.put(partName, new KeyValue("text/plain", value));
        return this;
    }

    @Override
    protected abstract Response<T> parseNetworkResponse(NetworkResponse response);


    public int getBoundary(){
        return boundary;
    }

    /**
     * Reusing a part name replaces the earlier value. Because the maps are HashMaps, parts are not
     * written in the order they were added.
     */
    public MultipartRequest<T> addPart(String partName, String mime, String value) {
        parts.put(partName, new KeyValue(mime, value));
        return this;
    }

    private void writeBody(DataOutputStream dos) throws IOException{
        Map<String, KeyValue> parts = getParts();
        Map<String, String> files = getFiles();

        for (Map.Entry<String, KeyValue> entry : parts.entrySet()) {
            KeyValue value = entry.getValue();
            writeStringPart(dos, entry.getKey(), value);
        }

        for (Map.Entry<String, String> entry : files.entrySet()) {
            File file = new File(entry.getValue());
            // Both checks run only when the body is written, so a bad path fails the whole body at
            // send time rather than when it is added.
            if (!file.exists()){
                throw new IOException(String.format("File not found: %s", file.getAbsolutePath()));
            }
            if (file.isDirectory()){
                throw new IOException(String.format("File is a directory: %s", file.getAbsolutePath()));
            }
            writeFilePart(dos,entry.getKey(), file);
        }

        //lets write footer
        dos.writeBytes(getBoundaryMarker() + "--");
        dos.writeBytes("\r\n");
    }

    private void writeStringPart(DataOutputStream dos, String key, KeyValue value) throws IOException{
        dos.writeBytes(getBoundaryMarker());
        dos.writeBytes("\r\n");
        dos.writeBytes(String.format("Content-Disposition: form-data; name=\"%s\"", key));
        dos.writeBytes("\r\n");
        dos.writeBytes("Content-Type: " + value.key);
        dos.writeBytes("\r\n");
        // The blank line separates the part headers from the part content.
        dos.writeBytes("\r\n");
        // The text is encoded with the declared charset.
        dos.write(value.value.getBytes(getCharset()));
        dos.writeBytes("\r\n");
    }

    private void writeFilePart(DataOutputStream dos, String key, File file)throws IOException {
        dos.writeBytes(getBoundaryMarker());
        dos.writeBytes("\r\n");
        // The file name is encoded with the charset rather than writeBytes, which would keep only
        // the low byte of each char of a non-ASCII name.
        dos.write(String.format("Content-Disposition: form-data; name=\"%s\"; filename=\"%s\"", key, file.getName()).getBytes(getCharset()));
        dos.writeBytes("\r\n");
        dos.writeBytes("Content-Type: application/octet-stream");
        dos.writeBytes("\r\n");
        dos.writeBytes("Content-Transfer-Encoding: binary");
        dos.writeBytes("\r\n");
        dos.writeBytes("\r\n");

        BufferedInputStream bis = null;
        try {
            FileInputStream fis = new FileInputStream(file);
            int totalBytesRead = 0;
            // This is the total passed to onProgress.
            int max = (int)file.length();
            bis = new BufferedInputStream(fis);
            byte[] dataChunk = new byte[1024];
            int bytesRead = 0;
            // read returns -1 at end of file, which ends the loop. With a 2500-byte file, progress
            // is reported as 1024, 2048 and then 2500 of 2500.
            while ((bytesRead = bis.read(dataChunk)) > 0) {
                dos.write(dataChunk, 0, bytesRead);
                totalBytesRead += bytesRead;
                if (this.progressListener != null){
                    this.progressListener.onProgress(totalBytesRead, max);
                }
            }
        }
        finally {
            // Closing the buffered stream also closes the underlying FileInputStream.
            if (bis != null){
                try {
                    bis.close();
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
        }

        // Each part's content ends with CRLF before the next marker.
        dos.writeBytes("\r\n");
    }
}
