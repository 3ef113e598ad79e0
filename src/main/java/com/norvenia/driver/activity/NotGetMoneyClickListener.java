/*
 * On click, opens the not-got-money screen with the pay info's user phone and the holder
 * activity's order id as extras, then finishes the current activity.
 */
package com.norvenia.driver.activity;

import android.content.Intent;
import android.view.View;

import com.norvenia.driver.bean.FirstPayInfo;
import com.norvenia.driver.controller.activity.NotGetMoneyActivity;

class NotGetMoneyClickListener implements View.OnClickListener {

    final PayInfoCallback holder;
    final FirstPayInfo payInfo;

    NotGetMoneyClickListener(PayInfoCallback holder, FirstPayInfo payInfo) {

        this.holder = holder;
        this.payInfo = payInfo;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.activity.context, NotGetMoneyActivity.class);
        intent.putExtra("userPhone", payInfo.getUserPhone());
        intent.putExtra("orderId", holder.activity.orderId);
        holder.activity.startActivity(intent);
        // Finishing removes this screen, so back from the new one skips it.
        holder.activity. finish();
    }
}
