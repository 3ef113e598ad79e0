/*
 * Shows a fixed-size, non-cancelable privacy consent dialog with scrollable text, links to the
 * privacy policy and the user agreement, and refuse and agree buttons. Views are looked up with
 * findViewById rather than ButterKnife, so no Unbinder is kept. Each click is handled by a
 * separate listener class that receives this fragment, and PrivacyAgreeClickListener handles the
 * agree button.
 */
package com.norvenia.driver.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.norvenia.driver.R;
import com.norvenia.driver.utilsnew.DeviceUtils;

public class PrivacyAgreementDialogFragment extends DialogFragment {
    public PrivacyAgreementDialogFragment() {
    }

    /**
     * Takes no arguments; the dialog's content comes from its layout.
     */
    public static PrivacyAgreementDialogFragment newInstance() {
        return new PrivacyAgreementDialogFragment();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        // no title bar, transparent background
        getDialog().getWindow().requestFeature(1);
        // super sets the dialog's content view, and the no-title request above must come before it
        // or the window rejects the request.
        super.onActivityCreated(bundle);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The size is 273 by 374 dp converted to pixels and applied after super.
        getDialog().getWindow().setLayout(DeviceUtils.dpToPx(getContext(), 273.0F), DeviceUtils.dpToPx(getContext(), 374.0F));
    }

    @Override
    @android.support.annotation.Nullable
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup viewgroup, Bundle bundle) {
        return inflater.inflate(com.norvenia.driver.R.layout.dialog_privacy_agreement, viewgroup, false);
    }

    @Override
    public void onViewCreated(View view, @android.support.annotation.Nullable Bundle bundle) {
        // Back presses and touches outside the dialog no longer close it.
        setCancelable(false);
        TextView tvPrivacyAgreement = view.findViewById(com.norvenia.driver.R.id.tv_privacy_agreement);
        TextView tvUserAgreement = view.findViewById(com.norvenia.driver.R.id.tv_user_agreement);
        TextView mContent = view.findViewById(com.norvenia.driver.R.id.privacy_content);
        Button btnRefuse = view.findViewById(com.norvenia.driver.R.id.btn_refuse);
        Button btnAgree = view.findViewById(com.norvenia.driver.R.id.btn_agree);

        // The movement method lets the text view scroll its own content, and turning off fading
        // keeps the scrollbar visible.
        mContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        mContent.setScrollbarFadingEnabled(false);


        tvPrivacyAgreement.setOnClickListener(new PrivacyPolicyClickListener(this));
        tvUserAgreement.setOnClickListener(new UserAgreementClickListener(this));
        btnRefuse.setOnClickListener(new RefuseClickListener(this));
        btnAgree.setOnClickListener(new PrivacyAgreeClickListener(this));

        super.onViewCreated(view, bundle);
    }
}
