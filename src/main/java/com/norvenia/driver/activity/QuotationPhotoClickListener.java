/*
 * Disables ivPhoto before opening the picker, so further taps are ignored until something
 * re-enables it; this listener never does.
 */
package com.norvenia.driver.activity;

import android.view.View;

class QuotationPhotoClickListener implements View.OnClickListener {

    final QuotationPaperUplaodActivity activity;

    QuotationPhotoClickListener(QuotationPaperUplaodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.ivPhoto.setEnabled(false);
        this.activity.openPicker();
    }
}
