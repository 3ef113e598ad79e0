/*
 * Task posted by MyCountdownView. It calls tick only while the view's running flag is set, so a
 * tick that runs after stop does nothing.
 */
package com.norvenia.driver.view.addsecond;

/**
 * Advances a MyCountdownView once a second.
 */
class CountdownTickRunnable implements Runnable {
    final MyCountdownView view;

    CountdownTickRunnable(MyCountdownView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.running) {
            view.tick();
        }
    }
}
