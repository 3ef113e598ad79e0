/*
 * Handles a completed slide on the grab-order activity: resets the bar, opens MainActivity, warns
 * when OrderCache holds no countdown orders, and finishes the activity.
 */
package com.norvenia.driver.dialog;

import android.content.Intent;
import android.widget.Toast;

import app.order.OrderCache;

import com.norvenia.driver.controller.activity.MainActivity;
import com.bravonix.driver.slidebar.SlideBar;

class GrabOrderSlideListener implements SlideBar.OnTriggerListener {
    final GrabOrderDialogActivity owner;


    GrabOrderSlideListener(GrabOrderDialogActivity grabOrderDialogActivity) {
        this.owner = grabOrderDialogActivity;
    }

    @Override
    public void onTrigger() {
        owner.slideBar.reset();
        //跳转到主页
        Intent intent = new Intent(owner.context, MainActivity.class);
        owner.context.startActivity(intent);
        // The toast appears only when the countdown order list is empty; otherwise the main screen
        // opens without a message.
        if (OrderCache.getCountdownOrders().isEmpty()) {
            //没有倒计时订单提示
            Toast.makeText(owner.context, "下次早点来抢单哦，更多订单稍后袭来", Toast.LENGTH_LONG).show();
        }
        owner.finish();
    }
}
