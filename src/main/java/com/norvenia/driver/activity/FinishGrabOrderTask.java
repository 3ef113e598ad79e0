package com.norvenia.driver.activity;

/**
 * Closes the screen after the grab timed out, unless it is already closing.
 */
class FinishGrabOrderTask implements Runnable {

    final GrabOrderDetailsActivity activity;

    FinishGrabOrderTask(GrabOrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
