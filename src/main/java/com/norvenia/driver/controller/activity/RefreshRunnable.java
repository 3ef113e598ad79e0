/*
 * Runnable that calls the main activity's refresh, so a refresh can be passed wherever a Runnable
 * is expected.
 */
package com.norvenia.driver.controller.activity;

class RefreshRunnable implements Runnable {
    final MainActivity activity;

    RefreshRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void run() {
        this.activity.refresh();
    }
}
