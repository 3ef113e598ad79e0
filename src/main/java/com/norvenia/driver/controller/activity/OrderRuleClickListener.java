/*
 * Debounced click handler bound for OrderDealInfoItemActivity that forwards a tap to the
 * activity's clickMovingOrderRule; the Butter Knife base class drops rapid repeat taps.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderRuleClickListener extends DebouncingOnClickListener {
    final OrderDealInfoItemActivity_ViewBinding binding;
    final OrderDealInfoItemActivity activity;

    OrderRuleClickListener(OrderDealInfoItemActivity_ViewBinding viewBinding, OrderDealInfoItemActivity activity) {
        this.binding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.clickMovingOrderRule();
    }
}
