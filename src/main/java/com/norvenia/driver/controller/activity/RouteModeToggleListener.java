/*
 * Toggles the first route option button and, when that makes it selected, clears the second. A tap
 * therefore never leaves both selected, yet both may end up off.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

import com.norvenia.driver.component.SquareButton;

class RouteModeToggleListener implements View.OnClickListener {
   final GPSNaviActivity activity;
   final SquareButton firstButton;
   final SquareButton secondButton;

   RouteModeToggleListener(GPSNaviActivity activity, SquareButton firstButton, SquareButton secondButton) {
      this.activity = activity;
      this.firstButton = firstButton;
      this.secondButton = secondButton;
   }

   @Override
   public void onClick(View view) {
      // XOR with true flips the current state, the same as negating it.
      this.firstButton.setSelected(this.firstButton.isSelected() ^ true);
      if(this.firstButton.isSelected()) {
         this.secondButton.setSelected(false);
      }

   }
}
