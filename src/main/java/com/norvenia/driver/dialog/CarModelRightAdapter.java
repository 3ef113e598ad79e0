/*
 * Serves the right wheel of the car model dialog from the owner's rightItems; each call reads the
 * field afresh, so it follows the list the left-wheel listener swaps in.
 */
package com.norvenia.driver.dialog;

class CarModelRightAdapter implements c.h.a.a_2<String> {
    final CarModelDialogFragment owner;


    CarModelRightAdapter(CarModelDialogFragment carModelDialogFragment) {
        this.owner = carModelDialogFragment;
    }

    @Override
    public int a() {
        return owner.rightItems.size();
    }

    @Override
    public int indexOf(String s) {
        for(int i = 0; i < owner.rightItems.size(); i++){
            if(owner.rightItems.get(i).equals(s)){
                return i;
            }
        }
        // A value that is not found maps to 0, the first item.
        return 0;
    }

    @Override
    public String getItem(int i) {
        return owner.rightItems.get(i);
    }
}
