/*
 * Shows a bottom sheet with two wheel pickers fed by a two-level map passed in through
 * newInstance. The outer keys fill the left wheel, and the inner keys of one outer entry fill the
 * right wheel. The map travels in the argument bundle and is read back in onViewCreated. Its key
 * sets are copied into leftItems and rightItems, which the adapters and the left wheel's selection
 * listener can reach through the fragment reference they are given. ButterKnife fills the view
 * fields in onCreateView, and the stored Unbinder clears them in onDestroyView.
 */
package com.norvenia.driver.dialog;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvenia.driver.R;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.HashMap;

public class CarModelDialogFragment extends BottomSheetDialogFragment {

    private static final String ARG_DATA = "data";

    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_ok)
    Button btnOk;

    @BindView(R.id.wheelview_left)
    WheelView wheelviewLeft;
    @BindView(R.id.wheelview_right)
    WheelView wheelviewRight;

    HashMap<String, java.util.HashMap<String, Integer>> carModels;
    /**
     * Outer keys in HashMap iteration order, which has nothing to do with insertion order, so the
     * left wheel's order can differ from the order in which the caller built the map.
     */
    ArrayList<String> leftItems;
    ArrayList<String> rightItems;


    /**
     * Returned by ButterKnife.bind. A second unbind call throws IllegalStateException because the
     * first call clears the binding's target.
     */
    private Unbinder unbinder;

    public CarModelDialogFragment() {
    }


    @Override
    @android.support.annotation.Nullable
    public View onCreateView(android.view.LayoutInflater layoutinflater, @android.support.annotation.Nullable
    ViewGroup viewgroup, @android.support.annotation.Nullable Bundle bundle) {

        View view = layoutinflater.inflate(R.layout.fragment_car_model_dialog, viewgroup, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @android.support.annotation.Nullable Bundle bundle) {

        // Needs the bundle written by newInstance; without it getArguments() is null and this line
        // throws. Only the HashMap cast is checked at runtime, so wrong key or value types fail
        // later, where they are used.
        carModels = (HashMap<String, HashMap<String, Integer>>) getArguments().getSerializable(ARG_DATA);

        wheelviewLeft.setCyclic(false);
        wheelviewLeft.setGravity(Gravity.RIGHT);
        wheelviewLeft.setDividerColor(Color.parseColor("#e1e1e1"));
        wheelviewLeft.setTypeface(Typeface.DEFAULT);

        // An empty map yields an empty list, and the get(0) that fills rightItems then throws
        // IndexOutOfBoundsException.
        leftItems = new ArrayList<>(carModels.keySet());

        wheelviewLeft.setAdapter(new CarModelLeftAdapter(this));

        wheelviewRight.setCyclic(false);
        wheelviewRight.setGravity(Gravity.LEFT);
        wheelviewRight.setDividerColor(Color.parseColor("#e1e1e1"));
        wheelviewRight.setTypeface(Typeface.DEFAULT);

        // the right wheel starts with the entries of the first left item
        rightItems = new ArrayList<>(carModels.get(leftItems.get(0)).keySet());
        wheelviewRight.setAdapter(new CarModelRightAdapter(this));


        wheelviewLeft.setOnItemSelectedListener(new CarModelLeftSelectListener(this));
        btnCancel.setOnClickListener(new CarModelCloseListener(this));
        btnOk.setOnClickListener(new CarModelConfirmListener(this));
        // Back presses and taps outside the sheet no longer dismiss it.
        setCancelable(false);
    }

    public static CarModelDialogFragment newInstance(HashMap<String, java.util.HashMap<String, Integer>> _carModels) {
        CarModelDialogFragment casemodeldialogfragment = new CarModelDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_DATA, _carModels);
        casemodeldialogfragment.setArguments(bundle);

        return casemodeldialogfragment;
    }

    /**
     * Mutable holder for a name, a code and an int value. Because it is a non-static inner class,
     * each instance keeps a reference to an enclosing fragment and can only be created from one.
     */
    public class CarModelItem {

        private String name;


        private String code;


        private int value;

        public CarModelItem(String _name, String _code, int _value) {
            name = _name;
            code = _code;
            value = _value;
        }

        public void setName(String _name) {
            name = _name;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public int getValue() {
            return value;
        }

        public void setCode(String _code) {
            code = _code;
        }

        public void setValue(int _value) {
            value = _value;
        }
    }

}
