/*
 * Full-screen transparent dialog with three buttons: take photo, choose from album and cancel.
 * onCreateView inflates and binds the views, onActivityCreated removes the title and sizes the
 * window, and onViewCreated makes the dialog non-cancelable and wires each button to its own
 * listener.
 */
package com.norvenia.driver.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvenia.driver.R;

public class HeaderTakeDialogFragment extends DialogFragment {
    Unbinder unbinder;
    @BindView(R.id.btn_take_photo)
    Button btnTakePhoto;
    @BindView(R.id.btn_choose_from_album)
    Button btnChooseFromAlbum;
    @BindView(R.id.btn_cancel)
    Button btnCancel;

    public static HeaderTakeDialogFragment newInstance() {
        HeaderTakeDialogFragment headerTakeDialogFragment = new HeaderTakeDialogFragment();
        return headerTakeDialogFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        //去除Dialog的标题（需要在setContentView()之前调用）
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // DialogFragment sets the dialog's content view inside super.onActivityCreated, so the
        // title feature must be requested above this line or Android throws.
        super.onActivityCreated(savedInstanceState);
        //去除Dialog的边框
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // MATCH_PARENT in both directions makes the window fill the screen.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_header_take_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Back presses and outside taps no longer dismiss the dialog; the cancel button is wired
        // to dismiss it.
        setCancelable(false);

        btnCancel.setOnClickListener(new HeaderTakeCancelListener(this));
        btnTakePhoto.setOnClickListener(new HeaderTakeOneClickListener(this));
        btnChooseFromAlbum.setOnClickListener(new HeaderTakeTwoClickListener(this));
    }

}
