/*
 * Confirm handler for the car model dialog: reads the current item of both wheels, looks up the
 * model id, posts the choice to EventBus, then dismisses.
 */
package com.norvenia.driver.dialog;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

class CarModelConfirmListener implements View.OnClickListener {
    final CarModelDialogFragment owner;


    CarModelConfirmListener(CarModelDialogFragment carModelDialogFragment) {
        this.owner = carModelDialogFragment;
    }

    @Override
    public void onClick(View view) {
        // Wheel positions index leftItems and rightItems, so those lists must match what each
        // wheel shows; the two names then key the nested carModels lookup.
        final String leftItem = owner.leftItems.get(owner.wheelviewLeft.getCurrentItem());
        final String rightItem = owner.rightItems.get(owner.wheelviewRight.getCurrentItem());


        Integer modelId = owner.carModels.get(leftItem).get(rightItem);
        EventBus.getDefault().post(owner.new CarModelItem(leftItem,rightItem,modelId));
        owner.dismiss();
    }
}
