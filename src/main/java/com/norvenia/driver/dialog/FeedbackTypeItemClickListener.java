/*
 * Turns a feedback type tap into a CommonEventBean of type 1 carrying the clicked position, posts
 * it to EventBus and closes the sheet.
 */
package com.norvenia.driver.dialog;

import android.view.View;

import com.norvenia.driver.bean.event.CommonEventBean;

class FeedbackTypeItemClickListener implements c.g.a.a.a.l_2.d_2 {
    final FeedbackTypesDialog owner;


    FeedbackTypeItemClickListener(FeedbackTypesDialog feedbackTypesDialog) {
        this.owner = feedbackTypesDialog;
    }

    @Override
    public void a(c.g.a.a.a.l_2 adapter, View view, int position) {
        CommonEventBean commonEventBean = new CommonEventBean();
        commonEventBean.setType(1);
        // Only the index travels; subscribers map it back onto the typeList order.
        commonEventBean.getBundle().putInt("position", position);
        org.greenrobot.eventbus.EventBus.getDefault().post(commonEventBean);
        owner.dismiss();
    }
}
