/*
 * Click handler that closes the car model dialog by dismissing its owning fragment, without
 * posting any selection.
 */
package com.norvenia.driver.dialog;

import android.view.View;

class CarModelCloseListener implements View.OnClickListener {
    final CarModelDialogFragment owner;


    CarModelCloseListener(CarModelDialogFragment carModelDialogFragment) {
        this.owner = carModelDialogFragment;
    }

    @Override
    public void onClick(View view) {owner.dismiss(); }
}
