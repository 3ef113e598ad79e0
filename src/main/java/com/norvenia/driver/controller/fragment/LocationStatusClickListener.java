/*
 * Click handler for the location status row. It opens the GPS dialog of the fragment that belongs
 * to the timer it was built with.
 */
package com.norvenia.driver.controller.fragment;

import android.view.View;

class LocationStatusClickListener implements View.OnClickListener {
    final LocationUpdateTimer task;

    LocationStatusClickListener(LocationUpdateTimer task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        task.fragment.showGpsDialog(task.fragment.context);
    }
}
