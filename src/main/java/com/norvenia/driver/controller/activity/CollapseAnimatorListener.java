/*
 * Animation frame handler that shrinks the price list from its expanded height back to 83dp while
 * turning the handle icon from 180 to 0 degrees. It reaches the expanded height and the views
 * through the toggle listener that created it.
 */
package com.norvenia.driver.controller.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.ViewGroup;

import com.norvenia.driver.utilsnew.DeviceUtils;

class CollapseAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final PriceListToggleListener listener;

    CollapseAnimatorListener(PriceListToggleListener priceListToggleListener) {
        this.listener = priceListToggleListener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        ViewGroup.LayoutParams layoutParams = this.listener.outer.activity.llPriceList.getLayoutParams();
        Context context = this.listener.outer.activity.context;
        int i = this.listener.index;
        // The animated value runs from 0 to -1, so the height is index at the start and index -
        // index + 83 = 83dp at the end; with index 200, a value of -0.5 gives 141.5dp.
        layoutParams.height = DeviceUtils.dpToPx(context, i + (i - 83) * ((Float) valueAnimator.getAnimatedValue()).floatValue());
        this.listener.outer.activity.llPriceList.setLayoutParams(layoutParams);
        this.listener.outer.activity.ivHandler.setRotation(180.0f + (180.0f * ((Float) valueAnimator.getAnimatedValue()).floatValue()));
        // On the last frame the exact end values are set and the handle is enabled again, since
        // the toggle disables it while the animation runs.
        if (((Float) valueAnimator.getAnimatedValue()).floatValue() == -1.0f) {
            layoutParams.height = DeviceUtils.dpToPx(this.listener.outer.activity.context, 83.0f);
            this.listener.outer.activity.llPriceList.setLayoutParams(layoutParams);
            this.listener.outer.activity.ivHandler.setRotation(0.0f);
            this.listener.outer.activity.ivHandler.setEnabled(true);
        }
    }
}
