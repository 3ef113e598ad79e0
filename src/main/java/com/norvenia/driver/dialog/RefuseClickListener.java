package com.norvenia.driver.dialog;

import android.app.Activity;
import android.view.View;

/**
 * Refusing the privacy agreement closes the dialog and quits the app (the welcome screen only goes
 * on after consent).
 */
class RefuseClickListener implements View.OnClickListener {

    final PrivacyAgreementDialogFragment dialog;

    RefuseClickListener(PrivacyAgreementDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Activity activity = dialog.getActivity();
        dialog.dismiss();
        if (activity != null) {
            activity.finish();
        }
    }
}
