/*
 * Handles a tap on a countdown order's address line: the tapped item shows a loading state and the
 * order's delivery points are requested, with the reply redrawing the line.
 */
package app.driver.adapter;

import app.driver.request.DriverRequester;

import com.norvenia.driver.controller.ordermanager.CountdownOrderInfo;
import com.valdavio.addresslinelibrary.AddressItemView;
import com.valdavio.addresslinelibrary.AddressLineView;

class AddressLineCallback implements AddressLineView.OnAddressItemClickListener {
    final GrabOrderAdapter owner;
    final CountdownOrderInfo orderInfo;
    final AddressLineView addressView;

    AddressLineCallback(GrabOrderAdapter grabOrderAdapter, CountdownOrderInfo countdownOrderInfo, AddressLineView addressLineView) {
        owner = grabOrderAdapter;
        orderInfo = countdownOrderInfo;
        addressView = addressLineView;
    }

    @Override
    public void onItemClick(AddressItemView view) {
        view.setShowLoading(true);
        // DeliversCallback reaches the order and the line view through this object, and it clears
        // the tapped item's loading state.
        DriverRequester.getInstance(owner.context).requestOrderDelivers(new DeliversCallback(this, view), orderInfo.getId());
    }
}
