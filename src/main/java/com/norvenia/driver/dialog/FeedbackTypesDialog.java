/*
 * Bottom sheet listing feedback type names. newInstance stores the list in the fragment arguments,
 * and onCreateView inflates the layout and binds the views. onViewCreated then reads the list
 * back, fills the RecyclerView and hands the adapter a FeedbackTypeItemClickListener, which posts
 * the choice and dismisses. The binding made in onCreateView is released in onDestroyView.
 */
package com.norvenia.driver.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.driver.adapter.FeedbackTypeAdapter;

import com.norvenia.driver.R;

import java.util.ArrayList;

public class FeedbackTypesDialog extends BottomSheetDialogFragment {

    private Context context;
    Unbinder unbinder;
    @BindView(R.id.rcv_feedback_type_list)
    RecyclerView rcvFeedbackTypeList;
    private ArrayList<String> typeList;

    public static FeedbackTypesDialog newInstance(ArrayList<String> typeList) {
        FeedbackTypesDialog fragment = new FeedbackTypesDialog();
        Bundle args = new Bundle();
        // Arguments survive the fragment being recreated, unlike a constructor field; this key
        // must match the one read in onViewCreated.
        args.putStringArrayList("feedbackTypeList", typeList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_feedback_type, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind throws, so this must run once per view
        // creation.
        this.unbinder.unbind();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        setCancelable(true);
        // Reads the list back under the same key that newInstance used; a fragment made without
        // newInstance has no arguments here.
        typeList = getArguments().getStringArrayList("feedbackTypeList");
        rcvFeedbackTypeList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        FeedbackTypeAdapter feedbackTypeAdapter = new FeedbackTypeAdapter(typeList);
        rcvFeedbackTypeList.setAdapter(feedbackTypeAdapter);
        feedbackTypeAdapter.a(new FeedbackTypeItemClickListener(this));
    }

}
