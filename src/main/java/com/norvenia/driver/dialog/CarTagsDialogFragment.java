/*
 * Shows a bottom sheet grid of tag items handed in as a parcelable list through newInstance.
 * onViewCreated sets up a three-column grid, reads the list back into tagItems and builds a
 * CarTagAdapter over it. It then wires an item click listener that holds both the fragment and the
 * adapter, plus cancel and confirm listeners that hold the fragment. ButterKnife binds the views
 * in onCreateView, and the Unbinder releases them in onDestroyView.
 */
package com.norvenia.driver.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.driver.adapter.CarTagAdapter;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.CarTagItemBean;
import com.norvenia.driver.component.GridSpacingItemDecoration;
import com.norvenia.driver.utilsnew.DeviceUtils;

import java.util.ArrayList;

public class CarTagsDialogFragment extends BottomSheetDialogFragment {

    private static final String ARG_ITEM_LIST = "item_list";

    @BindView(R.id.rcv_tags)
    RecyclerView rcvTags;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_ok)
    Button btnOk;

    private Unbinder unbinder;

    /**
     * The same list instance the adapter is built with, so listeners that hold the fragment see
     * the items the grid shows.
     */
    ArrayList<CarTagItemBean> tagItems;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public CarTagsDialogFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_tags_dialog, container, false);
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
        // Back presses and taps outside the sheet no longer dismiss it.
        setCancelable(false);
        rcvTags.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The trailing 3 must match the GridLayoutManager span count above. Both spacings are
        // converted from dp to pixels so the gaps scale with screen density.
        rcvTags.addItemDecoration(new GridSpacingItemDecoration(DeviceUtils.dpToPx(getContext(), 10.0F), DeviceUtils.dpToPx(getContext(), 16.0F), 3));

        // The key must match the one newInstance writes. A fragment built without newInstance has
        // null arguments, and this line throws.
        tagItems = getArguments().getParcelableArrayList(ARG_ITEM_LIST);
        CarTagAdapter itemAdapter = new CarTagAdapter(tagItems);
        itemAdapter.a(rcvTags);
        itemAdapter.a(new CarTagsItemClickListener(this, itemAdapter));

        btnCancel.setOnClickListener(new CarTagsCloseListener(this));
        btnOk.setOnClickListener(new CarTagsConfirmListener(this));
    }

    public static CarTagsDialogFragment newInstance(ArrayList<CarTagItemBean> items) {
        CarTagsDialogFragment fragment = new CarTagsDialogFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_ITEM_LIST, items);
        fragment.setArguments(args);
        return fragment;
    }
}
