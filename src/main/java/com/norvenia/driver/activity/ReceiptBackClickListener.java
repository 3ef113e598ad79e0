/*
 * Closes ElectronicReceiptActivity when its back arrow is tapped, without asking for confirmation.
 */
package com.norvenia.driver.activity;

import android.view.View;

/**
 * Back arrow of ElectronicReceiptActivity.
 */
class ReceiptBackClickListener implements View.OnClickListener {
    final ElectronicReceiptActivity activity;

    ReceiptBackClickListener(ElectronicReceiptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
