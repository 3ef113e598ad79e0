/*
 * Reacts to countdown ticks on the order flow screen. Once elapsed time passes the activity's
 * rememberTime, it turns the countdown text red. Except for order type 10, it also logs and toasts
 * a warning that waiting fees start after an hour. The activity's isNavigating flag makes this
 * happen only once.
 */
package com.norvenia.driver.controller.activity;

import android.support.v4.content.ContextCompat;

import app.push.ToastUtils;

import com.norvenia.driver.R;
import com.norvenia.driver.view.addsecond.CountdownConfig;
import com.norvenia.driver.view.addsecond.MyCountdownView;

class CountdownTickListener implements MyCountdownView.OnCountdownFinishListener {
    final OrderFlowDetailsActivity activity;

    CountdownTickListener(OrderFlowDetailsActivity orderFlowDetailsActivity) {
        this.activity = orderFlowDetailsActivity;
    }

    @Override
    public void onCountdownTick(long elapsedMillis) {
        // Strict greater-than plus the flag make this fire a single time: with rememberTime 5000,
        // a tick at 5000 does nothing, 5001 triggers it, and every later tick is skipped because
        // the flag is already true.
        if (elapsedMillis > this.activity.rememberTime && !this.activity.isNavigating) {
            CountdownConfig configuration = new CountdownConfig.Builder().setTextColor(ContextCompat.getColor(this.activity.context, R.color.font_notification_red)).build();
            this.activity.cvCountdownViewTest.applyConfig(configuration);
            if (this.activity.orderInfo.getOrderType() != 10) {
                this.activity.upDataLog("等待时间到达1小时将开始计费，请确保用户知悉等待费收取规则");
                ToastUtils.showToastMessage(this.activity, "等待时间到达1小时将开始计费，请确保用户知悉等待费收取规则");
            }
            this.activity.isNavigating = true;
        }
    }
}
