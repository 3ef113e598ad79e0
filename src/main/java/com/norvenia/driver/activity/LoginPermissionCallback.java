/*
 * Receives the outcome of a runtime permission request made for the login screen. When the
 * permissions are granted it logs the event and starts the AMap location service with the
 * activity's context; when they are denied it shows a long toast naming the refused permissions.
 */
package com.norvenia.driver.activity;

import android.util.Log;
import android.widget.Toast;

import com.norvenia.driver.service.AMAPLocationService;
import com.mylhyl.acp.AcpListener;

import java.util.List;

class LoginPermissionCallback implements AcpListener {
	// ---------------------------------------------------------------------------------------------
	// Final variables
	// ---------------------------------------------------------------------------------------------

	final Login2Activity activity;

	// ---------------------------------------------------------------------------------------------
	// Constructor
	// ---------------------------------------------------------------------------------------------

	LoginPermissionCallback(Login2Activity activity) {
		this.activity = activity;
	}

	// ---------------------------------------------------------------------------------------------
	// Implementation
	// ---------------------------------------------------------------------------------------------

	@Override
	public void onGranted() {
		Log.d("DriverApp", "onGranted()");
		AMAPLocationService.startLocationService(activity.activityContext);
	}

	@Override
	public void onDenied(List<String> permission) {
		// The list is joined through its toString form, so a one-item list shows as the name in
		// square brackets followed by the refusal text.
		Toast.makeText(activity.activityContext, permission + "权限拒绝", Toast.LENGTH_LONG).show();
	}
}
