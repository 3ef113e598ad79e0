/*
 * Lists payment methods, drawing each PayMethodBean as a row with its name and a selected or
 * unselected check image. Rows for the WeChat and Alipay ids also get an icon and a description.
 * getCount limits the list to four rows unless selectedOnly is set, so the row count depends on
 * that flag as well as on the data.
 */
package app.driver.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.PayMethodBean;

import java.util.List;

/**
 * 支付方式适配器
 */
public class PayTypeAdapter extends BaseListAdapter<PayMethodBean> {

    /**
     * 支付宝
     */
    public static final int TYPE_ALIPAY = 5;

    public static final int TYPE_1 = 1;

    /**
     * 微信
     */
    public static final int TYPE_WEIXIN = 11;

    public static final int TYPE_31 = 31;

    public static final int TYPE_32 = 32;

    public static final int TYPE_2 = 2;

    public static final int TYPE_9 = 9;

    /**
     * When true, getCount returns every item instead of at most four; it can be set in the
     * constructor or later through setSelectedOnly.
     */
    private boolean selectedOnly;

    public void setSelectedOnly(boolean selectedOnly) {
        this.selectedOnly = selectedOnly;
    }

    public boolean isSelectedOnly() {
        return selectedOnly;
    }

    public PayTypeAdapter(Context context, List<PayMethodBean> models) {
        super(context, models);
    }

    public PayTypeAdapter(Context context, List<PayMethodBean> models, boolean selectedOnly) {
        super(context, models);
        this.selectedOnly = selectedOnly;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.item_pay_type, position);
        PayMethodBean type = items.get(position);
        ImageView iv = holder.findViewById(R.id.iv);
        TextView tvPayTypeDesc = holder.findViewById(R.id.tv_payTypeDesc);
        String payTypeDesc = type.getDescription();
        // The description view is made visible when its text is non-empty.
        if (payTypeDesc != null && !payTypeDesc.equals("")) {
            tvPayTypeDesc.setVisibility(View.VISIBLE);
        }
        // Only ids 11 and 5 set an icon and description text here; other ids leave both as the
        // layout or the row's previous use left them.
        switch (type.getId()) {
            case PayTypeAdapter.TYPE_WEIXIN:
                iv.setBackgroundResource(R.drawable.zhifu_icon_weixin);
                tvPayTypeDesc.setText(payTypeDesc);
                break;
            case PayTypeAdapter.TYPE_ALIPAY:
                iv.setBackgroundResource(R.drawable.zhifu_icon_zhifubao);
                tvPayTypeDesc.setText(payTypeDesc);
                break;
        }
        final ImageView cbSelect = holder.findViewById(R.id.cb_select);
        if (type.isSelected()) {
            cbSelect.setBackgroundResource(R.drawable.zhifu_pay_type_selected);
        } else {
            cbSelect.setBackgroundResource(R.drawable.zhifu_pay_type_nor);
        }
        holder.setText(R.id.tv_payType, type.getName());
        return holder.getItemView();
    }

    @Override
    public int getCount() {
        if (items == null) {
            return 0;
        }
        // With six items getCount is 4, or 6 when selectedOnly is true; four or fewer items are
        // always counted in full.
        if (items.size() <= 4) {
            return items.size();
        } else {
            if (selectedOnly) {
                return items.size();
            } else {
                return 4;
            }
        }
    }
}
