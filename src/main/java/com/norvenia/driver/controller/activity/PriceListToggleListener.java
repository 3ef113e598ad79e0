/*
 * Toggles the price list between its collapsed 83dp height and an expanded height of index dp. It
 * runs a 250 ms linear animation whose frames are handled by the expand or collapse listener.
 */
package com.norvenia.driver.controller.activity;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.norvenia.driver.utilsnew.DeviceUtils;

class PriceListToggleListener implements View.OnClickListener {
    final int index;
    final FirstPayInfoCallback2 outer;

    PriceListToggleListener(FirstPayInfoCallback2 getOrderClickListener, int index) {
        this.outer = getOrderClickListener;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        ValueAnimator ofFloat;
        // The handle is disabled while animating and the frame listeners re-enable it on their
        // last frame, so a second tap cannot start an overlapping animation.
        this.outer.activity.ivHandler.setEnabled(false);
        // Collapsed list is 83dp high: expand it, otherwise collapse it
        if (this.outer.activity.llPriceList.getHeight() == DeviceUtils.dpToPx(this.outer.activity.context, 83.0f)) {
            ofFloat = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
            ofFloat.setDuration(250);
            ofFloat.addUpdateListener(new ExpandAnimatorListener(this));
            ofFloat.setInterpolator(new LinearInterpolator());
            ofFloat.start();
            return;
        }
        // Any height other than exactly 83dp is treated as expanded, so the list collapses.
        ofFloat = ValueAnimator.ofFloat(new float[]{0.0f, -1.0f});
        ofFloat.setDuration(250);
        ofFloat.addUpdateListener(new CollapseAnimatorListener(this));
        ofFloat.setInterpolator(new LinearInterpolator());
        ofFloat.start();
    }
}
