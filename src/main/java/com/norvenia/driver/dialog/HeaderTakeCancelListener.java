/*
 * Dismisses the photo source dialog from its cancel button; the fragment is non-cancelable, so
 * back presses and outside taps will not close it.
 */
package com.norvenia.driver.dialog;

import android.view.View;

class HeaderTakeCancelListener implements View.OnClickListener {
    final HeaderTakeDialogFragment owner;


    HeaderTakeCancelListener(HeaderTakeDialogFragment headerTakeDialogFragment) {
        this.owner = headerTakeDialogFragment;
    }

    @Override
    public void onClick(View view) {owner.dismiss();}
}
