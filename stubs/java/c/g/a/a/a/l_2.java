// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter (obfuscated name kept): a RecyclerView
// adapter that inflates the layout id held in I for each row, binds each item through the subclass's a(holder,
// item) and hands row taps to its item-click listener.
package c.g.a.a.a;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class l_2<T, K extends p_2> extends RecyclerView.Adapter<K> {

    /** Row layout resource id, set by each subclass's constructor. */
    protected int I;
    /** The caller's own list: changes made to it show after notifyDataSetChanged(). */
    protected List<T> data;
    private d_2 onItemClickListener;

    /** OnItemClickListener: position is the adapter position of the tapped row. */
    public interface d_2 {
        void a(l_2 adapter, View view, int position);
    }

    public l_2(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
    }

    /** convert: binds one item to its row. */
    protected abstract void a(K helper, T item);

    /** bindToRecyclerView. */
    public void a(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        a(recyclerView);
    }

    /** setOnItemClickListener. */
    public void a(d_2 listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemClickListener(d_2 listener) {
        a(listener);
    }

    final void dispatchItemClick(View view, int position) {
        if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
            onItemClickListener.a(this, view, position);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(I, parent, false);
        K holder = (K) new p_2(itemView);
        itemView.setOnClickListener(new ItemClickForwarder(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        a(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
