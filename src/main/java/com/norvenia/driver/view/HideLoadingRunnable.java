/*
 * Runnable that stops the LoadingAnimator's animation and then sets the view to GONE.
 */
package com.norvenia.driver.view;

import android.view.View;

/**
 * Stops the loading animation and hides it.
 */
class HideLoadingRunnable implements Runnable {

    final LoadingAnimator view;

    HideLoadingRunnable(LoadingAnimator view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.animation.stop();
        view.setVisibility(View.GONE);
    }
}
