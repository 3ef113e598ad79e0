/*
 * Observes a stream of Long ticks that drives the pay screen's progress bar. When the stream
 * completes, it starts a picker on the UI thread.
 */
package com.norvenia.driver.activity;

import io.reactivex.observers.DisposableObserver;

class ProgressSubscriber extends DisposableObserver<Long> {
    final PayInfoCallback task;

    ProgressSubscriber(PayInfoCallback task) {
        this.task = task;
    }

    @Override
    public void onComplete() {
        task.activity.runOnUiThread(new PickerStartRunnable(this));
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(Long value) {
        // Each tick is cast to int and used directly as the progress value.
        task.activity.mpb.setProgress((int) (value / 1));
    }
}
