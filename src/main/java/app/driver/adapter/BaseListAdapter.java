/*
 * Keeps a replaceable item list plus a LayoutInflater and Context for subclasses, which still
 * supply getView. setItems swaps the list and triggers a redraw, and each row's id is simply its
 * position.
 */
package app.driver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected LayoutInflater inflater;
    protected List<T> items;
    protected Context context;

    public BaseListAdapter(Context context, List<T> items) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * @return items
     */
    public List<T> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter may be built or reset with null.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
}
