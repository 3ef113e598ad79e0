/*
 * Serves the left wheel of the car model dialog directly from the owner's leftItems list, keeping
 * no copy of its own.
 */
package com.norvenia.driver.dialog;

class CarModelLeftAdapter implements c.h.a.a_2<String> {
    final CarModelDialogFragment owner;


    CarModelLeftAdapter(CarModelDialogFragment carModelDialogFragment) {
        this.owner = carModelDialogFragment;
    }

    @Override
    public int a() {
        return owner.leftItems.size();
    }

    @Override
    public int indexOf(String s) {
        for(int i = 0; i < owner.leftItems.size(); i++){
            if(owner.leftItems.get(i).equals(s)){
                return i;
            }
        }
        // An absent value falls back to index 0, the same as the first item.
        return 0;
    }

    @Override
    public String getItem(int i) {
        return owner.leftItems.get(i);
    }
}
