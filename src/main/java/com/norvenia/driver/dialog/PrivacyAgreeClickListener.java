/*
 * Handles the agree button of the privacy dialog: it records consent in the preference store,
 * posts an EventBus message, then closes the dialog.
 */
package com.norvenia.driver.dialog;

import android.os.Message;
import android.view.View;

import com.norvenia.driver.utilsnew.PrefKey;
import com.norvenia.driver.utilsnew.PreferenceStore;

import org.greenrobot.eventbus.EventBus;

class PrivacyAgreeClickListener implements android.view.View.OnClickListener {
    final PrivacyAgreementDialogFragment dialog;

    PrivacyAgreeClickListener(PrivacyAgreementDialogFragment dialogFragment) {
        dialog = dialogFragment;
    }

    @Override
    public void onClick(View view) {
        // Written before the post, so subscribers that read the preference while handling the
        // message already see true.
        PreferenceStore.getInstance(dialog.getContext()).putBoolean(PrefKey.HAS_AGREE_PRIVACY_AGREEMENT, Boolean.valueOf(true));
        // tell subscribers that the privacy agreement was accepted
        Message definedMsg = Message.obtain();
        // Subscribers recognise this message by its what value, so both sides must use 9910.
        definedMsg.what = 9910;
        EventBus.getDefault().post(definedMsg);
        dialog.dismiss();
    }
}
