package com.norvenia.driver.activity;

import android.os.Message;
import android.view.View;

import com.norvenia.driver.bean.event.ActionEventBean;

import org.greenrobot.eventbus.EventBus;

/**
 * "下一步"/"完成": asks the page on screen to submit (what 1 = bank card, 2 = ID card, 3 = ID card in
 * hand); the page moves the pager on once its submit succeeds.
 */
class DriverInfoEditPagerClickListener implements View.OnClickListener {

    final DriverInfoEditActivity activity;

    DriverInfoEditPagerClickListener(DriverInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Message message = Message.obtain();
        message.what = activity.pager.getCurrentItem() + 1;
        EventBus.getDefault().post(new ActionEventBean(message));
    }
}
