/*
 * Confirm handler for a popup: it finishes the fragment's host activity.
 */
package com.norvenia.driver.controller.fragment;

import android.app.Activity;

import app.util.RemindPopup;

/**
 * Confirming the "all done" notice closes the wizard.
 */
class CloseActivityCallback implements RemindPopup.RemindCallback {

    final IDcardWithDriverFragment fragment;

    CloseActivityCallback(IDcardWithDriverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        Activity activity = fragment.getActivity();
        // getActivity() is null once the fragment is detached, so a late confirm does nothing.
        if (activity != null) {
            activity.finish();
        }
    }
}
