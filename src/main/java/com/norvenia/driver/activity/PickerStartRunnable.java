package com.norvenia.driver.activity;

/**
 * After the "正在生成付款码" progress, requests the payment code.
 */
class PickerStartRunnable implements Runnable {

    final ProgressSubscriber owner;

    PickerStartRunnable(ProgressSubscriber owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.task.activity.showQrCodeRefreshing();
    }
}
