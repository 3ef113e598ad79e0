/*
 * Starts a payment for the unpaid amount of a FirstPayInfo when its view is clicked, going through
 * the activity held by the PayInfoCallback it was built with.
 */
package com.norvenia.driver.activity;

import android.view.View;

import com.norvenia.driver.bean.FirstPayInfo;

class PayClickListener implements View.OnClickListener {
	// ---------------------------------------------------------------------------------------------
	// Final variables
	// ---------------------------------------------------------------------------------------------

	final PayInfoCallback holder;
	/**
	 * The same FirstPayInfo object is kept, and getNoPay is read at click time rather than at
	 * construction.
	 */
	final FirstPayInfo payInfo;

	// ---------------------------------------------------------------------------------------------
	// Constructor
	// ---------------------------------------------------------------------------------------------

	PayClickListener(PayInfoCallback holder, FirstPayInfo payInfo) {
		this.holder = holder;
		this.payInfo = payInfo;
	}

	// ---------------------------------------------------------------------------------------------
	// Implementation
	// ---------------------------------------------------------------------------------------------

	@Override
	public void onClick(View v) {
		holder.activity.requestPayByAmount(payInfo.getNoPay());
	}
}
