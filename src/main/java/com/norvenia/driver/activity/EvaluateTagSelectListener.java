/*
 * Turns the positions selected in the flow tag layout into a comma-separated label string and
 * stores it on the activity as selectedUserType.
 */
package com.norvenia.driver.activity;

import com.hhl.library.FlowTagLayout;

import java.util.List;

class EvaluateTagSelectListener implements com.hhl.library.OnTagSelectListener {
    final EvaluateUserActivity activity;

    EvaluateTagSelectListener(EvaluateUserActivity activity) {
        this.activity = activity;
    }

    /**
     * Null or empty selections clear selectedUserType.
     */
    @Override
    public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
        if (selectedList != null && selectedList.size() > 0) {
            // Each label gets a trailing comma and the last one is cut off afterwards; positions 0
            // and 2 with labels A and C give "A,C".
            StringBuilder sb = new StringBuilder();
            for (int position : selectedList) {
                String thisLabel = ((EvaluateUserActivity.TagItem) parent.getAdapter().getItem(position)).getValue();
                sb.append(thisLabel + ",");

            }
            activity.selectedUserType = sb.substring(0, sb.length() - 1);
        } else {
            activity.selectedUserType = null;
        }
    }
}
