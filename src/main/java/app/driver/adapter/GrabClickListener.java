/*
 * On click, asks AMAPLocationService for a location update using the adapter's context, then opens
 * the confirmation dialog for the order this listener was built with.
 */
package app.driver.adapter;

import android.view.View;

import com.norvenia.driver.bean.OrderInfoBean;
import com.norvenia.driver.service.AMAPLocationService;

class GrabClickListener implements View.OnClickListener {
    final GrabOrderListAdapter adapter;
    final OrderInfoBean order;

    GrabClickListener(GrabOrderListAdapter adapter, OrderInfoBean order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        AMAPLocationService.requestLocationUpdate(adapter.context);
        adapter.showConfirmDialog(order);
    }
}
