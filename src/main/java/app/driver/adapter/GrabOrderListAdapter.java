/*
 * Lists orders open for grabbing and lets the driver claim one. Binding a row hands the helper the
 * service time, order id, price parts, order type, address line, distance, notes, tags and car
 * type, and gives the action button a GrabClickListener for that order. showConfirmDialog builds a
 * confirm dialog whose OK goes to ConfirmGrabListener. grabOrder shows the loading dialog and
 * sends executeOrder with a GrabOrderCallback, which then reuses the dialog, dialogWindow, context
 * and loadingDialog fields created in the constructor.
 */
package app.driver.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.config.ConfigUtils;
import app.driver.request.DriverRequester;
import app.util.CarTypes;
import app.util.DateUtil;
import app.util.DateUtils;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.DeliverInfo;
import com.norvenia.driver.bean.LocationInfo;
import com.norvenia.driver.bean.OrderInfoBean;
import com.norvenia.driver.utilsnew.CoordinateUtils;
import com.norvenia.driver.view.LoadingDialog;
import com.baidu.mapapi.model.LatLng;
import com.nex3z.flowlayout.FlowLayout;
import com.valdavio.addresslinelibrary.AddressLineView;
import com.valdavio.addresslinelibrary.AddressItemBean;

import c.g.a.a.a.l_2;
import c.g.a.a.a.p_2;

import java.util.ArrayList;
import java.util.List;

public class GrabOrderListAdapter extends l_2<OrderInfoBean, p_2> {

    Context context;
    /**
     * These fields are package-private so GrabOrderCallback can show the shared dialog and dismiss
     * loadingDialog.
     */
    LoadingDialog loadingDialog;
	AlertDialog dialog;
	Window dialogWindow;
	private Resources resources;

    public GrabOrderListAdapter(Context context, @Nullable List<OrderInfoBean> data) {
        super(data);
        this.context = context;
        I = R.layout.adapter_bad_orderlist_2_item;
		resources = context.getResources();
        loadingDialog = new LoadingDialog(context, R.string.wait_order_ing);
		// One result dialog is created up front and reused for every grab success; its window
		// content is only set later, after show().
		dialog = new AlertDialog.Builder(context,R.style.dialog).setCancelable(true).create();
		dialogWindow = dialog.getWindow();
    }

	void showConfirmDialog(final OrderInfoBean item) {
		// A new dialog is built on each call, separate from the shared one, and this instance is
		// what ConfirmGrabListener and DismissDialogListener receive.
		final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog).setCancelable(true).create();
		// 显示对话框
		dialog.show();

		Window window = dialog.getWindow();
		window.setContentView(R.layout.dialog_grab_order_confrim);

		window.findViewById(R.id.btn_ok).setOnClickListener(new ConfirmGrabListener(this, item,dialog));
		// 设置Cancel的Click事件
		window.findViewById(R.id.btn_cancel).setOnClickListener(new DismissDialogListener(this,dialog));
		// A non-empty remark replaces the default confirmation text; a null or empty remark falls
		// back to it.
		if (!TextUtils.isEmpty(item.getRemark())) {
			((TextView) window.findViewById(R.id.tv_content)).setText(item.getRemark());
		} else {
			((TextView) window.findViewById(R.id.tv_content)).setText("请确认好订单信息\n抢单后请及时联系客户");
		}
	}

    @Override
    protected void a(p_2 helper, final OrderInfoBean item) {
        // A null bean returns early and leaves the row as it was last bound.
        if (item == null) {
            return;
        }

        // Serve type 200 takes precedence over order type: it gets a fixed label, order type 5 a
        // full date-time, every other order a day label from formatDayLabel. transTime is in
        // seconds, and the 1000L factor keeps the product in long arithmetic so it cannot overflow
        // int.
        if (item.getServeType() == 200) {
            helper.a(R.id.tv_service_type, "即时服务");
        } else if (item.getOrderType() == 5) {
            helper.a(R.id.tv_service_type, DateUtils.formatDateTime(item.getTransTime() * 1000L));
        } else {
            helper.a(R.id.tv_service_type, formatDayLabel(item.getTransTime() * 1000L));
        }
        helper.a(R.id.tv_ordernum, item.getOrderId());

        // Each price part is passed a positive-value flag first and its text second; the text is
        // built even when the flag is false, and the subsidy, tip and coin parts carry a leading
        // plus sign.
        helper.b(R.id.tv_order_price1,item.getBill_info().getBillBase()>0);
        helper.a(R.id.tv_order_price1,item.getBill_info().getBillBase() + "元");


        helper.b(R.id.ll_order_price2,item.getBill_info().getBillSubsidy()>0);
        helper.a(R.id.tv_order_price2,"+"+item.getBill_info().getBillSubsidy() + "元");

        helper.b(R.id.ll_order_price3,item.getBill_info().getBillTip()>0);
        helper.a(R.id.tv_order_price3,"+"+item.getBill_info().getBillTip() + "元");


        helper.b(R.id.tv_order_price4,item.getValueNb()>0);
        helper.a(R.id.tv_order_price4,"+"+item.getValueNb() + "摩范币");

        //订单类型
        switch (item.getOrderType()){
            // Types 8 and 9 share one label; any unlisted type falls to the empty default and
            // leaves tv_order_type untouched.
            case 1:
                helper.a(R.id.tv_order_type, Color.parseColor("#1390F4"));
                helper.a(R.id.tv_order_type,"拉货");
                break;
            case 5:
                helper.a(R.id.tv_order_type, Color.parseColor("#40B11A"));
                helper.a(R.id.tv_order_type,"搬家");
                break;
            case 10:
                helper.a(R.id.tv_order_type, Color.parseColor("#FAAD19"));
                helper.a(R.id.tv_order_type,"搬家小时工");
                break;
            case 6:
                helper.a(R.id.tv_order_type, Color.parseColor("#40B11A"));
                helper.a(R.id.tv_order_type,"日式搬家");
                break;
            case 7:
                helper.a(R.id.tv_order_type, Color.parseColor("#40B11A"));
                helper.a(R.id.tv_order_type,"企业搬迁");
                break;
            case 8:
            case 9:
                helper.a(R.id.tv_order_type, Color.parseColor("#40B11A"));
                helper.a(R.id.tv_order_type,"长途搬家");
                break;
            default:
                break;
        }
        AddressLineView addressLineView = (AddressLineView) helper.c(R.id.addressLineView);
        // Cleared before rebuilding so the view starts empty for this order.
        addressLineView.removeAllViews();
        // The list starts with the pickup stop, typed 0, built from elements 0 and 1 of
        // getPickupAddressList, which must therefore hold at least two entries.
        ArrayList<AddressItemBean> addressItemBeans = new ArrayList<>();
        //起点
        AddressItemBean addressItemBean = new AddressItemBean(0, item.getPickupAddressList()[0], item.getPickupAddressList()[1], null, null, null);
        addressItemBeans.add(addressItemBean);
        //送货点
        for(int i=0;i< item.getDeliver().size();i++){
            // Every delivery but the last gets type 1 and the last gets type 2, so three
            // deliveries give types 0, 1, 1, 2 after the pickup; with no deliveries only the
            // pickup is listed.
            addressItemBean = new AddressItemBean(i<item.getDeliver().size()-1?1:2,
                    ((DeliverInfo) item.getDeliver().get(i)).getDeliverAddressMain(),
                    ((DeliverInfo) item.getDeliver().get(i)).getDeliverAddressVice(), null, null, null);
            addressItemBeans.add(addressItemBean);
        }

        addressLineView.setAddressItemBeanList(addressItemBeans);
        helper.a(R.id.tv_kilometer, item.getKilometer() + "公里");
        Button actionBtn = (Button) helper.c(R.id.btn_action);
        // The button is re-enabled and relabelled on every bind, so it does not keep a state set
        // for another order.
        actionBtn.setEnabled(true);
        actionBtn.setText("抢单");


        // Order flags 2600 and 2800 get the second button selector, every other flag the first.
        if (item.getOrderFlag() == 2600 || item.getOrderFlag() == 2800) {
            actionBtn.setBackgroundResource(R.drawable.order_button_selector2);
        } else {
            actionBtn.setBackgroundResource(R.drawable.order_button_selector1);
        }
        // A new listener is made per bind and carries this row's bean, so a tap acts on the order
        // currently shown.
        actionBtn.setOnClickListener(new GrabClickListener(this,item));

        // Notes show only for a non-null, non-empty mark list; the flow layout is emptied first,
        // then gets one 12sp grey TextView per mark in list order.
        if (item.getMarklist()!=null&&!item.getMarklist().isEmpty()){
            helper.b(R.id.ll_notes,true);

            FlowLayout mFlowLayout = (FlowLayout) helper.c(R.id.flowlayout_notes);
            mFlowLayout.removeAllViews();
            for (String mark : item.getMarklist()) {
                TextView textView = new TextView(context);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                textView.setTextColor(Color.parseColor("#666666"));
                textView.setText(mark);
                mFlowLayout.addView(textView);
            }
        }else {
            helper.b(R.id.ll_notes,false);
        }

        // Only the value 1 shows each tag; any other value hides it.
        if ( item.getUserIsVipLevel()==1) {
            helper.b(R.id.tv_tag1,true);
        }else {
            helper.b(R.id.tv_tag1,false);
        }

        if ( item.getUserIsFavoite()==1) {
            helper.b(R.id.tv_tag2,true);
        }else {
            helper.b(R.id.tv_tag2,false);
        }

        // getCarType is parsed as an int and used as the key into CarTypes.TYPES; a non-numeric
        // value throws NumberFormatException.
        helper.a(R.id.tv_car_type, CarTypes.TYPES.get(Integer.parseInt(item.getCarType())));

    }

    /**
     * Dividing by 1000 gives _dayLabel seconds. For today, tomorrow or the day after, a format
     * resource is filled with DateUtils.formatDay and characters 1 and 2 are colored with
     * warn_text_color; any other day returns the plain DateUtils.formatDateTime string.
     */
    private CharSequence formatDayLabel(long dateTimeMillis) {
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(resources.getColor(R.color.warn_text_color));
        String title = new DateUtil()._dayLabel(dateTimeMillis / 1000);
        switch (title) {
            case "今天":
                title = resources.getString(R.string.wait_adapter_today);
                break;
            case "明天":
                title =  resources.getString(R.string.wait_adapter_tomorrow);
                break;
            case "后天":
                title =  resources.getString(R.string.wait_adapter_after_tomorrow);
                break;
            default:
                return DateUtils.formatDateTime(dateTimeMillis);
        }
        SpannableString spannableString = new SpannableString(String.format(title, DateUtils.formatDay(dateTimeMillis)));
        // The span covers indices 1 up to 3 exclusive, so the formatted string must have at least
        // three characters or setSpan throws IndexOutOfBoundsException.
        spannableString.setSpan(foregroundColorSpan, 1, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

	void grabOrder(OrderInfoBean item) {
        // Shown before the request is sent; GrabOrderCallback.onFinish dismisses it whether the
        // request succeeds or fails.
        loadingDialog.show();
        // With no stored last location the request is sent with coordinates 0,0; otherwise the
        // stored position is converted by CoordinateUtils first.
        LatLng latLng = new LatLng(0, 0);
        LocationInfo locationInfo = ConfigUtils.getLastLocation(context);
        if (locationInfo != null) {
            latLng = CoordinateUtils.convertCoordinate(locationInfo.getLatitude(), locationInfo.getLongitude());
        }
        DriverRequester.getInstance(context).executeOrder(new GrabOrderCallback(this), item.getOrderId(), 3000, 1, latLng.latitude, latLng.longitude, "", null, 0, 0L);
    }
}
