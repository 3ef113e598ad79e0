/*
 * Binds live order rows and runs the actions started from them. The binding method a fills one row
 * from a CountdownOrderInfo: time, prices, order type, a stop list for AddressLineView, distance,
 * the action button, tags and car type. When the distance is not known yet it calls planRoute,
 * which starts an asynchronous drive route query guarded by the order's route-planning flag and
 * answered by a DriveRouteCallback. grabOrder sends a grab or an accept request depending on isd,
 * and showGrabConfirm asks for confirmation first when the order has an rk text.
 */
package app.driver.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.config.ConfigUtils;
import app.driver.request.DriverRequester;
import app.util.CarTypes;
import app.util.DateUtil;
import app.util.DateUtils;
import com.umeng.analytics.MobclickAgent;

import c.g.a.a.a.l_2;
import c.g.a.a.a.p_2;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearch;
import com.norvenia.driver.R;
import com.norvenia.driver.bean.LocationInfo;
import com.norvenia.driver.bean.OrderInfoPushBean;
import com.norvenia.driver.bean.OrderTagBean;
import com.norvenia.driver.controller.ordermanager.CountdownOrderInfo;
import com.norvenia.driver.utilsnew.CoordinateUtils;
import com.norvenia.driver.view.LoadingDialog;
import com.nex3z.flowlayout.FlowLayout;
import com.valdavio.addresslinelibrary.AddressItemBean;
import com.valdavio.addresslinelibrary.AddressLineView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 实时订单列表adapter
 */
public class GrabOrderAdapter extends l_2<CountdownOrderInfo, p_2> {

    /**
     * Used for dialogs, config lookups, route searches and requests; package-private, so classes
     * in this package can read it.
     */
    Context context;
    private Resources resources;

    /**
     * Shown by grabOrder at the start of each request; nothing in this class dismisses it.
     */
    LoadingDialog loadingDialog;

    /**
     * Cancelable dialog built once per adapter, with its window kept in dialogWindow; the dialog
     * methods below create local dialogs instead of using this one.
     */
    AlertDialog dialog;
    Window dialogWindow;

    public GrabOrderAdapter(Context context, @Nullable List<CountdownOrderInfo> data) {
        super(data);
        this.context = context;
        I = R.layout.adapter_real_time_2_grab_list_adapter;

        resources = this.context.getResources();
        loadingDialog = new LoadingDialog(context, R.string.wait_order_ing);
        dialog = new AlertDialog.Builder(context, R.style.dialog).setCancelable(true).create();
        dialogWindow = dialog.getWindow();
    }

    /**
     * Binds one row; a null order returns at once without touching any view.
     */
    @Override
    protected void a(p_2 holder, final CountdownOrderInfo order) {
        if (order == null) {
            return;
        }

        // An st of 200 shows this fixed text; any other st shows the order time, through
        // DateUtils.formatDateTime for t of 5 and through formatOrderTime for other types.
        CharSequence stringServiceType = "即时服务";
        if (order.getSt() == 200) {
            holder.a(R.id.tv_service_type, stringServiceType);
        } else {
            if (order.getT() == 5) {
                // ot is multiplied by 1000L so the product is a long, e.g. 90 becomes 90000.
                stringServiceType = DateUtils.formatDateTime(order.getOt() * 1000L);
            } else {
                stringServiceType = formatOrderTime(order.getOt() * 1000L);
            }
            holder.a(R.id.tv_service_type, stringServiceType);
        }

        holder.a(R.id.tv_ordernum, order.getId());

        // Each extra amount gets a flag that is true only when that amount is above zero, while
        // its text is built regardless; an sm of 0 gives a false flag but still a text.
        holder.b(R.id.tv_order_price1, order.getHp1() > 0);
        holder.a(R.id.tv_order_price1, order.getHp1() + "元");

        holder.b(R.id.ll_order_price2, order.getSm() > 0);
        holder.a(R.id.tv_order_price2, "+" + order.getSm() + "元");

        holder.b(R.id.ll_order_price3, order.getTip() > 0);
        holder.a(R.id.tv_order_price3, "+" + order.getTip() + "元");

        holder.b(R.id.tv_order_price4, order.getNb() > 0);
        holder.a(R.id.tv_order_price4, "+" + order.getNb() + "摩范币");


        // Picks a color and label by order type; types 8 and 9 share one label, and t values other
        // than 1 and 5 to 10 match no case, so nothing is passed for tv_order_type.
        switch (order.getT()) {
            case 5:
                // 搬家
                holder.a(R.id.tv_order_type, Color.parseColor("#40B11A"));
                holder.a(R.id.tv_order_type, "搬家");
                break;
            case 6:
                // 日式搬家
                holder.a(R.id.tv_order_type, Color.parseColor("#40B11A"));
                holder.a(R.id.tv_order_type, "日式搬家");
                break;
            case 7:
                // 企业搬运
                holder.a(R.id.tv_order_type, Color.parseColor("#40B11A"));
                holder.a(R.id.tv_order_type, "企业搬迁");
                break;
            case 8:
                // 长途
                holder.a(R.id.tv_order_type, Color.parseColor("#40B11A"));
                holder.a(R.id.tv_order_type, "长途搬家");
                break;
            case 9:
                // 长途
                holder.a(R.id.tv_order_type, Color.parseColor("#40B11A"));
                holder.a(R.id.tv_order_type, "长途搬家");
                break;
            case 10:
                holder.a(R.id.tv_order_type, Color.parseColor("#FAAD19"));
                holder.a(R.id.tv_order_type, "搬家小时工");
                break;
            case 1:
                holder.a(R.id.tv_order_type, Color.parseColor("#1390F4"));
                holder.a(R.id.tv_order_type, "拉货");
                break;
        }

        AddressLineView addressLineView = (AddressLineView) holder.c(R.id.addressLineView);
        AddressLineView addressLineView1 = (AddressLineView) holder.c(R.id.addressLineView);
        // Both variables hold the view found under R.id.addressLineView, so clearing this one
        // clears the view the list is set on below.
        addressLineView1.removeAllViews();

        // With a stop list, every stop is shown: fda gives the start (type 0), then each listed
        // stop is type 1 except the last, which is type 2, so three stops give types 0, 1, 1, 2.
        if (order.getAddressItemBeanList() != null && !order.getAddressItemBeanList().isEmpty()) {
            ArrayList<AddressItemBean> list = new ArrayList<>();
            // fda must hold at least two entries, used as the start item's two texts.
            AddressItemBean startBean = new AddressItemBean(0,
                    order.getFda()[0],
                    order.getFda()[1],
                    null, null, null);
            list.add(startBean);
            for (int i = 0; i < order.getAddressItemBeanList().size(); i++) {

                AddressItemBean itemBean = new AddressItemBean(
                        (i < order.getAddressItemBeanList().size() - 1) ? 1 : 2,
                        order.getAddressItemBeanList().get(i).getText1(),
                        order.getAddressItemBeanList().get(i).getText2(),
                        null, null, null);
                list.add(itemBean);

            }

            addressLineView.setAddressItemBeanList(list);

        } else {
            // Without a stop list only start and end are shown, with a type 3 item between them
            // when mdn is above 1; that item carries an AddressLineCallback built with this
            // adapter, the order and the address view.
            ArrayList<AddressItemBean> list = new ArrayList<>();
            AddressItemBean startBean = new AddressItemBean(0,
                    order.getFda()[0],
                    order.getFda()[1],
                    null,
                    null,
                    null);
            list.add(startBean);
            if (order.getMdn() > 1) {
                AddressItemBean hidenBean = new AddressItemBean(3,
                        "显示更多地址",
                        null,
                        null,
                        new AddressLineCallback(GrabOrderAdapter.this, order, addressLineView),
                        null);
                list.add(hidenBean);
            }

            // The end item is added only when mda exists, is non-empty and its first entry is
            // non-empty; otherwise the row shows the start, and the type 3 item if any, alone.
            if (order.getMda() != null){
                if (order.getMda().length > 0 && !TextUtils.isEmpty(order.getMda()[0])) {
                    AddressItemBean endBean = new AddressItemBean(
                            2, order.getMda()[0], order.getMda()[1], null, null, null);
                    list.add(endBean);
                }
            }
            addressLineView.setAddressItemBeanList(list);
        }

        holder.a(R.id.tv_kilometer, order.getKm() + "公里");

        // The background first follows isd, selector2 for 1 and selector1 otherwise; the branches
        // below may replace it.
        Button btn = (Button) holder.c(R.id.btn_action);
        if (order.getIsd() == 1) {
            btn.setBackgroundResource(R.drawable.order_button_selector2);
        } else {
            btn.setBackgroundResource(R.drawable.order_button_selector1);
        }

        // A non-empty reason takes over the button: its text becomes the reason, the click
        // listener is removed and the distance text is cleared.
        if (TextUtils.isEmpty(order.getReason())) {
            StringBuilder text;
            if (order.getIsd() == 1) {
                text = new StringBuilder("接单");
            } else {
                text = new StringBuilder("抢单");
            }
            CharSequence stringWaitTime;

            // A positive grab limit time locks the button: with isd 0 and a limit of 12 the text
            // is 抢单, a newline and 12S, the button is disabled and no listener is attached.
            if (order.getGrap_limit_time() > 0) {
                text.append("\n").append(order.getGrap_limit_time()).append("S");
                stringWaitTime = text;
                btn.setOnClickListener(null);
                btn.setEnabled(false);
                btn.setBackgroundResource(R.drawable.order_button_bg_pressed1);
                btn.setText(stringWaitTime);
            } else {
                // Countdown seconds are appended only when isd is 0 and second is 0 or more, e.g.
                // second 8 gives 抢单\n8S; with isd 1 the text is 接单 alone.
                if (order.getSecond()>=0&&order.getIsd()==0){
                    text.append("\n");
                    text.append(order.getSecond());
                    text.append("S");
                }
                btn.setEnabled(true);
                stringWaitTime = text;
                btn.setText(stringWaitTime);
                if (order.getIsd() == 1) {
                    btn.setBackgroundResource(R.drawable.order_button_selector2);
                } else {
                    btn.setBackgroundResource(R.drawable.order_button_selector1);
                }
                CharSequence distanceString;
                // A known distance is formatted to one decimal and inserted after the
                // two-character prefix, then colored; 3.46 gives 距您3.5公里 with the span covering
                // offsets 2 to 5, the text 3.5.
                if (order.getDistance() > 0) {
                    SpannableString sp = new SpannableString(new StringBuilder("距您公里")
                            .insert("距您".length(), String.format("%.1f", order.getDistance())).toString());
                    distanceString = sp;
                    sp.setSpan(
                            new ForegroundColorSpan(Color.parseColor("#FD6138")),
                            "距您".length(),
                            "距您".length() + ("" + String.format("%.1f", order.getDistance())).length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                } else {
                    // A distance of 0 or less starts a route query and shows a placeholder; the
                    // cast means the order must be an OrderInfoPushBean on this path.
                    planRoute((OrderInfoPushBean) order);
                    distanceString = "计算距离中……";
                }
                holder.a(R.id.tv_km, distanceString);

                // Only rows that reach this branch get a click listener, built with this adapter
                // and the order.
                btn.setOnClickListener(new OrderLocateClickListener(GrabOrderAdapter.this, order));
            }
        } else {
            btn.setOnClickListener(null);
            btn.setText(order.getReason());
            btn.setBackgroundResource(R.drawable.order_button_bg_pressed1);
            holder.a(R.id.tv_km, "");
        }

        // Tag ids from the order are looked up in the configured tag map and ids missing from it
        // are skipped; a null or empty map or tag list leaves the list empty, which hides nothing
        // but gives ll_notes a false flag below.
        List<OrderTagBean> orderTags = new ArrayList<>();
        HashMap<Integer, OrderTagBean> allTags = ConfigUtils.getOrderTags(context);
        if (allTags != null && !allTags.isEmpty() && order.getTag() != null && !order.getTag().isEmpty()) {
            for (int count = 0; count < order.getTag().size(); count++) {
                OrderTagBean tag = allTags.get(order.getTag().get(count));
                if (tag != null) {
                    orderTags.add(tag);
                }
            }
        }

        if (orderTags.isEmpty()) {
            holder.b(R.id.ll_notes, false);
        } else {
            holder.b(R.id.ll_notes, true);

            FlowLayout flTags = (FlowLayout) holder.c(R.id.flowlayout_notes);
            // Removes tag views left by an earlier binding, then adds one 12sp gray TextView per
            // matched tag, in the order's tag order.
            flTags.removeAllViews();

            for (OrderTagBean tag : orderTags) {
                TextView textView = new TextView(context);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                textView.setTextColor(Color.parseColor("#666666"));
                textView.setText(tag.getName());
                flTags.addView(textView);
            }
        }

        // iv and ic each give one tag view a flag that is true only for the value 1.
        if (order.getIv() == 1) {
            holder.b(R.id.tv_tag1, true);
        } else {
            holder.b(R.id.tv_tag1, false);
        }
        if (order.getIc() == 1) {
            holder.b(R.id.tv_tag2, true);
        } else {
            holder.b(R.id.tv_tag2, false);
        }


        holder.a(R.id.tv_car_type, CarTypes.CAR_TYPE_NAMES.get(order.getCt()));

    }

    /**
     * Builds the day-labelled time text from the millisecond value passed by a: it is divided by
     * 1000 for dayLabel and passed unchanged to DateUtils. Each of the three recognized labels is
     * replaced by a resource string that serves as the format pattern for the time.
     */
    private CharSequence formatOrderTime(long seconds) {

        ForegroundColorSpan domeTimeSpan = new ForegroundColorSpan(resources.getColor(R.color.warn_text_color));

        DateUtil dateUtil = new DateUtil();
        String text = dateUtil.dayLabel(seconds / 1000);

        switch (text) {
            case "今天":
                text = resources.getString(R.string.wait_adapter_today);
                break;
            case "明天":
                text = resources.getString(R.string.wait_adapter_tomorrow);
                break;
            case "后天":
                text = resources.getString(R.string.wait_adapter_after_tomorrow);
                break;
            default:
                // Any other day label returns the full date and time without styling.
                return DateUtils.formatDateTime(seconds);
        }

        SpannableString string = new SpannableString(String.format(text, DateUtils.formatTime(seconds)));
        // Colors the characters at offsets 1 and 2 with the warn color, so the formatted text must
        // be at least three characters long.
        string.setSpan(domeTimeSpan, 1, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return string;
    }

    /**
     * Starts an asynchronous drive route from the last known location to the order's fp start
     * point; a DriveRouteCallback built with this adapter and the order receives the result.
     */
    private void planRoute(OrderInfoPushBean order) {
        // The flag stops repeated requests while the row is rebound. It is set before the query
        // and not cleared here when coordinates are invalid. A caught exception clears it so a
        // later binding can try again.
        if (order.isRoutePlaning()) {
            return;
        }

        order.setRoutePlaning(true);

        try {
            RouteSearch routesearch = new RouteSearch(context);
            // A null last location or an fp list with fewer than two entries throws on these lines
            // and ends in the catch below, which clears the flag.
            LatLng fryouhe = ConfigUtils.getLastLocation(context).getLatLng();

            double x = fryouhe.latitude;
            double y = fryouhe.longitude;
            double orderLatitude = order.getFp().get(0);
            double orderLongitude = order.getFp().get(1);
            // 仅在当前位置和订单起点坐标都有效时规划路线
            if (x > 1.0 && y > 1.0 && orderLatitude > 1 && orderLongitude > 1) {

                LatLonPoint from = new LatLonPoint(x, y);
                // The current location is used as it is, while the order point goes through
                // CoordinateUtils.toLatLonPoint first.
                LatLonPoint to = CoordinateUtils.toLatLonPoint(context, orderLatitude, orderLongitude);
                RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(from, to);
                routesearch.setRouteSearchListener(new DriveRouteCallback(GrabOrderAdapter.this, order));
                RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0,
                        null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
                routesearch.calculateDriveRouteAsyn(query);
            }
        } catch (Exception e) {
            e.printStackTrace();
            order.setRoutePlaning(false);
        }
    }

    /**
     * Shows the loading dialog, then sends one request chosen by isd: 0 sends a grab request
     * answered by GrabOrderResultCallback, any other value an accept request answered by
     * GrabOrderSuccessCallback.
     */
    void grabOrder(CountdownOrderInfo order) {
        loadingDialog.showLoading();
        LocationInfo locationInfo = ConfigUtils.getLastLocation(context);

        double latitude;
        double longitude;
        // A stored location is converted with CoordinateUtils.toBaiduLatLng before sending;
        // without one, 0.0, 0.0 is sent.
        if (locationInfo != null) {
            com.baidu.mapapi.model.LatLng locationLatLng = CoordinateUtils.toBaiduLatLng(locationInfo.getLatitude(), locationInfo.getLongitude());
            latitude = locationLatLng.latitude;
            longitude = locationLatLng.longitude;
        } else {
            latitude = 0.0;
            longitude = 0.0;
        }

        int myOrderNum = -1;
        String areaName = "";
        // The distance goes out as text with the 公里 suffix appended.
        String distance = order.getDistance() + "公里";
        long orderId = 0;

        if (order.getIsd() == 0) {
            // Each branch records its own analytics event through MobclickAgent before its
            // request.
            MobclickAgent.onEvent(context, "pagewaitList_btn_Wait");
            DriverRequester.getInstance(context).grabOrder(
                    new GrabOrderResultCallback(GrabOrderAdapter.this, order),
                    order.getId(),
                    2200,
                    myOrderNum,
                    latitude, longitude,
                    areaName, distance, order.getExpectTime(), orderId
            );
        } else {
            MobclickAgent.onEvent(context, "pagewaitList_btn_accept");
            DriverRequester.getInstance(context).acceptOrder(
                    new GrabOrderSuccessCallback(GrabOrderAdapter.this),
                    order.getId(), 3000, 1, latitude, longitude, "", null, 0, 0L);
        }
    }

    /**
     * A non-empty rk is shown for confirmation first, with OK handled by GrabConfirmClickListener
     * holding the order and dialog and cancel by DismissDialogClickListener; an empty rk sends the
     * order at once.
     */
    void showGrabConfirm(CountdownOrderInfo order) {
        if (!TextUtils.isEmpty(order.getRk())) {
            AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog).setCancelable(true).create();
            // show() comes before setContentView on the window, so the custom layout replaces the
            // content AlertDialog installs on first show; the buttons are then found on that
            // window.
            dialog.show();
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setContentView(R.layout.dialog_grab_order_confrim);
            dialogWindow.findViewById(R.id.btn_ok).setOnClickListener(new GrabConfirmClickListener(GrabOrderAdapter.this, order, dialog));
            dialogWindow.findViewById(R.id.btn_cancel).setOnClickListener(new DismissDialogClickListener(GrabOrderAdapter.this, dialog));
            TextView tvContent = (TextView) dialogWindow.findViewById(R.id.tv_content);
            tvContent.setText(order.getRk());

        } else {
            grabOrder(order);
        }

    }

    /**
     * Reuses the confirmation layout for a plain message: cancel and divider are hidden, leaving
     * one OK button whose CloseDialogClickListener gets this adapter and the dialog.
     */
    void showMessageDialog(String message) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog).setCancelable(true).create();
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setContentView(R.layout.dialog_grab_order_confrim);
        Button ok = (Button) dialogWindow.findViewById(R.id.btn_ok);
        ok.setText("确定");
        ok.setOnClickListener(new CloseDialogClickListener(GrabOrderAdapter.this, dialog));
        dialogWindow.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
        dialogWindow.findViewById(R.id.divide_view).setVisibility(View.GONE);
        TextView tvContent = (TextView) dialogWindow.findViewById(R.id.tv_content);
        tvContent.setText(message);
    }
}
