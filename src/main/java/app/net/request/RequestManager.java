/*
 * Provides a single process-wide entry point that builds and queues HTTP requests on a shared
 * Volley queue. getInstance must be called with a context before anything else, because the lazily
 * loaded holder class creates the manager, and its queue, from the stored application context.
 * Each send method builds a request object and enqueues it. Any exception thrown during
 * construction or enqueueing goes to the caller's callback rather than propagating.
 */
package app.net.request;

import android.content.Context;
import android.os.Bundle;

import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.Volley;

import java.lang.reflect.Type;
import java.util.Map;

public class RequestManager {
    private RequestQueue requestQueue = null;

    /**
     * Set only once, by the first getInstance call. Contexts passed to later calls are ignored.
     */
    private static Context appContext;

    /**
     * The holder class is initialised only on first access, so the queue is created after
     * appContext has been set.
     */
    private static class InstanceHolder {
        private static final RequestManager instance = new RequestManager();
    }

    public static final RequestManager getInstance(Context context) {
        if (appContext == null){
            // Storing the application context keeps the singleton from holding on to a
            // shorter-lived context such as an Activity.
            appContext = context.getApplicationContext();
        }
        return InstanceHolder.instance;
    }


    /**
     * Reads appContext, so it only works when called after getInstance has stored a context.
     */
    private RequestManager() {
        //add some request queue
        requestQueue = Volley.newRequestQueue(appContext);
    }


    public void sendRequest(
            String url,
            String requestType,
            Map<String, String> params,
            Map<String, String> headers,
            String bodyContentType,
            byte[] body,
            boolean compressed,
            Bundle extra,
            boolean enableLog,
            ResultCallback<String> callback,
            RequestQueue requestQueue,
            RetryPolicy retryPolicy
    ){
        try{
            RawBodyRequest r = new RawBodyRequest(
                    url,
                    requestType,
                    params,
                    headers,
                    bodyContentType,
                    body,
                    compressed,
                    requestQueue == null? this.requestQueue: requestQueue,
                    retryPolicy,
                    extra,
                    enableLog,
                    callback
            );
            r.enqueue();
        } catch (Exception e){
            if (callback != null){
                callback.onError(extra, requestType, -1, "Exception", null, e);
            }
            e.printStackTrace();
        }

    }

    /**
     * Always uses the shared queue and takes no retry policy, unlike sendRequest.
     */
    public <T> void sendTypedRequest(
            String url,
            String requestType,
            Map<String, String> params,
            Map<String, String> headers,
            boolean compressed,
            Bundle extra,
            boolean enableLog,
            Type type,
            ResultCallback<T> callback
    ){
        try{
            GsonSimpleRequest<T> r = new GsonSimpleRequest<T>(
                    url,
                    requestType,
                    params,
                    headers,
                    compressed,
                    requestQueue,
                    extra,
                    enableLog,
                    type,
                    callback
            );
            r.enqueue();
        } catch (Exception e){
            if (callback != null){
                callback.onError(extra, requestType, -1, "Exception", null, e);
            }
            e.printStackTrace();
        }

    }


    /**
     * Text params and file paths travel in separate maps. The callback is a ProgressListener,
     * which also receives errors through onError.
     */
    public <T> void sendMultipartRequest(
            String url,
            String requestType,
            Map<String, String> params,
            Map<String, String> files,
            Map<String, String> headers,
            boolean compressed,
            Bundle extra,
            boolean enableLog,
            Type type,
            ProgressListener<T> callback
    ){
        try{
            GsonPostHttpRequest<T> r = new GsonPostHttpRequest<T>(
                    url,
                    requestType,
                    params,
                    files,
                    headers,
                    compressed,
                    requestQueue,
                    extra,
                    enableLog,
                    type,
                    callback
            );
            r.enqueue();
        }catch (Exception e){
            if (callback != null){
                callback.onError(extra, requestType, -1, "Exception", null, e);
            }
            e.printStackTrace();
        }

    }

}
