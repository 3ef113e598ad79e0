package com.norvenia.driver.activity;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * ID card number field: accepts digits and the final check letter X.
 */
class DriverIdCardKeyListener extends NumberKeyListener {

    final DriverIDCardUplaodActivity activity;

    DriverIdCardKeyListener(DriverIDCardUplaodActivity activity) {
        this.activity = activity;
    }

    @Override
    protected char[] getAcceptedChars() {
        return "0123456789xX".toCharArray();
    }

    @Override
    public int getInputType() {
        return InputType.TYPE_CLASS_TEXT;
    }
}
