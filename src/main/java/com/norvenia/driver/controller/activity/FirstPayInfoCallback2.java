/*
 * Handles the response that loads first-pay data for DriverGetMoney5000. It stores the data on the
 * activity, fills in the total, paid and need-pay views, and shows the price-change rows allowed
 * for the order. It then rebuilds the bill-detail list and sets up the handle that expands and
 * collapses it. The stored firstPayInfo is the base amount that ChangePriceTextWatcher and
 * ModifyPriceCallback add to. Missing data or an error closes the activity.
 */
package com.norvenia.driver.controller.activity;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.norvenia.driver.bean.FirstPayInfo;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.OrderInfoBean;
import com.norvenia.driver.utilsnew.DeviceUtils;

import app.net.request.ResultCallback;
import app.order.OrderCache;

import java.util.List;

class FirstPayInfoCallback2 implements ResultCallback<JsonResultDataBaseBean<FirstPayInfo>> {
    /**
     * {@link DriverGetMoney5000}
     */
    final DriverGetMoney5000 activity;

    FirstPayInfoCallback2(DriverGetMoney5000 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Bundle aResult, String aAction, JsonResultDataBaseBean<FirstPayInfo> data) {
        // The data is stored before the null check, so other handlers see null here and fall back
        // to showing 0.
        activity.firstPayInfo = data.getData();

        if (activity.firstPayInfo == null) {
            activity.finish();
            return;
        }

        activity.tvOrderTotalMoney.setText(activity.firstPayInfo.getTotalPrice() + "");
        activity.tvOrderHasPay.setText(activity.firstPayInfo.getAlreadyPay() + "");
        activity.tvOrderNeedPay.setText(activity.firstPayInfo.getNoPay() + "");
        activity.tvOrderNeedPay2.setText(activity.firstPayInfo.getNoPay() + "");

        // The list is cleared before items are added, so a repeated response rebuilds the list
        // rather than appending duplicates.
        activity.llPriceList.removeAllViews();

        if (activity.firstPayInfo.getEnchange() == 1) {
            OrderInfoBean order = OrderCache.findOrderByNum(activity.orderId);
            if (order != null) {
                // For order types 5 and 8, rows 2, 3, 4 and 6 are shown, and row 1 is shown only
                // for car type "20". Row 5 is used only by the other order types.
                if (order.getOrderType() == 5 || order.getOrderType() == 8) {
                    if (order.getCarType().equals("20")) {
                        activity.llChangePrice1.setVisibility(View.VISIBLE);
                    } else {
                        activity.llChangePrice1.setVisibility(View.GONE);
                    }
                    activity.llChangePrice2.setVisibility(View.VISIBLE);
                    activity.llChangePrice3.setVisibility(View.VISIBLE);
                    activity.llChangePrice4.setVisibility(View.VISIBLE);
                    activity.llChangePrice5.setVisibility(View.GONE);
                    activity.llChangePrice6.setVisibility(View.VISIBLE);

                    activity.viewLine2.setVisibility(View.VISIBLE);
                    activity.viewLine3.setVisibility(View.VISIBLE);
                    activity.viewLine4.setVisibility(View.VISIBLE);
                    activity.viewLine5.setVisibility(View.GONE);
                    activity.viewLine6.setVisibility(View.VISIBLE);
                } else {
                    activity.llChangePrice1.setVisibility(View.GONE);
                    activity.llChangePrice2.setVisibility(View.GONE);
                    activity.llChangePrice3.setVisibility(View.GONE);
                    activity.llChangePrice4.setVisibility(View.GONE);
                    activity.llChangePrice5.setVisibility(View.VISIBLE);
                    activity.llChangePrice6.setVisibility(View.GONE);

                    activity.viewLine2.setVisibility(View.GONE);
                    activity.viewLine3.setVisibility(View.GONE);
                    activity.viewLine4.setVisibility(View.GONE);
                    activity.viewLine5.setVisibility(View.GONE);
                    activity.viewLine6.setVisibility(View.GONE);
                }
            } else {
                activity.llChangePrice1.setVisibility(View.GONE);
                activity.llChangePrice2.setVisibility(View.GONE);
                activity.llChangePrice3.setVisibility(View.GONE);
                activity.llChangePrice4.setVisibility(View.GONE);
                activity.llChangePrice5.setVisibility(View.GONE);
                activity.llChangePrice6.setVisibility(View.GONE);

                activity.viewLine2.setVisibility(View.GONE);
                activity.viewLine3.setVisibility(View.GONE);
                activity.viewLine4.setVisibility(View.GONE);
                activity.viewLine5.setVisibility(View.GONE);
                activity.viewLine6.setVisibility(View.GONE);
            }
        } else {
            activity.llChangePrice1.setVisibility(View.GONE);
            activity.llChangePrice2.setVisibility(View.GONE);
            activity.llChangePrice3.setVisibility(View.GONE);
            activity.llChangePrice4.setVisibility(View.GONE);
            activity.llChangePrice5.setVisibility(View.GONE);
            activity.llChangePrice6.setVisibility(View.GONE);

            activity.viewLine2.setVisibility(View.GONE);
            activity.viewLine3.setVisibility(View.GONE);
            activity.viewLine4.setVisibility(View.GONE);
            activity.viewLine5.setVisibility(View.GONE);
            activity.viewLine6.setVisibility(View.GONE);
        }

        List<FirstPayInfo.OrderPriceInfoItem> items = activity.firstPayInfo.getBillDetails();
        if (items != null) {

            for (FirstPayInfo.OrderPriceInfoItem item : items) {
                activity.addPriceItem(item.getName(), item.getValue());
            }

            // With more than three items the handle is shown and the list is limited to 83dp. With
            // three or fewer, the handle is hidden and the spacer line gets a 10dp top margin
            // instead.
            if (items.size() > 3) {
                activity.ivHandler.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams l = activity.llPriceList.getLayoutParams();
                l.height = DeviceUtils.dpToPx(activity.context, 83f);
                activity.llPriceList.setLayoutParams(l);
            } else {
                activity.ivHandler.setVisibility(View.GONE);
                ConstraintLayout.LayoutParams temp = (ConstraintLayout.LayoutParams) activity.viewSpaceLine1.getLayoutParams();
                temp.setMargins(0, DeviceUtils.dpToPx(activity.context, 10f), 0, 0);
            }

            int priceCount = items.size();
            // This is the height passed to the toggle: 21 per item plus 10 per gap. For example, 4
            // items give 4 * 21 + 3 * 10 = 114.
            final int closeHeight = priceCount * 21 + (priceCount - 1) * 10;

            // The toggle listener is installed for any non-null list, even when the handle is
            // hidden.
            activity.ivHandler.setOnClickListener(new PriceListToggleListener(this, closeHeight));
        }
    }

    @Override
    public void onError(Bundle aResult, String aAction, int aErrorCode, String aErrorMessage, String originResponse, Exception aException) {
        // On a load error a toast is shown and the activity is closed.
        Toast.makeText(activity.context, "加载数据失败，请稍后重试！", Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public void onFinish(Bundle aResult, String aAction, boolean aLocal) {
        activity.dismissLoading();
        // After the loading indicator is dismissed, loadFirstPayInfo is called again.
        activity.loadFirstPayInfo();
    }


}
