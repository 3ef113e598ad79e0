/*
 * Opens BadOrderGrab2DetailsActivity for the tapped row of the bad-order list, passing that row's
 * order as a Parcelable extra under "orderInfoBean" and turning off the transition animation.
 */
package com.norvenia.driver.controller.fragment;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.norvenia.driver.activity.BadOrderGrab2DetailsActivity;

import c.g.a.a.a.l_2;

class BadOrderItemClickListener implements l_2.d_2 {
    final BadOrderListFragment fragment;

    BadOrderItemClickListener(BadOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(l_2 adapter, View view, int position) {
        // Taps do nothing while the order list is null or empty. Otherwise the position indexes
        // the list directly, so the list must match the adapter's rows.
        if (fragment.orders != null && fragment.orders.size() > 0) {
            Intent intent = new Intent(fragment.context, BadOrderGrab2DetailsActivity.class);
            intent.putExtra("orderInfoBean", (Parcelable) fragment.orders.get(position));
            fragment.startActivity(intent);
            fragment.getActivity().overridePendingTransition(0, 0);
        }
    }
}
