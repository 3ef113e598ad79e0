/*
 * Click handler for a group of three SquareButtons: it inverts the clicked button's selected state
 * and, only when the result is selected, forces the two peers off.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

import com.norvenia.driver.component.SquareButton;

class ExclusiveToggleListener implements View.OnClickListener {

    final GPSNaviActivity activity;
    final SquareButton toggleButton;
    final SquareButton peerButton1;
    final SquareButton peerButton2;

    ExclusiveToggleListener(GPSNaviActivity activity,
            SquareButton sb, SquareButton sb2, SquareButton sb3) {
        this.activity = activity;
        toggleButton = sb;
        peerButton1 = sb2;
        peerButton2 = sb3;
    }

    @Override
    public void onClick(View view) {
        // The check below reads isSelected after this flip, and turning the button off leaves the
        // peers as they were.
        toggleButton.setSelected(!toggleButton.isSelected());
        // Selecting this option deselects the two mutually exclusive ones
        if (toggleButton.isSelected()) {
            peerButton1.setSelected(false);
            peerButton2.setSelected(false);
        }
    }
}
