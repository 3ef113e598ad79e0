/*
 * Closes the car type dialog on click by dismissing its owner; nothing is posted, so no type is
 * chosen.
 */
package com.norvenia.driver.dialog;

import android.view.View;

class CarTypeCloseListener implements View.OnClickListener {
    final CarTypeDialogFragment owner;


    CarTypeCloseListener(CarTypeDialogFragment carTypeDialogFragment) {
        this.owner = carTypeDialogFragment;
    }

    @Override
    public void onClick(View view) {owner.dismiss();}
}
