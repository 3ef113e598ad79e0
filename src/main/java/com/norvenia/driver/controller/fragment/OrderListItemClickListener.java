/*
 * Routes a tap on an order row to a detail screen. Order type 3 goes to the history detail.
 * Otherwise an order flagged 5000 goes to the revenue screen when paid and to DriverGetMoney5000
 * when not, and any other order goes to the flow details screen. Only the history and flow-details
 * routes apply the slide-in transition.
 */
package com.norvenia.driver.controller.fragment;

import android.content.Intent;
import android.view.View;

import com.norvenia.driver.R;
import com.norvenia.driver.activity.CurrentlyOrderRevenueActivity;
import com.norvenia.driver.activity.HistoryOrderDetailActivity;
import com.norvenia.driver.bean.OrderInfoBean;
import com.norvenia.driver.controller.activity.DriverGetMoney5000;
import com.norvenia.driver.controller.activity.OrderFlowDetailsActivity;

import c.g.a.a.a.l_2;

class OrderListItemClickListener implements l_2.d_2 {
    final OrderListFragment fragment;

    OrderListItemClickListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(l_2 quickAdapter, View view, int position) {
        // An empty list returns early. A non-empty list still needs position to be a valid index
        // into orderList, or get throws.
        if (fragment.orderList == null || fragment.orderList.isEmpty()) return;
        final OrderInfoBean orderInfo = fragment.orderList.get(position);
        if (fragment.getOrderType() == 3) {
            Intent intent = new Intent(fragment.context, HistoryOrderDetailActivity.class);
            intent.putExtra("OrderInfo", orderInfo);
            fragment.startActivity(intent);
            fragment.getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        }else {
            if (orderInfo.getOrderFlag() == 5000){
                // Only isPayed 1 opens the revenue screen; any other value opens
                // DriverGetMoney5000.
                if (orderInfo.getIsPayed() == 1){
                    Intent intent = new Intent(fragment.context, CurrentlyOrderRevenueActivity.class);
                    intent.putExtra("orderId",orderInfo.getOrderId());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    fragment.startActivity(intent);
                }else {
                    Intent intent = new Intent(fragment.context, DriverGetMoney5000.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("orderId",orderInfo.getOrderId());
                    // This route starts the activity through the context rather than the fragment,
                    // and the NEW_TASK flag allows that from a non-Activity context.
                    fragment.context.startActivity(intent);
                }
            }else {
                Intent intent = new Intent(fragment.context, OrderFlowDetailsActivity.class);
                intent.putExtra("OrderInfo", orderInfo);
                fragment.startActivity(intent);
                fragment.getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        }

    }
}
