/*
 * Receives the delivery-point response that AddressLineCallback requested and rebuilds that
 * callback's address line from it. When the data holds at least one deliver, it builds a list that
 * opens with a start item from the order's getFda pair. It stores the deliver items back on the
 * order and then redraws the line. onFinish clears the tapped item's loading state, and an empty
 * result or an error leaves the line as it was.
 */
package app.driver.adapter;

import android.os.Bundle;

import app.net.request.ResultCallback;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.OrderDeliversBean;
import com.valdavio.addresslinelibrary.AddressItemBean;
import com.valdavio.addresslinelibrary.AddressItemView;

import java.util.ArrayList;
import java.util.List;

class DeliversCallback implements ResultCallback<JsonResultDataBaseBean<OrderDeliversBean>> {
    final AddressLineCallback owner;
    final AddressItemView loadingDialog;

    DeliversCallback(AddressLineCallback addressLineCallback, AddressItemView addressItemView) {
        owner = addressLineCallback;
        loadingDialog = addressItemView;
    }

    @Override
    public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<OrderDeliversBean> result) {
        if (result != null && result.getData() != null && !result.getData().getOrderDelivers().isEmpty()) {
            List<OrderDeliversBean.Deliver> delivers = result.getData().getOrderDelivers();
            List<AddressItemBean> addressItemBeanList = new ArrayList<AddressItemBean>();
            AddressItemBean statrItem = new AddressItemBean(0, owner.orderInfo.getFda()[0], owner.orderInfo.getFda()[1], null, null, null);
            addressItemBeanList.add(statrItem);
            for (int i = 0; i < delivers.size(); i++) {
                // The first argument marks the item's place: 0 for the start, 1 for each middle
                // stop and 2 for the last, so three delivers give the list 0, 1, 1, 2.
                AddressItemBean item = new AddressItemBean(i < delivers.size() - 1 ? 1 : 2, delivers.get(i).getDeliverAddressMain(),
                        delivers.get(i).getDeliverAddressVice(), null, null, null);
                addressItemBeanList.add(item);
            }
            // The order keeps only the deliver items, a sublist from index 1 that skips the start
            // item.
            owner.orderInfo.setAddressItemBeanList(addressItemBeanList.subList(1, addressItemBeanList.size()));
            owner.addressView.removeAllViews();
            owner.addressView.setAddressItemBeanList(addressItemBeanList);
        }
    }

    @Override
    public void onFinish(Bundle extra, String methodTag, boolean isSuccess) {
        try {
            loadingDialog.setShowLoading(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Bundle extra, String methodTag, int resultId, String errCode, String errMsg, Exception e) {

    }
}
