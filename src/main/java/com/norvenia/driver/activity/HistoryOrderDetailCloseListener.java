/*
 * Closes the history order detail screen when clicked. It first posts a
 * RequestCurrentOrderListDataEventBean with a null argument on the default EventBus, and only then
 * finishes the host activity.
 */
package com.norvenia.driver.activity;

import android.view.View;

import com.norvenia.driver.bean.event.RequestCurrentOrderListDataEventBean;

class HistoryOrderDetailCloseListener implements View.OnClickListener
{
    final HistoryOrderDetailActivity hostActivity;

    HistoryOrderDetailCloseListener(HistoryOrderDetailActivity historyorderdetailactivity)
    {
        super();
        hostActivity = historyorderdetailactivity;
    }

    @Override
    public void onClick(View v)
    {
        org.greenrobot.eventbus.EventBus.getDefault().post(new RequestCurrentOrderListDataEventBean(null));
        hostActivity.finish();
    }
}
