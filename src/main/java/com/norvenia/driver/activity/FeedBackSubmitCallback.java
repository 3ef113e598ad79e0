/*
 * Handles the server reply to a feedback submission made from FeedBack2Activity. Success opens the
 * feedback list screen and then finishes the form, so it leaves the back stack. An error keeps the
 * form open and shows the server's own message in a long toast.
 */
package com.norvenia.driver.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.controller.activity.FeedBack2ListActivity;

import java.util.List;

import app.net.request.ResultCallback;

class FeedBackSubmitCallback implements ResultCallback<JsonResultDataBaseBean<List<String>>> {

    final FeedBack2Activity activity;

    FeedBackSubmitCallback(FeedBack2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Bundle bundle, String tag, JsonResultDataBaseBean<List<String>> result) {
        FeedBack2ListActivity.start(this.activity.context);
        this.activity.finish();
    }

    @Override
    public void onError(Bundle bundle, String tag, int code, String message, String detail, Exception exception) {
        Toast.makeText(this.activity.context, message, 1).show();
    }

    /**
     * The finish step has nothing to release, so it is left empty.
     */
    @Override
    public void onFinish(Bundle bundle, String tag, boolean success) {
    }
}
