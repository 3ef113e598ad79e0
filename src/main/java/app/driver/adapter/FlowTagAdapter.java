/*
 * BaseAdapter that shows tag items, each as a tag_item view whose text is the item's value, and
 * marks items whose key is in a selected-key array. The adapter owns its item list and changes it
 * only through the setters and addItems, which copy entries in and notify observers.
 */
package app.driver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvenia.driver.R;
import com.hhl.library.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

public class FlowTagAdapter<T extends FlowTagLayout.b_2> extends BaseAdapter {

    private final Context context;
    private final List<T> items;
    private int[] selectedKeys;

    public FlowTagAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * Replaces the contents by clearing and then appending; setTags, setList and setTips do
     * exactly this. A null list throws from addAll after the clear has already emptied the
     * adapter.
     */
    public void setItems(List<T> items) {
        this.items.clear();
        addItems(items);
    }

    public void setTags(List<T> items) {
        setItems(items);
    }

    public void setList(List<T> items) {
        setItems(items);
    }

    public void setTips(List<T> items) {
        setItems(items);
    }

    public void addItems(List<T> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflates a new view on every call, without a parent, rather than reusing convertView.
        View view = LayoutInflater.from(context).inflate(R.layout.tag_item, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_tag);
        T t = items.get(position);

        tv.setText(t.getValue());

        // A view gets the tag true when its key is in selectedKeys; keys {2, 5} mark the item with
        // key 5 and leave key 3 untagged. A null array marks none.
        if (selectedKeys != null) {
            for (int selectedKey : selectedKeys) {
                if (selectedKey == t.getKey()) {
                    view.setTag(true);
                }
            }
        }

        return view;
    }

    /**
     * Does not notify observers; the keys apply to views created after this call.
     */
    public void setSelectedKeys(int[] selectedKeys) {
        this.selectedKeys = selectedKeys;
    }
}
