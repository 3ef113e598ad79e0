/*
 * Sends a whole file in one multipart POST, with app key and token as extra parts. Arguments are
 * checked before any network call. The outcome goes both to ResultListener and to the caller, as a
 * returned value on 200 or a thrown exception otherwise.
 */
package net.zallario;

import com.loopj.android.http.AsyncHttpClient;

import cn.jpush.im.android.e.f_2;

import java.io.File;

import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;

import net.zallario.callback.ProgressListener;
import net.zallario.callback.ResultListener;
import net.zallario.entity.ProgressEntity;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class SmallFileUploader {
    private static final String[] STRINGS = {
            decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode("")
    };
    /**
     * Shared by all instances, and each constructor reapplies the timeouts and turns redirects
     * off.
     */
    private static AsyncHttpClient httpClient = new AsyncHttpClient();
 
    public SmallFileUploader() {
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
     * Indices 1 and 2 share key 92, so index 6 (6 % 5 = 1) also gets 92.
     */
    private static int keyAt(int index) {
        switch (index % 5) {
            case 0:
                return 47;
            case 1:
            case 2:
                return 92;
            case 3:
                return 107;
            default:
                return 50;
        }
    }
 
    public String upload(String appkey, String token, String host, String filePath, ProgressListener progressListener, ResultListener resultListener) throws Exception {
        // Checks run in the order host, path, app key, token, and the first null or empty one
        // throws.
        if (host == null || host.equals("")) {
            throw new Exception(STRINGS[7]);
        }

        if (filePath == null || filePath.equals("")) {
            throw new Exception(STRINGS[4]);
        }
        if (appkey == null || appkey.equals("")) {
            throw new Exception(STRINGS[8]);
        }
        if (token == null || token.equals("")) {
            throw new Exception(STRINGS[9]);
        }

        // The request URL is the STRINGS[6] prefix followed by host.
        HttpPost httpPost = new HttpPost(STRINGS[6] + host + "");

        MultipartEntity hmem = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);

        // The file part is filled in memory before sending.
        ByteArrayBody bin = new ByteArrayBody(f_2.a(filePath), STRINGS[5], STRINGS[2]);
        hmem.addPart(STRINGS[2], bin);
        hmem.addPart(STRINGS[1], new StringBody(appkey));
        hmem.addPart(STRINGS[10], new StringBody(token));

        if (progressListener!=null) {
            // The whole file goes in this one request, so progress starts at 0 and runs to the
            // file length.
            httpPost.setEntity(new ProgressEntity(hmem, progressListener,0,new File(filePath).length()));
        } else {
            httpPost.setEntity(hmem);
        }


        HttpResponse imres = httpClient.getHttpClient().execute(httpPost);
        int status = imres.getStatusLine().getStatusCode();
        // The body is read in full before the status is checked, and a body that is not JSON
        // throws JSONException in either branch.
        String body = EntityUtils.toString(imres.getEntity());
        // Only 200 succeeds. The listener gets an empty message, while the STRINGS[0] value is
        // returned.
        if(status == HttpStatus.SC_OK){
            String responseValue = new JSONObject(body).getString(STRINGS[0]);
            resultListener.result(true,status,"");
            return responseValue;
        }
        // On any other status the message comes from STRINGS[3] and is re-encoded through charset
        // STRINGS[11]. The listener is told before the exception is thrown, so the caller sees the
        // failure both ways.
        String result = new JSONObject(body).getString(STRINGS[3]);
        String errorMessage = new String(result.getBytes(STRINGS[11]),STRINGS[11]);
        Exception exception = new Exception(errorMessage);
        resultListener.result(false,status,"");
        throw exception;
    }
}
