/*
 * Finishes the QuotationPaperUplaodActivity passed in at construction when the attached view is
 * clicked.
 */
package com.norvenia.driver.activity;

import android.view.View;

class QuotationPaperCloseListener implements View.OnClickListener {

    final QuotationPaperUplaodActivity activity;

    QuotationPaperCloseListener(QuotationPaperUplaodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
