/*
 * Shows a history row's remark tags through StringTagAdapter, giving a red border to the tag that
 * equals the parent adapter's first tag name.
 */
package app.driver.adapter;

import android.content.Context;
import android.widget.TextView;

import app.model.adapter.StringTagAdapter;

import com.norvenia.driver.R;

import java.util.List;

class RemarkTagAdapter extends StringTagAdapter {
    final HistoryOrderAdapter parentAdapter;

    RemarkTagAdapter(HistoryOrderAdapter historyOrderAdapter, Context context, List<String> list, int orderType) {
        super(context, list, orderType);
        parentAdapter = historyOrderAdapter;
    }

    @Override
    public void styleView(TextView textView) {
        // The text is compared against tagNames[0]; other tags get no background change here.
        if (textView.getText().equals(parentAdapter.tagNames[0])) {
            textView.setBackgroundResource(R.drawable.textview_red_border_selector);
        }
    }
}
