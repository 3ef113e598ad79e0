/*
 * Click listener that shows the bottom sheet dialog passed in at construction; the same dialog
 * instance is shown again on each tap.
 */
package com.norvenia.driver.controller.activity;

import android.support.design.widget.BottomSheetDialog;
import android.view.View;

class ShowDialogClickListener implements View.OnClickListener {
  final GPSNaviActivity activity;

  final BottomSheetDialog dialog;

  ShowDialogClickListener(GPSNaviActivity activity, BottomSheetDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.show();
  }
}
