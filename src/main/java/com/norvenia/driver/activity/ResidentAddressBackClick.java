/*
 * A click finishes the resident address activity, returning to the screen beneath it.
 */
package com.norvenia.driver.activity;

import android.view.View;

class ResidentAddressBackClick implements View.OnClickListener {

    final ResidentAddressActivity activity;

    ResidentAddressBackClick(ResidentAddressActivity act){
        this.activity=act;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
