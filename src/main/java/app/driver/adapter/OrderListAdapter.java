/*
 * Binds order beans to rows of a current-order list. For each order the row shows a start-time
 * label, the order id, price parts, the order type, a pickup-then-delivery address line, distance,
 * vehicle type, a status title and, when relevant, a countdown to service start. Because rows are
 * recycled, every branch either sets or hides each view it touches. Display mode 3 later overrides
 * the status title and content with appeal and evaluation info. formatRelativeTime supplies today,
 * tomorrow and day-after labels, with a colored span, for scheduled orders that are not type 5.
 */
package app.driver.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import app.util.CarTypes;
import app.util.DateUtil;
import app.util.DateUtils;

import c.g.a.a.a.l_2;
import c.g.a.a.a.p_2;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.DeliverInfo;
import com.norvenia.driver.bean.OrderInfoBean;
import com.valdavio.addresslinelibrary.AddressLineView;
import com.valdavio.addresslinelibrary.AddressItemBean;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends l_2<OrderInfoBean, p_2> {

    private Context context;
    /**
     * Only the value 3 is checked; it switches the status area to appeal and evaluation content.
     */
    private int displayMode;
    private Resources resources;

    public OrderListAdapter(Context context, int displayMode, @Nullable List<OrderInfoBean> data) {
        super(data);
        this.context = context;
        I = R.layout.adapter_current_order_list_item2;
        // The resources are cached here for the color and string lookups made in
        // formatRelativeTime.
        resources = context.getResources();
        this.displayMode = displayMode;
    }

    @Override
    protected void a(p_2 helper, OrderInfoBean item) {
        // A null bean leaves the recycled row exactly as it was last bound.
        if(item == null){
            return;
        }

        // Serve type 200 gets a fixed label. Otherwise transTime is in seconds and is scaled to
        // milliseconds. Type 5 orders show the full date and time; all other types get the
        // relative day label.
        if(item.getServeType()==200){
            helper.a(R.id.tv_service_type,"即时服务");
        }else {
            if(item.getOrderType()==5) {
                helper.a(R.id.tv_service_type, DateUtils.formatDateTime((long)item.getTransTime() * 1000));
            }else {
                helper.a(R.id.tv_service_type, formatRelativeTime((long)item.getTransTime() * 1000));
            }
        }
        helper.a(R.id.tv_ordernum, item.getOrderId());

        // Each price line passes a positive-amount flag to helper.b for its view and the amount
        // text to helper.a. Subsidy, tip and coin amounts get a leading plus sign.
        helper.b(R.id.tv_order_price1, item.getBill_info().getBillBase()>0);
        helper.a(R.id.tv_order_price1, item.getBill_info().getBillBase()+"元");

        helper.b(R.id.ll_order_price2, item.getBill_info().getBillSubsidy()>0);
        helper.a(R.id.tv_order_price2, "+"+item.getBill_info().getBillSubsidy()+"元");

        helper.b(R.id.ll_order_price3, item.getBill_info().getBillTip()>0);
        helper.a(R.id.tv_order_price3, "+"+item.getBill_info().getBillTip() +"元");

        helper.b(R.id.tv_order_price4, item.getValueNb()>0);
        helper.a(R.id.tv_order_price4, "+"+item.getValueNb() +"驰远币");

        // Type 1 has one color, types 5 to 9 share a second, and type 10 has a third. Types 8 and
        // 9 use the same label. Any other type makes no call, so the label keeps its previous
        // content.
        switch (item.getOrderType()) {
            case 1:
                helper.a(R.id.tv_order_type, Color.parseColor("#1390F4"));
                helper.a(R.id.tv_order_type, "拉货");
                break;
            case 5:
                helper.a(R.id.tv_order_type, Color.parseColor("#40B11A"));
                helper.a(R.id.tv_order_type, "搬家");
                break;
            case 6:
                helper.a(R.id.tv_order_type, Color.parseColor("#40B11A"));
                helper.a(R.id.tv_order_type, "日式搬家");
                break;
            case 7:
                helper.a(R.id.tv_order_type, Color.parseColor("#40B11A"));
                helper.a(R.id.tv_order_type, "企业搬迁");
                break;
            case 8:
                helper.a(R.id.tv_order_type, Color.parseColor("#40B11A"));
                helper.a(R.id.tv_order_type, "长途搬家");
                break;
            case 9:
                helper.a(R.id.tv_order_type, Color.parseColor("#40B11A"));
                helper.a(R.id.tv_order_type, "长途搬家");
                break;
            case 10:
                helper.a(R.id.tv_order_type, Color.parseColor("#FAAD19"));
                helper.a(R.id.tv_order_type, "搬家小时工");
                break;
        }

        // The address line is cleared before rebuilding, since a recycled row still holds the
        // previous order's entries.
        AddressLineView mAddressLineView = (AddressLineView) helper.c(R.id.addressLineView);
        mAddressLineView.removeAllViews();
        ArrayList<AddressItemBean> mAddressItemBeanList = new ArrayList<>();
        // The pickup entry always comes first with marker 0, built from elements 0 and 1 of the
        // pickup address array.
        mAddressItemBeanList.add(new AddressItemBean(0,item.getPickupAddressList()[0],item.getPickupAddressList()[1],null,null,null));
        // Delivery entries with an empty main address are skipped. The others get marker 1, except
        // the last index, which gets marker 2. With three deliveries, indices 0 and 1 get 1 and
        // index 2 gets 2.
        for (int i=0; i< item.getDeliver().size(); i++){
            if (TextUtils.isEmpty(((DeliverInfo) item.getDeliver().get(i)).getDeliverAddressMain())){
                continue;
            }
            AddressItemBean mAddressItemBean = new AddressItemBean(i < item.getDeliver().size() - 1 ? 1 : 2, ((DeliverInfo) item.getDeliver().get(i)).getDeliverAddressMain(), ((DeliverInfo) item.getDeliver().get(i)).getDeliverAddressVice(), null, null, null);
            mAddressItemBeanList.add(mAddressItemBean);
        }
        mAddressLineView.setAddressItemBeanList(mAddressItemBeanList);

        helper.a(R.id.tv_kilometer, item.getKilometer() + "公里");
        // carType is a numeric string parsed to an int and used as the key into CarTypes.NAMES.
        helper.a(R.id.tv_car_type, CarTypes.NAMES.get(Integer.parseInt(item.getCarType())));

        int status = item.getFlag();
        TextView statusTitleView = (TextView) helper.c(R.id.tv_status_title);
        TextView statusContentView = (TextView) helper.c(R.id.tv_status_content);
        // The title is made visible first because the default branch below may have hidden it on
        // this recycled row.
        statusTitleView.setVisibility(View.VISIBLE);
        // Any dismissal timestamp of 0 or above marks the order as cancelled, overriding the
        // status flag and hiding the content line.
        if (item.getDismissStartTimestamp() > -1) {
            statusTitleView.setText("该订单已经被取消");
            statusContentView.setVisibility(View.GONE);
        } else {
            // Flag 2200 depends on the confirmed field and flag 5000 on isNeedAccept. Flags 2600
            // and 2800 share a text, and flag 4000 has its own text for type 10. Unlisted flags of
            // 10000 or more read as cancelled; lower ones hide the title.
            switch (status) {
                case 1500:
                    statusTitleView.setText(R.string.orderstate_waitaffirm);
                    break;
                case 2100:
                    statusTitleView.setText(R.string.orderstate_needdelivery);
                    break;
                case 2200:
                    if (item.getConfirmed() == 1) {
                        statusTitleView.setText(R.string.orderstate_requestcommitsucceed);
                    } else {
                        statusTitleView.setText(R.string.orderstate_needdelivery);
                    }
                    break;
                case 2600:
                case 2800:
                    statusTitleView.setText(R.string.orderstate_waitresponse);
                    break;
                case 3000:
                    statusTitleView.setText(R.string.orderstate_waitservice);
                    break;
                case 3300:
                    statusTitleView.setText(R.string.orderstate_deliverdeparture);
                    break;
                case 4000:
                    if (item.getOrderType() == 10){
                        statusTitleView.setText("当前抵达发货地，正在计算服务时间");
                    }else {
                        statusTitleView.setText(R.string.orderstate_reachshipaddress);
                    }
                    break;
                case 4150:
                    statusTitleView.setText(R.string.orderstate_deliver_calculate_waittime);
                    break;
                case 4600:
                    statusTitleView.setText(R.string.orderstate_departureshipaddress);
                    break;
                case 4800:
                    statusTitleView.setText(R.string.orderstate_take_calculate_waittime);
                    break;
                case 5000:
                    if (item.getIsNeedAccept() == 1){
                        statusTitleView.setText("司机收款");
                    }else {
                        statusTitleView.setText("服务完成");
                    }
                    break;
                default:
                    if (status >= 10000) {
                        statusTitleView.setText(R.string.orderstate_ordercance);
                    } else {
                        statusTitleView.setText("");
                        statusTitleView.setVisibility(View.GONE);
                    }
                    break;
            }
        }
        // The countdown applies only to non-instant orders whose order flag is at most 3000. It is
        // measured from the current clock to transTime, scaled to milliseconds.
        if (item.getServeType() != 200 && item.getOrderFlag() <=3000) {
            //当前时间
            long todayTime = System.currentTimeMillis();
            long workTime = item.getTransTime() * 1000L;
            //开工时间-当前时间
            long leavenTime = workTime - todayTime;
            // A start time already in the past is clamped to zero, so the countdown shows zero
            // instead of a negative value.
            leavenTime = leavenTime > 0 ? leavenTime : 0;
            // Within 86,400,000 ms the hour and minute fields are used. The split expects
            // colon-separated fields with day at index 0, hour at 1 and minute at 2. For example,
            // 90 minutes gives hour 1 and minute 30.
            if (leavenTime <= 24 * 60 * 60 * 1000) {
                String[] leaveTime = DateUtils.formatDuration(leavenTime).split(":");
                String hour = leaveTime[1];
                String minute = leaveTime[2];
                // A single-digit minute is padded, so 5 becomes 05.
                if (minute.length() == 1) {
                    minute = "0" + minute;
                }
                SpannableString sp;
                sp = new SpannableString("距服务开始还有" + hour + "小时" + minute + "分");

                // Index 7 is the length of the fixed seven-character prefix, so only the numbers
                // and units after it are colored.
                sp.setSpan(new ForegroundColorSpan(Color.parseColor("#FD6138")), 7, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                statusContentView.setVisibility(View.VISIBLE);
                statusContentView.setText(sp);
            } else if (leavenTime <= 1471228928L){ // 约17天
                // Past one day, the day and hour fields are shown instead. Past this limit of
                // 1,471,228,928 ms, the content line is hidden.
                String[] leaveTime = DateUtils.formatDuration(leavenTime).split(":");
                String day = leaveTime[0];
                String hour = leaveTime[1];


                SpannableString sp;
                sp = new SpannableString("距服务开始还有" + day + "天" + hour + "小时");

                sp.setSpan(new ForegroundColorSpan(Color.parseColor("#FD6138")), 7, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                statusContentView.setVisibility(View.VISIBLE);
                statusContentView.setText(sp);
            } else {
                statusContentView.setVisibility(View.GONE);
            }
        } else {
            statusContentView.setVisibility(View.GONE);
        }

        // In mode 3 the evaluation state sets the title color. For values 1 and 2 it also replaces
        // the status text set above; any other value leaves the title untouched.
        if (displayMode == 3) {
            switch (item.getShowBtn()){//订单评价 0没显示 1 显示申诉按钮 2 显示评价按钮
                case 0:
                    statusTitleView.setTextColor(Color.parseColor("#1390f4"));
                    break;
                case 1:
                    statusTitleView.setTextColor(Color.parseColor("#ffff0000"));
                    statusTitleView.setText("成交率申诉");
                    break;
                case 2:
                    statusTitleView.setTextColor(Color.parseColor("#ffff0000"));
                    statusTitleView.setText("待评价用户");
                    break;
            }
            // Non-empty appeal words replace the countdown in the content line. Otherwise the
            // content line is hidden, even if the countdown had just shown it.
            if (!TextUtils.isEmpty(item.getAppealWords())){
                statusContentView.setTextColor(Color.parseColor("#1390f4"));
                statusContentView.setVisibility(View.VISIBLE);
                statusContentView.setText(item.getAppealWords());
            }else {
                statusContentView.setVisibility(View.GONE);
            }
        }

    }


    /**
     * 相对时间
     */
    private CharSequence formatRelativeTime(long time) {
        // The timestamp is in milliseconds and is divided back to seconds for dayLabel. Only its
        // three day labels get a string resource filled with the formatted time. In each of those,
        // characters at indices 1 and 2 are colored with the warn color. Any other day falls back
        // to the full date and time with no span.
        ForegroundColorSpan span = new ForegroundColorSpan(resources.getColor(R.color.warn_text_color));
        String str = (new DateUtil()).dayLabel(time / 1000);
        SpannableString ss ;
        switch (str){
            case "今天":
                ss = new SpannableString(String.format(resources.getString(R.string.wait_adapter_today), DateUtils.formatTime(time)));
                ss.setSpan(span, 1, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case "明天":
                ss = new SpannableString(String.format(resources.getString(R.string.wait_adapter_tomorrow), DateUtils.formatTime(time)));
                ss.setSpan(span, 1, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case "后天":
                ss = new SpannableString(String.format(resources.getString(R.string.wait_adapter_after_tomorrow), DateUtils.formatTime(time)));
                ss.setSpan(span, 1, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            default:
                return DateUtils.formatDateTime(time);
        }

        return ss;
    }
}
