// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseViewHolder (obfuscated name kept): finds and caches
// the row's views by id and sets their text, colours, background and visibility.
package c.g.a.a.a;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class p_2 extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public p_2(View itemView) {
        super(itemView);
    }

    /** getView: the row's view with this id, looked up once. */
    public View c(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    /** setText. */
    public p_2 a(int viewId, CharSequence text) {
        ((TextView) c(viewId)).setText(text);
        return this;
    }

    /** setBackgroundColor. */
    public p_2 a(int viewId, int color) {
        c(viewId).setBackgroundColor(color);
        return this;
    }

    /** setTextColor. */
    public p_2 g(int viewId, int color) {
        ((TextView) c(viewId)).setTextColor(color);
        return this;
    }

    /** setBackgroundRes. */
    public p_2 b(int viewId, int backgroundRes) {
        c(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    /** setGone: shown when visible is true, otherwise gone. */
    public p_2 b(int viewId, boolean visible) {
        c(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
