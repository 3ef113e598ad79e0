/*
 * Runnable that makes the LoadingAnimator visible, starts its animation and sets its running flag
 * to true.
 */
package com.norvenia.driver.view;

import android.view.View;

/**
 * Shows the loading animation and starts it.
 */
class ShowLoadingRunnable implements Runnable {

    final LoadingAnimator view;

    ShowLoadingRunnable(LoadingAnimator view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setVisibility(View.VISIBLE);
        view.animation.start();
        view.running = true;
    }
}
