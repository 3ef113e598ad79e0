/*
 * Turns the tag selection on the price screen into a comma-separated string of the selected items'
 * keys, stored in the activity's priceText.
 */
package com.norvenia.driver.activity;

import com.norvenia.driver.bean.ModifyThePriceBean;
import com.hhl.library.FlowTagLayout;
import com.hhl.library.OnTagSelectListener;

import java.util.List;

class ModifyPriceTagSelectListener implements OnTagSelectListener {

    final ModifyThePriceActivity activity;

    ModifyPriceTagSelectListener(ModifyThePriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
        // An empty selection clears priceText.
        if (selectedList == null || selectedList.size() <= 0) {
            activity.priceText = "";
            return;
        }
        // Keys follow the order of selectedList: positions 0 and 2 with keys a and c give a,c once
        // the substring drops the trailing comma.
        StringBuilder sb = new StringBuilder();
        for (int i : selectedList) {
            sb.append(((ModifyThePriceBean.MyTipItem) parent.getAdapter().getItem(i)).getKey() + ",");
        }
        activity.priceText = sb.substring(0, sb.length() - 1);
    }
}
