/*
 * Only afterTextChanged does work; the other two callbacks are empty, so the watcher reacts once
 * per edit, after the Editable has already been updated.
 */
package com.norvenia.driver.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Caps a detail text field at 120 characters and shows how many characters remain (evaluation,
 * feedback and reassignment screens).
 */
class EvaluateTextWatcher implements TextWatcher {
	// ---------------------------------------------------------------------------------------------
	// Final variables
	// ---------------------------------------------------------------------------------------------

	final EditText detailEditText;

	final TextView lengthCanInputTextView;

	// ---------------------------------------------------------------------------------------------
	// Constructor
	// ---------------------------------------------------------------------------------------------

	EvaluateTextWatcher(EditText detailEditText, TextView lengthCanInputTextView) {
		this.detailEditText = detailEditText;
		this.lengthCanInputTextView = lengthCanInputTextView;
	}

	// ---------------------------------------------------------------------------------------------
	// Implementation
	// ---------------------------------------------------------------------------------------------

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// Nothing to do.
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Nothing to do.
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() > 120) {
			// Replacing the text with its first 120 characters fires this watcher again; on that
			// pass the length is exactly 120, so the else branch runs and shows a remaining count
			// of 0.
			detailEditText.setText(s.subSequence(0, 120));
		} else {
			// The remaining count is 120 minus the current length, so 85 characters typed gives
			// 35.
			int toInput = 120 - s.length();
			lengthCanInputTextView.setText("还剩" + toInput + "字");
		}
	}
}
