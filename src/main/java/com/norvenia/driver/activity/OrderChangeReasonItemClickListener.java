/*
 * Toggles the tapped reason in OrderChangeActivity.selectedReasons, then redraws the list.
 */
package com.norvenia.driver.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Toggles the tapped reason in the selection; several reasons may be chosen.
 */
class OrderChangeReasonItemClickListener implements AdapterView.OnItemClickListener {

    final OrderChangeActivity activity;

    OrderChangeReasonItemClickListener(OrderChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String reason = activity.reasonList.get(position);
        // remove returns false when the reason was not selected, so one call both deselects and
        // detects. Tapping the same row twice adds the reason and then removes it.
        if (!activity.selectedReasons.remove(reason)) {
            activity.selectedReasons.add(reason);
        }
        // Makes the adapter redraw the check marks from the new selection.
        activity.reasonAdapter.notifyDataSetChanged();
    }
}
