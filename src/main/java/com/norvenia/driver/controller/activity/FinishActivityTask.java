/*
 * Runnable that closes the held activity when run, and skips the finish call if the activity is
 * already finishing.
 */
package com.norvenia.driver.controller.activity;

class FinishActivityTask implements Runnable {
    final OrderDealInfoItemActivity activity;

    FinishActivityTask(OrderDealInfoItemActivity orderDealInfoItemActivity) {
        this.activity = orderDealInfoItemActivity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
