/*
 * Forwards a click to retry() on the activity held by the given PayInfoCallback. The listener
 * keeps the callback object rather than the activity, and reads holder.activity at click time.
 */
package com.norvenia.driver.activity;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
	// ---------------------------------------------------------------------------------------------
	// Final variables
	// ---------------------------------------------------------------------------------------------

	final PayInfoCallback holder;

	// ---------------------------------------------------------------------------------------------
	// Constructor
	// ---------------------------------------------------------------------------------------------

	RetryClickListener(PayInfoCallback holder) {
		this.holder = holder;
	}

	// ---------------------------------------------------------------------------------------------
	// Implementation
	// ---------------------------------------------------------------------------------------------

	@Override
	public void onClick(View v) {
		// No state is kept between clicks, so each click triggers a separate retry.
		holder.activity.retry();
	}
}
