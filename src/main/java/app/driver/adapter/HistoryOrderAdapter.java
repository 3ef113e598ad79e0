/*
 * Binds a list of history orders to RecyclerView rows. onCreateViewHolder inflates one row layout,
 * and OrderViewHolder looks up its child views once. onBindViewHolder then fills them from the
 * order at that position, using helper methods for the type icon, service time, bill, delivery
 * addresses, floor and remark tags. The mileage format and tag names are read from resources once
 * in the constructor and shared by every bind. Row clicks go to an optional OnItemActionListener,
 * and each row's action button opens either the appeal screen or the evaluation screen.
 */
package app.driver.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DateUtils;
import app.util.GridViewHeightUtils;
import app.util.StringUtils;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.BillInfoBean;
import com.norvenia.driver.bean.DeliverInfo;
import com.norvenia.driver.bean.HistoryOrderInfoBean;
import com.norvenia.driver.view.PlaceofReceiptLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class HistoryOrderAdapter extends RecyclerView.Adapter<HistoryOrderAdapter.OrderViewHolder> {
    private List<HistoryOrderInfoBean> orders;
    /**
     * Format string for the expected distance; each bind formats the order's kilometer value into
     * it.
     */
    protected String mileageFormat;
    Context context;
    private LayoutInflater inflater;
    private Resources resources;
    /**
     * Read once from resources. Indexes 0 to 4 name the fallback remark tags in setMarkTags, and
     * RemarkTagAdapter compares against index 0 to style that tag.
     */
    String[] tagNames;
    /**
     * Tags of the row bound last. Every setMarkTags call replaces it with a new list, fills it, and
     * passes that list to the new RemarkTagAdapter.
     */
    private List<String> markList = new ArrayList<String>();
    /**
     * Set through setItemListener; only rows bound after it is set get click and long-click
     * handlers.
     */
    OnItemActionListener itemListener;

    public HistoryOrderAdapter(Context context, List<HistoryOrderInfoBean> historyOrderList) {
        this.context = context;
        this.orders = historyOrderList;
        inflater = LayoutInflater.from(context);
        resources = context.getResources();
        tagNames = this.resources.getStringArray(R.array.order_remark_tag_names);
        mileageFormat = resources.getString(R.string.wait_order_expect_mileage);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        // A null entry returns before any view is touched, so the row keeps whatever it showed
        // from its last bind.
        final HistoryOrderInfoBean order = orders.get(position);
        if (order == null) {
            return;
        }

        // 单子的类型
        setOrderTypeIcon(order, holder.charStatus);
        setServeTime(order, holder.orderTime);

        // 设置订单号
        holder.orderNumber.setText(order.getOrderId());

        setBillText(holder.orderBill, order);

        // Order type 5 gets the moving-order label; the same value also selects the banjia icon in
        // setOrderTypeIcon.
        if (order.getOrderType() == 5) {
            holder.orderTypeLabel.setVisibility(View.VISIBLE);
            holder.orderTypeLabel.setText("搬家订单");
        } else {
            holder.orderTypeLabel.setVisibility(View.GONE);
        }

        // 下单地址
        holder.placeOfDispatch.setText(order.getPickupAddress());
        // 收货地址3列表动态生成
        fillDeliverList(holder.threeGroup, order);
        // 设置预计公里数
        holder.kilometer.setText(String.format(mileageFormat, order.getKilometer()));
        // 有没有电梯
        setFloor(order, holder.elevatorLayout, holder.floorText);
        // 设置按钮
        switch (order.getOrderFlag()) {
            // Order flags map to the button text: 5000 shows service ended, 20000 shows order
            // ended, and 10000 or any other value shows order cancelled.
            case 5000:
                holder.stateButton.setText("服务结束");
                break;
            case 10000:
                holder.stateButton.setText("订单取消");
                break;
            case 20000:
                holder.stateButton.setText("订单结束");
                break;
            default:
                holder.stateButton.setText("订单取消");
                break;
        }
        // remarkGrid is checked because the tags are set only when the row layout provides the
        // grid.
        if (null != holder.remarkGrid) {
            setMarkTags(order, holder.remarkGrid, holder);
        }
        if (this.itemListener != null) {
            holder.itemView.setOnClickListener(new ItemClickListener(this, holder));
            holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, holder));
        }
        // showBtn 0 hides the action button, 1 shows the appeal button and 2 shows the evaluate
        // button. Any other value leaves the button's visibility, text and listener as this
        // holder's previous bind set them.
        switch (order.getShowBtn()) {
            case 0:
                holder.actionButton.setVisibility(View.GONE);
                break;
            case 1:
                holder.actionButton.setVisibility(View.VISIBLE);
                holder.actionButton.setText("成交率申诉");
                holder.actionButton.setOnClickListener(new AppealClickListener(this, order));
                break;
            case 2:
                holder.actionButton.setVisibility(View.VISIBLE);
                holder.actionButton.setText("评价用户");
                holder.actionButton.setOnClickListener(new EvaluateClickListener(this, order));
                break;
            default:
                break;
        }
        // Appeal text appears only when non-empty; otherwise the view is hidden, so a recycled row
        // drops its old text.
        if (!TextUtils.isEmpty(order.getAppealWords())) {
            holder.appealWords.setVisibility(View.VISIBLE);
            holder.appealWords.setText(order.getAppealWords());
        } else {
            holder.appealWords.setVisibility(View.GONE);
        }
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = inflater.inflate(R.layout.adapter_history_order_list_itsm, viewGroup, false);
        return new OrderViewHolder(itemView);
    }

    /**
     * Type 5 takes precedence over serve type. Among the other orders, serve type 200 gets char_ma
     * and every other value gets char_yue.
     */
    protected void setOrderTypeIcon(HistoryOrderInfoBean order, ImageView charStatus) {
        if (order.getOrderType() == 5) {
            charStatus.setImageResource(R.drawable.banjia);
        } else if (order.getServeType() != 200) {
            charStatus.setImageResource(R.drawable.char_yue);
        } else {
            charStatus.setImageResource(R.drawable.char_ma);
        }
    }

    /**
     * Serve type 200 shows the immediate-service text. Other orders show transTime, which is
     * multiplied by 1000 to turn seconds into milliseconds for DateUtils, so 90 becomes 90000.
     */
    protected void setServeTime(HistoryOrderInfoBean order, TextView orderTime) {
        if (order != null && orderTime != null) {
            if (order.getServeType() == 200) {
                orderTime.setText("即时服务");
            } else {
                // 显示下单的时间
                orderTime.setText(DateUtils.formatDate(order.getTransTime() * 1000L));
            }
        }
    }

    /**
     * The amount comes from bill_info's orderBill when bill_info exists and that value is
     * non-empty, and from the order's own orderBill otherwise. A non-zero valueNb is appended as
     * "+N摩范币", so bill "50" with valueNb 3 shows "50+3摩范币".
     */
    private void setBillText(TextView orderBill, HistoryOrderInfoBean order) {
        if(order.getBill_info() != null){
            if(!StringUtils.isEmpty(order.getBill_info().getOrderBill())){
                orderBill.setText(order.getBill_info().getOrderBill() + (order.getValueNb() == 0 ? "":  ("+" + order.getValueNb() + "摩范币")));
            }else{
                orderBill.setText(order.getOrderBill() + (order.getValueNb() == 0 ? "": ("+" + order.getValueNb() + "摩范币")));
            }
        }else{
            orderBill.setText(order.getOrderBill() + (order.getValueNb() == 0 ? "": ("+" + order.getValueNb() + "摩范币")));
        }
    }

    /**
     * Rebuilds the delivery address rows from scratch on each bind, because the group may be
     * recycled from another order. A single address gets an empty number in its title; with
     * several, the titles are numbered from 1 in list order, so three addresses read 1, 2, 3.
     */
    private void fillDeliverList(LinearLayout threGroup, HistoryOrderInfoBean order) {
        threGroup.removeAllViews();
        if (order.getDeliver().size() > 0) {
            threGroup.setVisibility(View.VISIBLE);
        } else {
            threGroup.setVisibility(View.GONE);
        }
        int n = 0;
        for (DeliverInfo deliverAddrObj : order.getDeliver()) {
            n++;
            PlaceofReceiptLinearLayout threLinea = (PlaceofReceiptLinearLayout) inflater.inflate(R.layout.fragment_currentorder_placeofreceipt2, null);
            // 第几个收货地址
            if (order.getDeliver().size() == 1) {
                threLinea.setAddressTitle(String.format(context.getResources().getString(R.string.place_of_receipt_format), ""));
            } else {
                threLinea.setAddressTitle(String.format(context.getResources().getString(R.string.place_of_receipt_format), n + ""));
            }
            threLinea.setAddress(deliverAddrObj.getDeliverAddress());
            // 收货地址
            threGroup.addView(threLinea);
        }
    }

    /**
     * Shows the floor row only when the order exists and its floor text is non-empty; otherwise
     * the row is hidden.
     */
    public void setFloor(HistoryOrderInfoBean orderInfo, LinearLayout elevatorLayout, TextView floorText) {
        if (orderInfo != null) {
            if (!StringUtils.isEmpty(orderInfo.getFloor())) {
                elevatorLayout.setVisibility(View.VISIBLE);
                floorText.setText(orderInfo.getFloor());
            } else {
                elevatorLayout.setVisibility(View.GONE);
            }
        } else {
            elevatorLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the tag list for one row. Tags sent with the order are used as they are, in a
     * two-column grid. Without them, tags come from five order fields, each adding its tagNames
     * entry when greater than zero, in a three-column grid: carringType 1 and trolleyNum 2 give
     * tagNames[0] and tagNames[4].
     */
    protected void setMarkTags(HistoryOrderInfoBean order, GridView markTagsGrid, OrderViewHolder holder) {
        // Replacing the list instead of clearing it leaves unchanged the list held by the
        // previously bound row's RemarkTagAdapter.
        if (markList != null) {
            markList = new ArrayList<String>();
        }
        // 备注标签
        if (order.getMarklist() != null && order.getMarklist().size() > 0) {
            markTagsGrid.setNumColumns(2);
            for (int k = 0; k < order.getMarklist().size(); k++) {
                markList.add(order.getMarklist().get(k));
            }
        } else {
            markTagsGrid.setNumColumns(3);
            if (order.getCarringType() > 0) {
                markList.add(tagNames[0]);
            }
            if (order.getCollectCharges() > 0) {
                markList.add(tagNames[1]);
            }
            if (order.getReceiptType() > 0) {
                markList.add(tagNames[2]);
            }
            if (order.getIsFollowCar() > 0) {
                markList.add(tagNames[3]);
            }
            if (order.getTrolleyNum() > 0) {
                markList.add(tagNames[4]);
            }
        }
        // With no tags, both the grid and its separator line are hidden. Otherwise the grid gets a
        // new adapter, and fitGridViewHeight sizes it only after that adapter is set.
        if (markList.size() == 0) {
            holder.separateLine.setVisibility(View.GONE);
            markTagsGrid.setVisibility(View.GONE);
        } else {
            holder.separateLine.setVisibility(View.VISIBLE);
            markTagsGrid.setVisibility(View.VISIBLE);
            markTagsGrid.setAdapter(new RemarkTagAdapter(this, context, markList, order.getOrderType()));
            GridViewHeightUtils.fitGridViewHeight(markTagsGrid);
        }
    }

    /**
     * Call this before rows are bound; rows already bound keep their previous handlers until they
     * are rebound.
     */
    public void setItemListener(OnItemActionListener listener) {
        this.itemListener = listener;
    }

    /**
     * Receives the tapped or long-pressed row view together with its position.
     */
    public interface OnItemActionListener {
        void onItemClick(View itemView, int position);

        void onItemLongClick(View itemView, int position);
    }

    /**
     * Holds the row's child views, looked up once when the row is inflated so that each bind
     * avoids repeated findViewById calls.
     */
    public static class OrderViewHolder extends RecyclerView.ViewHolder {
        ImageView charStatus;
        TextView orderTime;
        TextView orderNumber;
        TextView orderBill;
        TextView orderTypeLabel;
        TextView translateText;
        TextView placeOfDispatch;
        LinearLayout threeGroup;
        TextView kilometer;
        LinearLayout elevatorLayout;
        TextView floorText;
        TextView killMetersChange;
        TextView tipText;
        TextView stateButton;
        GridView remarkGrid;
        View separateLine;
        Button actionButton;
        TextView appealWords;

        public OrderViewHolder(View itemView) {
            super(itemView);
            charStatus = itemView.findViewById(R.id.orderinfo_item_charStatus);
            orderTime = itemView.findViewById(R.id.orderinfo_item_ordertime);
            orderNumber = itemView.findViewById(R.id.orderinfo_item_ordernumber);
            orderBill = itemView.findViewById(R.id.orderinfo_item_orderbill);
            orderTypeLabel = itemView.findViewById(R.id.order_type);
            translateText = itemView.findViewById(R.id.tv_order_translate);
            placeOfDispatch = itemView.findViewById(R.id.orderinfo_item_placeofdispatch);
            threeGroup = itemView.findViewById(R.id.orderinfo_item_3_grounp);
            kilometer = itemView.findViewById(R.id.orderinfo_item_kilometer);
            elevatorLayout = itemView.findViewById(R.id.has_elevator);
            floorText = itemView.findViewById(R.id.tv_order_floor);
            stateButton = itemView.findViewById(R.id.orderinfo_item_state_button);
            killMetersChange = itemView.findViewById(R.id.orderinfo_item_killmeters_change);
            tipText = itemView.findViewById(R.id.tip_text);
            remarkGrid = itemView.findViewById(R.id.remark_gridview);
            separateLine = itemView.findViewById(R.id.seperate_line);
            actionButton = itemView.findViewById(R.id.btn_action);
            appealWords = itemView.findViewById(R.id.tv_appeal_words);
        }
    }
}
