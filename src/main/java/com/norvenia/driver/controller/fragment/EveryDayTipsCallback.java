/*
 * Handles the daily-tips reply for a GrabListFragment, choosing whether to show a tips dialog and
 * switching OrderCache to match. OrderCache is turned off only while a new dialog is shown. A null
 * or empty content list, a page value not below the content size, or an error each turn it back
 * on.
 */
package com.norvenia.driver.controller.fragment;

import android.os.Bundle;

import app.order.OrderCache;
import app.net.request.ResultCallback;

import com.norvenia.driver.bean.EveryDayTipsItemBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.dialog.EveryDayTipsDialogFragment;

class EveryDayTipsCallback implements ResultCallback<JsonResultDataBaseBean<EveryDayTipsItemBean>> {
    final GrabListFragment fragment;

    EveryDayTipsCallback(GrabListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Bundle extras, String url, JsonResultDataBaseBean<EveryDayTipsItemBean> response) {
        // Null and empty content are handled the same way: any tips dialog still on screen is
        // closed.
        if (response.getData().getContent() == null || response.getData().getContent().isEmpty()) {
            if (fragment.everyDayTipsDialogFragment != null && fragment.everyDayTipsDialogFragment.isVisible())
                fragment.everyDayTipsDialogFragment.dismiss();
            OrderCache.setEnabled(true);
            return;
        }
        // For example, page 1 with 3 items shows the dialog, while page 3 with 3 items goes to the
        // else branch.
        if (response.getData().getPage() < response.getData().getContent().size()) {
            OrderCache.setEnabled(false);
            if (fragment.everyDayTipsDialogFragment != null && fragment.everyDayTipsDialogFragment.isVisible())
                fragment.everyDayTipsDialogFragment.dismiss();
            // A visible dialog is dismissed first, so the fragment's field only ever points at the
            // one now shown.
            fragment.everyDayTipsDialogFragment = EveryDayTipsDialogFragment.newInstance(response.getData());
            fragment.everyDayTipsDialogFragment.show(fragment.getFragmentManager(), "everyDayTipsDialogFragment");
        } else {
            OrderCache.setEnabled(true);
        }
    }

    @Override
    public void onError(Bundle extras, String url, int resultType, String error, String response, Exception e) {
        OrderCache.setEnabled(true);
    }

    @Override
    public void onFinish(Bundle extras, String url, boolean success) {

    }
}
