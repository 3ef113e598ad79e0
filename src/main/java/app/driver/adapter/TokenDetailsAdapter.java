/*
 * RecyclerView adapter that inflates one tokens_list_item row per TokenItemDetailsBean and fills
 * its four text views. TokenViewHolder looks the views up once per inflated row, so each binding
 * only sets text and color. The list is held by reference and may be null, which counts as zero
 * rows.
 */
package app.driver.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.TokenItemDetailsBean;

import java.util.List;

public class TokenDetailsAdapter extends RecyclerView.Adapter<TokenDetailsAdapter.TokenViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<TokenItemDetailsBean> items;

    public TokenDetailsAdapter(Context context, List<TokenItemDetailsBean> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public TokenViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.tokens_list_item, parent, false);
        return new TokenViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TokenViewHolder holder, int position) {
        // A null entry returns before any view is set.
        TokenItemDetailsBean bean = items.get(position);

        if (bean == null) {
            return;
        }

        holder.labelView.setText(bean.getSource());
        holder.dateView.setText(bean.getCreate_time());
        holder.sourceView.setText(bean.getDescribe());
        // An op_type of "1" colors the amount with tokens_income and prefixes "+", so 5 shows as
        // +5; any other value uses tokens_output and shows the amount as given. op_type must not
        // be null, since equals is called on it.
        if (bean.getOp_type().equals("1")){
            holder.incomeView.setTextColor(ContextCompat.getColor(context,R.color.tokens_income));
            holder.incomeView.setText("+"+bean.getNiub());
        }else{
            holder.incomeView.setTextColor(ContextCompat.getColor(context,R.color.tokens_output));
            holder.incomeView.setText(""+bean.getNiub());
        }

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Only swaps the reference; the rows change once the caller notifies the adapter.
     */
    public void setItems(List<TokenItemDetailsBean> items) {
        this.items = items;
    }

    public static class TokenViewHolder extends RecyclerView.ViewHolder {
        TextView labelView, dateView, sourceView, incomeView;

        public TokenViewHolder(View itemView) {
            super(itemView);

            labelView = (TextView) itemView.findViewById(R.id.tv_lable);
            dateView = (TextView) itemView.findViewById(R.id.tv_date);
            sourceView = (TextView) itemView.findViewById(R.id.tv_source);
            incomeView = (TextView) itemView.findViewById(R.id.tv_income_count);
        }
    }

}
