/*
 * Finishes the grab-order activity when the close button is clicked, without opening the main
 * screen.
 */
package com.norvenia.driver.dialog;

import android.view.View;

class GrabOrderCloseListener implements View.OnClickListener {
    final GrabOrderDialogActivity owner;


    GrabOrderCloseListener(GrabOrderDialogActivity grabOrderDialogActivity) {
        this.owner = grabOrderDialogActivity;
    }

    @Override
    public void onClick(View view) {owner.finish();}
}
