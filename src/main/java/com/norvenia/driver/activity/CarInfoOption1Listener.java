/*
 * Handles a click on the first photo choice of the car-information screen. It disables all three
 * photo image views on the activity, records slot 1 in the activity's photoSlot field, then asks
 * the activity to start its photo picker.
 */
package com.norvenia.driver.activity;

import android.view.View;

class CarInfoOption1Listener implements View.OnClickListener {
	// ---------------------------------------------------------------------------------------------
	// Final variables
	// ---------------------------------------------------------------------------------------------

	final CarInformationActivity activity;

	// ---------------------------------------------------------------------------------------------
	// Constructor
	// ---------------------------------------------------------------------------------------------

	CarInfoOption1Listener(CarInformationActivity activity) {
		this.activity = activity;
	}

	// ---------------------------------------------------------------------------------------------
	// Implementation
	// ---------------------------------------------------------------------------------------------

	@Override
	public void onClick(View v) {
		activity.photoImage1.setEnabled(false);
		activity.photoImage2.setEnabled(false);
		activity.photoImage3.setEnabled(false);
		// Written before startPhotoPicker is called, so the slot value is already in place when
		// the picker starts.
		activity.photoSlot = 1;
		activity.startPhotoPicker();
	}
}
