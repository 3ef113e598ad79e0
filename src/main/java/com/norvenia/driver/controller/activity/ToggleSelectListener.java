/*
 * Flips the selected state of one square button on the navigation screen at each click, without
 * touching any other button.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

import com.norvenia.driver.component.SquareButton;

class ToggleSelectListener implements View.OnClickListener {
    final GPSNaviActivity activity;
    final SquareButton button;

    ToggleSelectListener(GPSNaviActivity naviActivity, SquareButton squareButton) {
        this.activity = naviActivity;
        this.button = squareButton;
    }

    @Override
    public void onClick(View view) {
        this.button.setSelected(!this.button.isSelected());
    }
}
