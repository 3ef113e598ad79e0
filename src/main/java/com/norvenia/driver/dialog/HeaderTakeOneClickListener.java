/*
 * Posts an ActionEventBean wrapping a Message whose what is 17 on the default EventBus, then
 * dismisses the header dialog fragment it was built with.
 */
package com.norvenia.driver.dialog;

import android.os.Message;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import com.norvenia.driver.bean.event.ActionEventBean;

class HeaderTakeOneClickListener implements View.OnClickListener {
    final HeaderTakeDialogFragment fragment;

    HeaderTakeOneClickListener(HeaderTakeDialogFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Message.obtain takes an instance from the shared pool rather than allocating a new one.
        Message msg = Message.obtain();
        msg.what = 17;
        EventBus.getDefault().post(new ActionEventBean(msg));
        fragment.dismiss();
    }
}
