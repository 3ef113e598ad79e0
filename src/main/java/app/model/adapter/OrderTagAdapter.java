/*
 * Feeds a list of OrderTagBean items to an AdapterView, inflating orderdeal_remark_item for each
 * row and writing the tag's name into remark_textview. The first row gets a red border when mode
 * is 5, any tag whose type is 1 gets a red border, and all other rows get a blue one.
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
import com.norvenia.driver.bean.OrderTagBean;

import java.util.List;

public class OrderTagAdapter extends BaseAdapter {

    private List<OrderTagBean> tags;

    private LayoutInflater inflater;
    Context context;

    int mode;
    public OrderTagAdapter(Context context,List<OrderTagBean> list,int mode) {
        this.tags = list;
        this.context= context;
        this.mode = mode;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Leaves mode at its default 0, so the first-row red border for mode 5 never applies. Only
     * type-1 tags turn red.
     */
    public OrderTagAdapter(Context context,List<OrderTagBean> list) {
        this.tags = list;
        this.context= context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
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
        // The background is set again on every call because a recycled convertView still carries
        // the previous row's drawable.
        if(position == 0 && mode == 5){
            textView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.textview_red_border_selector));
        }else {
            textView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.textview_blue_border_selector));
        }

        // True for any position below tags.size(). The type check runs after the default
        // background is chosen, so a type-1 tag always ends up red.
        if(tags.size()-1 >= position){
            textView.setText(tags.get(position).getName());
            if(tags.get(position).getType() == 1)
                textView.setBackgroundResource(R.drawable.textview_red_border_selector);
        }
        return convertView;
    }

}
