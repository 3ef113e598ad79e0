/*
 * Shows car models in a list by reading SelectCurrentCarModel's static carDetails on every call,
 * so that list must be changed before the adapter is notified.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * One text row per car model of the chosen city.
 */
class CarDetailAdapter extends BaseAdapter {
    final SelectCurrentCarModel activity;

    CarDetailAdapter(SelectCurrentCarModel activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return SelectCurrentCarModel.carDetails.size();
    }

    @Override
    public Object getItem(int position) {
        return SelectCurrentCarModel.carDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay tied to an item when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only if it is a TextView; otherwise a new one is created.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
        // 12dp converted to pixels and truncated, e.g. 36 px at density 3.0.
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setText(SelectCurrentCarModel.carDetails.get(position).getDetailName());
        return row;
    }
}
