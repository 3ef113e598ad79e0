/*
 * Uploads a file in blocks of BLOCK_SIZE bytes, sending only the blocks the server reports as
 * missing. startUpload runs three steps in order. postParams sends the app key and token and gets
 * an upload id, a session key and a per-block status array; uploadMissingBlocks posts each block
 * whose status is 0; requestUpload posts the final signed request and follows a 302 with httpGet.
 * Every POST goes through sendRequest on one static AsyncHttpClient shared by all instances.
 * startUpload sets the fields the later steps read, and success or server-reported failure reaches
 * the caller through ResultListener.
 */
package net.zallario;

import com.loopj.android.http.AsyncHttpClient;

import cn.jpush.im.android.e.m_2;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;

import net.zallario.callback.ProgressListener;
import net.zallario.callback.ResultListener;
import net.zallario.entity.ProgressEntity;
import net.zallario.util.UploadUtils;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChunkedUploader {

    /**
     * Block length in bytes (524288); it is also the read buffer size and the unit for progress
     * offsets.
     */
    public static final int BLOCK_SIZE = 512 * 1024; // 512K
    public static final int SMALL_FILE_LIMIT = 100 * 1024; // 100K

    public static final String ENDPOINT;

    private static final String[] STRINGS;

    /**
     * Static and shared, so each new ChunkedUploader reapplies the same timeouts and redirect
     * setting for every instance.
     */
    private static AsyncHttpClient httpClient;

    static {
        ENDPOINT = decode("");
        STRINGS = new String[] {
                decode(""), decode(""), decode(""), decode(""), decode(""),
                decode(""), decode(""), decode(""), decode(""), decode(""),
                decode(""), decode(""), decode(""), decode(""), decode(""),
                decode(""), decode("")
        };
        httpClient = new AsyncHttpClient();
    }

    /**
     * Prefix that buildUrl puts before the host; setApiBase can replace it before startUpload.
     */
    private String apiBase = STRINGS[16];

    private File file;
    private String uploadId;
    private String sessionKey;
    /**
     * Goes into the signed params of every block and of the final request, so one value covers the
     * whole upload unless setExpireTime changes it first.
     */
    private long expireTime;
    /**
     * Set by startUpload; it picks out the last block and gives the starting progress offset.
     */
    private int blockCount;
    private String host;

    private ProgressListener callback = null;
    private ResultListener listener = null;

    public ChunkedUploader(String host) {
        // Now plus 60000 ms: a 10:00:00.000 start gives 10:01:00.000 in milliseconds.
        this.expireTime = Calendar.getInstance().getTimeInMillis() + 60 * 1000; // 1min
        this.host = host;
        httpClient.setConnectTimeout(FileUploader.CONNECT_TIMEOUT);
        httpClient.setResponseTimeout(FileUploader.SOCKET_TIMEOUT);
        httpClient.setEnableRedirects(false); // 重定向异常处理 默认false 需要重定向时需要处理Moved//Temporarily Location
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
     * Only index mod 5 matters: index 7 gives 7 % 5 = 2, so key 42.
     */
    private static int keyAt(int index) {
        switch (index % 5) {
            case 0:
                return 50;
            case 1:
                return 127;
            case 2:
                return 42;
            case 3:
                return 22;
            default:
                return 52;
        }
    }

    /**
     * Every POST in this class goes to this same URL.
     */
    private String buildUrl(String host) {
        String url = apiBase + host + "";
        return url;
    }

    private String getHost() {
        return host;
    }

    public int getBlockSize() {
        return BLOCK_SIZE;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setApiBase(String url) {
        this.apiBase = url;
    }

    public String getApiBase() {
        return apiBase;
    }

    /**
     * Throws on I/O or JSON failures; outcomes reported by the server go to listener instead.
     */
    public void startUpload(String appKey, String token, File file,
            ProgressListener progressListener, ResultListener listener)
            throws Exception {

        this.file = file;
        this.callback = progressListener;
        this.listener = listener;

        // count blocks
        this.blockCount = UploadUtils.countBlocks(this.file, BLOCK_SIZE);

        // step 1. send params
        JSONObject response = postParams(appKey, token);
        // A STRINGS[11] field in the first response means refusal, and the status under STRINGS[5]
        // that sendRequest always adds is passed on.
        if (response.has(STRINGS[11])) {
            listener.result(false, response.getInt(STRINGS[5]),
                                 response.toString());
            return;
        } else {
            this.uploadId = response.optString(STRINGS[4]);
            this.sessionKey = response.optString(STRINGS[15]);
        }

        // read block statuses
        JSONArray blocks = response.getJSONArray(STRINGS[14]);
        // The TreeSet keeps indices ascending, which uploadMissingBlocks needs because it only
        // reads forward; statuses [1,0,1,0] give {1,3}.
        TreeSet<Integer> missing = new TreeSet<Integer>();
        for (int i = 0; i < blocks.length(); i++) {
            if (blocks.getInt(i) == 0) {
                missing.add(i);
            }
        }

        // step 2. upload missing blocks; a refused block has been reported and ends the upload
        if (missing.size() != 0 && !uploadMissingBlocks(missing)) {
            return;
        }

        // step 3. assemble blocks
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The final request signs only expiry and upload id, once plain and once with the session
        // key.
        params.put(STRINGS[9], this.expireTime);
        params.put(STRINGS[4], this.uploadId);

        String signature = UploadUtils.sign(params);
        String extraSignature = UploadUtils.sign(params, sessionKey);
        requestUpload(signature, extraSignature);
    }

    private JSONObject postParams(String appKey, String token)
            throws IOException, JSONException {
        List<NameValuePair> postParams = new ArrayList<NameValuePair>();
        NameValuePair appKeyParam = new BasicNameValuePair(STRINGS[1], appKey);
        NameValuePair tokenKeyParam = new BasicNameValuePair(STRINGS[3], token);
        postParams.add(appKeyParam);
        postParams.add(tokenKeyParam);

        return sendRequest(new UrlEncodedFormEntity(postParams), buildUrl(this.host));
    }

    /**
     * Both signatures cover the same params, and the second also uses sessionKey. With a
     * ProgressEntity, progress is counted from sent toward total.
     */
    private JSONObject uploadBlock(HashMap<String, Object> params,byte[] data,long sent,long total)
        throws IOException, JSONException {
        String signature = UploadUtils.sign(params);
        String extraSignature = UploadUtils.sign(params, sessionKey);

        MultipartEntity multipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
        multipartEntity.addPart(STRINGS[2],new ByteArrayBody(data,ENDPOINT,STRINGS[0]));
        multipartEntity.addPart(STRINGS[1], new StringBody(signature));
        multipartEntity.addPart(STRINGS[3], new StringBody(extraSignature));

        if (this.callback!=null) {
            return sendRequest(new ProgressEntity(multipartEntity,this.callback,sent,total), buildUrl(this.host));
        }else {
            return sendRequest(multipartEntity, buildUrl(this.host));
        }
    }

    /**
     * Every map returned has the status under STRINGS[5]. A 302 gives status and header
     * STRINGS[10]; 200 or 201 gives the parsed body plus status; other statuses give a new map. A
     * body that is not JSON throws JSONException.
     */
    private JSONObject sendRequest(HttpEntity ent,String url) throws IOException, JSONException {
        JSONObject infoMap = new JSONObject();
        HttpClient httpClient = ChunkedUploader.httpClient.getHttpClient();
        HttpPost httpPost = new HttpPost(url);
        httpPost.setEntity(ent);
        HttpResponse forbidenStatusLines = httpClient.execute(httpPost);
        int forbidenStatusLine = forbidenStatusLines.getStatusLine()
                                                    .getStatusCode();

        // 302
        if (forbidenStatusLine == 302) {
            infoMap.put(STRINGS[5], forbidenStatusLine);
            infoMap.put(STRINGS[10],
                     forbidenStatusLines.getHeaders(STRINGS[10])[0].getValue());
            // the body is read to its end so the shared client's connection is released
            forbidenStatusLines.getEntity().consumeContent();
            return infoMap;
        }

        // other
        String body = EntityUtils.toString(forbidenStatusLines.getEntity());
        JSONObject resMap = new JSONObject(body);
        // 201 counts as success like 200.
        if (forbidenStatusLine == HttpStatus.SC_OK
                || forbidenStatusLine == 201) {
            resMap.put(STRINGS[5], forbidenStatusLine);
            return resMap;
        } else {
            // 先处理设置错误码
            if (resMap.has(STRINGS[11])) {
                infoMap.put(STRINGS[11], resMap.getInt(STRINGS[11]));
            }

            infoMap.put(STRINGS[5], forbidenStatusLine);
            infoMap.put(STRINGS[13], forbidenStatusLines.getHeaders(STRINGS[13])[0].getValue());
            infoMap.put(STRINGS[12], resMap.getString(STRINGS[12]));
        }
        return infoMap;
    }

    /**
     * Returns true when every listed block was accepted. On the first status of 400 or more it
     * reports to listener and returns false. The file is closed in both cases.
     */
    private boolean uploadMissingBlocks(TreeSet<Integer> missing) throws IOException, JSONException {
        RandomAccessFile randomAccessFile = null;
        try {
            // One buffer is reused for every block, so a read overwrites the previous block's
            // bytes.
            byte data[] = new byte[BLOCK_SIZE];
            randomAccessFile = new RandomAccessFile(this.file, "");

            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put(STRINGS[4], this.uploadId);
            params.put(STRINGS[9], this.expireTime);

            // Progress starts as if the already-uploaded blocks come first: blockCount 4 with 2
            // missing gives offset 2, so sent begins at 1048576.
            int offset = this.blockCount - missing.size();
            int lastOffset = 0;
            for (Iterator<Integer> iterator = missing.iterator(); iterator.hasNext();) {
                Integer blockIndex = iterator.next();
                // Reads whole blocks to advance to blockIndex. For missing {1,3}, block 0 is
                // skipped, block 1 is sent, block 2 is skipped, then block 3 is sent.
                for (int i = 0; i < blockIndex - lastOffset; i++) {
                    randomAccessFile.read(data, 0, BLOCK_SIZE);
                }
                int byteRead = randomAccessFile.read(data, 0, BLOCK_SIZE);
                // -1 means the file ended before this index.
                if (byteRead == -1) {
                    throw new IndexOutOfBoundsException(STRINGS[6]);
                }

                // The file position is now the start of the next block, and the skip loop counts
                // from here.
                lastOffset = blockIndex + 1;
                params.put(STRINGS[7], blockIndex);
                String contentMd5 = "";
                JSONObject response = null;
                // The last block may be short. For a 1,200,000-byte file whose last index is 2,
                // the read returns 151424 bytes and only those are copied and sent.
                if (blockIndex == this.blockCount - 1) {
                    // the last block
                    byte[] extra = new byte[byteRead];
                    System.arraycopy(data, 0, extra, 0, byteRead);
                    contentMd5 = ""+ m_2.b(extra).toLowerCase();
                    // The shared params map is overwritten for each block, so only the current
                    // index and value are signed.
                    params.put(STRINGS[8], contentMd5);

                    response = uploadBlock(params, extra, offset * BLOCK_SIZE, this.file.length());
                } else {
                    // A middle block fills the whole buffer, so all of it is used.
                    contentMd5 = ""+m_2.b(data).toLowerCase();
                    params.put(STRINGS[8], contentMd5);
                    response = uploadBlock(params, data, offset * BLOCK_SIZE, this.file.length());
                }
                int responseCode = response.getInt(STRINGS[5]);
                // Any status of 400 or more stops the loop, and the blocks not yet sent are left
                // unsent.
                if (responseCode >= 400) {
                    // error
                    listener.result(false, responseCode, response.toString());
                    return false;
                }
                // Advances once per accepted block, so each later block's progress starts
                // BLOCK_SIZE bytes further on.
                offset++;
            }
            return true;
        } finally {
            if (randomAccessFile != null) {
                randomAccessFile.close();
            }
        }
    }

    /**
     * Does not check the status itself. It stores the status under STRINGS[5] and the requested
     * URL under STRINGS[10] so requestUpload can judge the result.
     */
    private JSONObject httpGet(String host) throws IOException, JSONException {
        final HttpGet httpget = new HttpGet(host);
        HttpResponse response = httpClient.getHttpClient().execute(httpget);
        int status = response.getStatusLine().getStatusCode();

        final HttpEntity entity = response.getEntity();
        String body = EntityUtils.toString(entity);
        JSONObject jsonBody= new JSONObject(body);
        jsonBody.put(STRINGS[5],status);
        jsonBody.put(STRINGS[10],host);

        return jsonBody;
    }

    /**
     * Sends the two signatures under the same field names that postParams used for app key and
     * token.
     */
    private void requestUpload(String signature, String extraSignature) throws IOException, JSONException {
        List<NameValuePair> postParams = new ArrayList<NameValuePair>();
        NameValuePair appKeyParam = new BasicNameValuePair(STRINGS[1], signature);
        NameValuePair tokenKeyParam = new BasicNameValuePair(STRINGS[3], extraSignature);

        postParams.add(appKeyParam);
        postParams.add(tokenKeyParam);
        JSONObject assembleResponse = null;

        assembleResponse = sendRequest(new UrlEncodedFormEntity(postParams),buildUrl(this.host));

        int responseCode = assembleResponse.getInt(STRINGS[5]);
        // After a redirect, only a 200 from the GET counts as success.
        if (responseCode == 302) {
            assembleResponse = httpGet(assembleResponse.getString(STRINGS[10]));
            responseCode = assembleResponse.getInt(STRINGS[5]);
            if (responseCode != 200) {
                listener.result(false, responseCode, assembleResponse.toString());
                return;
            }
        } else if (assembleResponse.has(STRINGS[11])) {
            listener.result(false, responseCode, assembleResponse.toString());
            return;
        }

        // The full response JSON goes to the listener as text.
        listener.result(true, responseCode, assembleResponse.toString());
    }
}
