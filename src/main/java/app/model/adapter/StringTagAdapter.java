/*
 * Adapts a list of strings into rows built from orderdeal_remark_item, putting each string into
 * remark_textview over a border background. The first row is red when mode is 5 and every other
 * row is blue. After the text is set, styleView gives subclasses a per-row hook to change the
 * look, and the base version leaves the default background.
 */
package app.model.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.util.ViewUtils;

import com.norvenia.driver.R;

import java.util.List;

public class StringTagAdapter extends BaseAdapter {
    private List<String> items;

    private LayoutInflater inflater;
    Context context;

    int mode;
    public StringTagAdapter(Context context,List<String> list,int mode) {
        this.items = list;
        this.context= context;
        this.mode = mode;
        inflater = LayoutInflater.from(context);
    }

    /**
     * mode stays 0 here, so every row starts with the blue border.
     */
    public StringTagAdapter(Context context,List<String> list) {
        this.items = list;
        this.context= context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.orderdeal_remark_item, null);
        }
        TextView textView = ViewUtils.findViewCached(convertView,R.id.remark_textview);
        // Set again on each call because a recycled convertView keeps the last row's background.
        // Example: with mode 5, row 0 is red and rows 1 and up are blue.
        if(position == 0 && mode == 5){
            textView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.textview_red_border_selector));
        }else {
            textView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.textview_blue_border_selector));
        }

        if (null == items || items.isEmpty() || items.size()-1 < position) {
            return null;
        }

        textView.setText(items.get(position).toString());
        // Called after the default background and the text are set, so a subclass style replaces it.
        styleView(textView);
        return convertView;
    }

    /**
     * Empty hook. Subclasses override it to restyle each item once its text is set.
     */
    public void styleView(TextView textView) {

    }
}
