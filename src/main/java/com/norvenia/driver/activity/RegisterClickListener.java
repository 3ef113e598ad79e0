/*
 * Opens RegisterActivity from the login screen when the bound view is clicked, building the intent
 * with the login activity's activityContext and starting it through that activity.
 */
package com.norvenia.driver.activity;

import android.content.Intent;
import android.view.View;

import com.norvenia.driver.controller.activity.RegisterActivity;

class RegisterClickListener implements View.OnClickListener {
	// ---------------------------------------------------------------------------------------------
	// Final variables
	// ---------------------------------------------------------------------------------------------

	final Login2Activity activity;

	// ---------------------------------------------------------------------------------------------
	// Constructor
	// ---------------------------------------------------------------------------------------------

	RegisterClickListener(Login2Activity activity) {
		this.activity = activity;
	}

	// ---------------------------------------------------------------------------------------------
	// Implementation
	// ---------------------------------------------------------------------------------------------

	@Override
	public void onClick(View v) {
		// An explicit intent with no extras, so RegisterActivity starts with no data from the
		// login form.
		Intent intent = new Intent(activity.activityContext, RegisterActivity.class);
		activity.startActivity(intent);
	}
}
