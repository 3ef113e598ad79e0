/*
 * Validates and submits the user-evaluation form of EvaluateUserActivity. A click first checks
 * that the goods-type field is not empty and shows a toast and stops if it is. Otherwise it reads
 * the remaining form values straight from the activity's views and fields and sends them through
 * DriverRequester, with a CommentSubmitCallback that holds this listener to receive the reply.
 */
package com.norvenia.driver.activity;

import android.text.TextUtils;
import android.view.View;

import com.norvenia.driver.R;
import app.driver.request.DriverRequester;
import app.push.ToastUtils;

/**
 * 评价用户的提交按钮点击事件
 */
class EvaluateUserSubmitListener implements android.view.View.OnClickListener {
    final EvaluateUserActivity activity;

    EvaluateUserSubmitListener(EvaluateUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        //提交
        if (TextUtils.isEmpty(activity.goodsTypeEditText.getText().toString())) {
            ToastUtils.showToastMessage(activity.activityContext, "货物类型必填");
            return;
        }
        // The type is 1 only when rb_type1 is the checked radio button; any other checked id, or
        // none checked (-1), sends 2. The rating is cast to int, so 3.5 stars is sent as 3.
        DriverRequester.getInstance(activity.activityContext).submitComment(
                new com.norvenia.driver.activity.CommentSubmitCallback(this),
                activity.orderId,
                activity.radioGroup.getCheckedRadioButtonId() == R.id.rb_type1 ? 1 : 2,
                activity.goodsTypeEditText.getText().toString(),
                (int) activity.simpleRatingBar.getRating(),
                activity.selectedUserType,
                activity.detailEditText.getText().toString());
    }
}
