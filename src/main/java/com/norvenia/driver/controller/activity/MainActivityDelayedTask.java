/*
 * Runnable that, when it runs, dismisses MainActivity's popupWindow through PopupWindowUtils, so
 * the dismissal can be posted for later.
 */
package com.norvenia.driver.controller.activity;

import com.norvenia.driver.utilsnew.PopupWindowUtils;

class MainActivityDelayedTask implements Runnable {

    final MainActivity activity;
    MainActivityDelayedTask(MainActivity activity) {

        this.activity = activity;
    }
    @Override
    public void run() {

        PopupWindowUtils.dismissPopup(activity.popupWindow);
    }
}
