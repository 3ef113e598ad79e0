/*
 * Animation frame handler that grows the price list from 83dp to its expanded height while turning
 * the handle icon from 0 to 180 degrees. It is the counterpart of the collapse handler and reads
 * the same toggle listener state.
 */
package com.norvenia.driver.controller.activity;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.norvenia.driver.utilsnew.DeviceUtils;

class ExpandAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final PriceListToggleListener listener;

    ExpandAnimatorListener(PriceListToggleListener priceListToggleListener) {
        this.listener = priceListToggleListener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        ViewGroup.LayoutParams layoutParams = this.listener.outer.activity.llPriceList.getLayoutParams();
        // The height is 83 + (index - 83) * value, with the value running from 0 to 1; with index
        // 200, a value of 0.5 gives 141.5dp.
        layoutParams.height = DeviceUtils.dpToPx(this.listener.outer.activity.context, (this.listener.index - 83) * ((Float) valueAnimator.getAnimatedValue()).floatValue() + 83.0f);
        this.listener.outer.activity.llPriceList.setLayoutParams(layoutParams);
        this.listener.outer.activity.ivHandler.setRotation(180.0f * ((Float) valueAnimator.getAnimatedValue()).floatValue());
        // The final frame sets exact end values and re-enables the handle that the toggle
        // disabled.
        if (((Float) valueAnimator.getAnimatedValue()).floatValue() == 1.0f) {
            layoutParams.height = DeviceUtils.dpToPx(this.listener.outer.activity.context, this.listener.index);
            this.listener.outer.activity.llPriceList.setLayoutParams(layoutParams);
            this.listener.outer.activity.ivHandler.setRotation(180.0f);
            this.listener.outer.activity.ivHandler.setEnabled(true);
        }
    }
}
