/*
 * Forwards a parsed Volley result to the owning request's callback as onSuccess, then onFinish
 * with success true; a null callback means nothing is called.
 */
package app.net.request;

import com.android.volley.Response;

class SuccessListener implements Response.Listener {

    SuccessListener(BaseHttpRequest request) {
        this.request = request;
    }

    final BaseHttpRequest request;

    @Override
    public void onResponse(Object result) {
        if (request.callback != null) {
            // The raw callback takes the result without a type check; its type is whatever Gson
            // produced for responseType.
            request.callback.onSuccess(request.extras, request.requestType, result);
            request.callback.onFinish(request.extras, request.requestType, true);
        }
    }
}
