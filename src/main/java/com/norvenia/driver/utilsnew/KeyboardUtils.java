/*
 * Shows, hides or toggles the soft keyboard for a view by requesting focus and then calling the
 * system input method manager.
 */
package com.norvenia.driver.utilsnew;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
    /**
     * Reassigned from the view's context on each call, so it holds only the manager from the
     * latest call.
     */
    private static InputMethodManager inputMethodManager;

    public static void toggleKeyboard(final View view){
        view.requestFocus();
        inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        // Opens the keyboard if it is hidden and hides it otherwise, following HIDE_NOT_ALWAYS.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void hideKeyboard(final View view){
        // Focusable-in-touch-mode is cleared first, so requestFocus does not keep the view focused
        // in touch mode. Hiding uses the view's window token, so the view must be attached.
        view.setFocusableInTouchMode(false);
        view.requestFocus();
        inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
    }

    public static void showKeyboard(final View view){
        // Lets requestFocus succeed in touch mode. SHOW_FORCED keeps the keyboard up until it is
        // hidden explicitly.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }
}
