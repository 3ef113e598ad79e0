/*
 * Shows a bottom sheet list of CityCarDetailBean.Detail rows, one row per detail name, with a
 * cancel button. newInstance stores the details as parcelable arguments, and onViewCreated reads
 * them back. It builds the private CarTypeAdapter over them and passes the same list to the item
 * click listener, so both work from one data set. ButterKnife binds the list and the button in
 * onCreateView, and the Unbinder releases them in onDestroyView.
 */
package com.norvenia.driver.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.CityCarDetailBean;
import com.norvenia.driver.component.LineDividerDecoration;
import com.norvenia.driver.utilsnew.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class CarTypeDialogFragment extends BottomSheetDialogFragment {

    private static final String ARG_ITEM_LIST = "item_list";
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;

    @BindView(R.id.btn_cancel)
    Button btnCancel;

    private Unbinder unbinder;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public CarTypeDialogFragment() {
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_list_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Back presses and taps outside the sheet no longer dismiss it.
        setCancelable(false);

        rcvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows are separated by the line_divider1 drawable, sized with 0.5 dp converted to pixels
        // for the current screen density.
        rcvList.addItemDecoration(new LineDividerDecoration(getContext(), ContextCompat.getDrawable(getContext(), R.drawable.line_divider1), DeviceUtils.dpToPx(getContext(), 0.5f)));
        // Throws if the fragment was built without newInstance, because getArguments() is then
        // null.
        ArrayList<CityCarDetailBean.Detail> details = getArguments().getParcelableArrayList(ARG_ITEM_LIST);
        CarTypeAdapter itemAdapter = new CarTypeAdapter(details);
        itemAdapter.a(rcvList);
        itemAdapter.a(new CarTypeItemClickListener(this, details));
        btnCancel.setOnClickListener(new CarTypeCloseListener(this));
    }


    public static CarTypeDialogFragment newInstance(ArrayList<CityCarDetailBean.Detail> details) {
        CarTypeDialogFragment fragment = new CarTypeDialogFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_ITEM_LIST, details);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * List adapter over the details. Each row uses the layout resource assigned in the
     * constructor.
     */
    private class CarTypeAdapter extends c.g.a.a.a.l_2<CityCarDetailBean.Detail, c.g.a.a.a.p_2> {

        public CarTypeAdapter(@Nullable List<CityCarDetailBean.Detail> data) {
            super(data);
            // item layout
            I = R.layout.fragment_car_type_list_dialog_item;
        }

        /**
         * Runs once per row with that row's Detail. getDetailName is the only value read from it,
         * and it is passed along with the R.id.text id.
         */
        @Override
        protected void a(c.g.a.a.a.p_2 helper, CityCarDetailBean.Detail item) {
            helper.a(R.id.text, item.getDetailName());
        }
    }
}
