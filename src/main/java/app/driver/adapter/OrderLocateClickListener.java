/*
 * Click handler for an order that asks the location service for a fresh location update, then
 * opens the grab confirmation for that order.
 */
package app.driver.adapter;

import android.view.View;

import com.norvenia.driver.controller.ordermanager.CountdownOrderInfo;
import com.norvenia.driver.service.AMAPLocationService;

class OrderLocateClickListener implements View.OnClickListener {

	final GrabOrderAdapter owner;

	final CountdownOrderInfo orderInfo;

	OrderLocateClickListener(GrabOrderAdapter owner, CountdownOrderInfo orderInfo) {
		this.owner = owner;
		this.orderInfo = orderInfo;
	}

	@Override
	public void onClick(View paramView) {
		// The location update is requested first, and the confirm prompt opens without waiting for
		// it.
		AMAPLocationService.requestLocationUpdate(owner.context);
		owner.showGrabConfirm(orderInfo);
	}

}
