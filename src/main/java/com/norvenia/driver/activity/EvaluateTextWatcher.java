package com.norvenia.driver.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Caps the detail text at 120 characters and shows how many characters remain.
 */
class EvaluateTextWatcher implements TextWatcher {
	// ---------------------------------------------------------------------------------------------
	// Final variables
	// ---------------------------------------------------------------------------------------------

	final EvaluateUserActivity activity;

	// ---------------------------------------------------------------------------------------------
	// Constructor
	// ---------------------------------------------------------------------------------------------

	EvaluateTextWatcher(EvaluateUserActivity activity) {
		this.activity = activity;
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
		// Over the cap, the text is cut to its first 120 characters. The remaining-count label is
		// not updated on that pass.
		if (s.length() > 120) {
			activity.detailEditText.setText(s.subSequence(0, 120));
		} else {
			// For example, 100 characters leaves 20, and exactly 120 leaves 0.
			int toInput = 120 - s.length();
			activity.lengthCanInputTextView.setText("还剩" + toInput + "字");
		}
	}
}
