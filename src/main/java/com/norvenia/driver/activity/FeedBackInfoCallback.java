/*
 * Fills the feedback screen from the server's feedback info. Type labels go into the activity's
 * typeList, ordered by their keys, and the first label becomes the current type. The newest
 * feedback entry, when there is one, is shown in the history row, coloured by its status key. The
 * click listeners it installs keep a reference to this callback so they can reach the activity.
 */
package com.norvenia.driver.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import app.net.request.ResultCallback;

import com.norvenia.driver.bean.FeedbackInfoBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

class FeedBackInfoCallback implements ResultCallback<JsonResultDataBaseBean<FeedbackInfoBean>> {

    final FeedBack2Activity activity;

    FeedBackInfoCallback(FeedBack2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Bundle inState, String flag, JsonResultDataBaseBean<FeedbackInfoBean> jsonResultBase) {
        FeedbackInfoBean body = jsonResultBase.getData();

        // A null body leaves the screen untouched; onError and onFinish do nothing either.
        if (body != null) {
            HashMap<String, String> types = body.getTypes();
            // Keys are sorted as strings, not numbers: keys 1, 2 and 10 come out as 1, 10, 2, and
            // typeList holds their labels in that order.
            ArrayList<String> sorted = new ArrayList<>(types.keySet());
            Collections.sort(sorted);
            activity.typeList = new ArrayList<>();
            for (String item : sorted) {
                activity.typeList.add(types.get(item));
            }

            // At least one type is required, because an empty types map leaves typeList empty and
            // get(0) throws IndexOutOfBoundsException.
            activity.tvTypeNow.setText(activity.typeList.get(0));
            activity.tvTypeNow.setOnClickListener(new FeedbackTypeClickListener(this));

            List<FeedbackInfoBean.InfoBean> infoBeanList = body.getInfo();
            if (infoBeanList != null && !infoBeanList.isEmpty()) {
                //显示最后一次反馈
                activity.llHistory.setVisibility(View.VISIBLE);
                // Only the entry at index 0 of info is shown as the last feedback.
                FeedbackInfoBean.InfoBean lastBean = infoBeanList.get(0);
                activity.tvTypeTheLast.setText(lastBean.getFbtype());
                activity.tvTime.setText(lastBean.getTime());
                activity.tvStatus.setText(lastBean.getStatus());
                int status = lastBean.getStatuskey();
                // Status keys 0 and 2 share one colour and key 1 uses another; any other key keeps
                // the text's current colour.
                switch (status) {
                    case 0:
                        activity.tvStatus.setTextColor(Color.parseColor("#BB474C"));
                        break;
                    case 1:
                        activity.tvStatus.setTextColor(Color.parseColor("#3FAE23"));
                        break;
                    case 2:
                        activity.tvStatus.setTextColor(Color.parseColor("#BB474C"));
                        break;
                }
                activity.llHistory.setOnClickListener(new FeedBackHistoryClickListener(this));
            } else {
                // With no entries the history row is hidden, and no history click listener is set.
                activity.llHistory.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onError(Bundle inState, String flag, int errorType, String errCode, String errTip, Exception e) {
    }

    @Override
    public void onFinish(Bundle inState, String flag, boolean isCanceled) {
    }
}
