/*
 * When the left wheel moves to an index, rebuilds rightItems from the keys of that entry's nested
 * map and resets the right wheel to its first item.
 */
package com.norvenia.driver.dialog;

import java.util.ArrayList;

class CarModelLeftSelectListener implements c.h.c.b_2 {
    final CarModelDialogFragment owner;


    CarModelLeftSelectListener(CarModelDialogFragment carModelDialogFragment) {
        this.owner = carModelDialogFragment;
    }

    @Override
    public void a(int index) {
        owner.rightItems = new ArrayList<>(owner.carModels.get(owner.leftItems.get(index)).keySet());

        owner.wheelviewRight.d();
        owner.wheelviewRight.invalidate();
        owner.wheelviewRight.setCurrentItem(0);
    }
}
