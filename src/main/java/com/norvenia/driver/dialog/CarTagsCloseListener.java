/*
 * Dismisses the car tags dialog when clicked, leaving tag check states as they are and posting
 * nothing.
 */
package com.norvenia.driver.dialog;

import android.view.View;

class CarTagsCloseListener implements View.OnClickListener {
    final CarTagsDialogFragment owner;


    CarTagsCloseListener(CarTagsDialogFragment carTagsDialogFragment) {
        this.owner = carTagsDialogFragment;
    }

    @Override
    public void onClick(View view) {owner.dismiss();}
}
