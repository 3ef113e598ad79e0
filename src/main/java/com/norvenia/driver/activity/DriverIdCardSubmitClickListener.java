/*
 * On click, disables the photo view and starts photo capture through the activity; nothing here
 * enables the view again.
 */
package com.norvenia.driver.activity;

import android.view.View;

class DriverIdCardSubmitClickListener implements View.OnClickListener {

    final DriverIDCardUplaodActivity activity;

    DriverIdCardSubmitClickListener(DriverIDCardUplaodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.photoView.setEnabled(false);
        activity.takePhoto();
    }

}
