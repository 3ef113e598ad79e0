/*
 * Shows one past order that arrives in the intent as a parcelable OrderInfo, and closes at once
 * when none is supplied. onCreate binds the views, then fills in the title, the address line from
 * the pickup and delivery stops, distance, order number, remarks with dialable phone numbers,
 * tags, price breakdown, car type and pay method. It then configures the action button from the
 * order's showBtn value.
 */
package com.norvenia.driver.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.DeliverInfo;
import com.norvenia.driver.bean.OrderInfoBean;
import com.norvenia.driver.controller.activity.BaseActivity;
import com.nex3z.flowlayout.FlowLayout;
import com.valdavio.addresslinelibrary.AddressItemBean;
import com.valdavio.addresslinelibrary.AddressLineView;

import app.util.CarTypes;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Pattern;

public class HistoryOrderDetailActivity extends BaseActivity {

	@BindView(R.id.left_img)
	ImageView leftImg;

	@BindView(R.id.rootview)
	RelativeLayout rootview;
	@BindView(R.id.center_title)
	TextView centerTitle;
	@BindView(R.id.right_title)
	TextView rightTitle;
	@BindView(R.id.addressLineView)
	AddressLineView addressLineView;
	@BindView(R.id.tv_kilometer)
	TextView tvKilometer;
	@BindView(R.id.tv_ordernum)
	TextView tvOrdernum;
	@BindView(R.id.flowlayout_tags)
	FlowLayout flowlayoutTags;
	@BindView(R.id.ll_tags)
	LinearLayout llTags;
	@BindView(R.id.tv_notes)
	TextView tvNotes;
	@BindView(R.id.ll_notes)
	LinearLayout llNotes;
	@BindView(R.id.tv_order_pay_type)
	TextView tvOrderPayType;
	@BindView(R.id.btn_action)
	Button btnAction;
	@BindView(R.id.tv_order_price_details)
	TextView tvOrderPriceDetails;
	@BindView(R.id.popwindowf)
	View popwindowf;
	@BindView(R.id.tv_car_type)
	TextView tvCarType;
	@BindView(R.id.view_line1)
	View viewLine1;
	@BindView(R.id.view_line2)
	View viewLine2;

	OrderInfoBean orderInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_history_order_detail);
		ButterKnife.bind(this);
		Intent intent = getIntent();
		if (intent != null) {
			orderInfo = intent.getParcelableExtra("OrderInfo");
		}
		// Covers both a missing intent and a missing extra; without the return, the code below
		// would dereference null.
		if (orderInfo == null) {
			finish();
			return;
		}

		leftImg.setOnClickListener(new HistoryOrderDetailCloseListener(this));
		leftImg.setVisibility(View.VISIBLE);
		String title;
		// A serveType of 200 is labelled as a realtime service; other orders show the formatted
		// transaction date instead.
		if (orderInfo.getServeType() == 200) { // realtime order
			title = "即时服务";
		} else {
			// The transaction time is treated as seconds; the L suffix makes the multiplication
			// long, so a large seconds value does not overflow.
			title = DateUtils.formatDate(new Date(orderInfo.getTransTime() * 1000L));
			if (orderInfo.getOrderType() == 5) {
				title = "搬家订单" + title;
			}
		}
		centerTitle.setText(title);

		ArrayList<AddressItemBean> list = new ArrayList<>();
		// The pickup entry always comes first with type 0, built from the first two elements of
		// the pickup address array, which must therefore hold at least two items.
		list.add(new AddressItemBean(0, orderInfo.getPickupAddressList()[0],
				orderInfo.getPickupAddressList()[1], null, null, null));
		if (orderInfo.getDeliver() != null) {
			for (int i = 0; i < orderInfo.getDeliver().size(); i++) {
				DeliverInfo d = orderInfo.getDeliver().get(i);
				if (!TextUtils.isEmpty(d.getDeliverAddressMain())) {
					AddressItemBean l;
					// Stops with an empty main address are skipped, the last index gets type 2 and
					// earlier ones type 1; with three stops where the third is empty, the list
					// gets types 1 and 1 and no 2.
					if (i < orderInfo.getDeliver().size() - 1)
						l = new AddressItemBean(1, d.getDeliverAddressMain(),
								d.getDeliverAddressVice(), null, null, null);
					else
						l = new AddressItemBean(2, d.getDeliverAddressMain(),
								d.getDeliverAddressVice(), null, null, null);
					list.add(l);
				}
			}
		}

		addressLineView.setAddressItemBeanList(list);

		tvKilometer.setText(orderInfo.getKilometer() + "公里");
		tvOrdernum.setText(orderInfo.getOrderId());
		String remark = orderInfo.getRemark();
		if (TextUtils.isEmpty(remark)) {
			llNotes.setVisibility(View.GONE);
		} else {
			llNotes.setVisibility(View.VISIBLE);
			remark = remark.replace("\n", "");

			tvNotes.setText(remark);
			// Matches 11-digit numbers that start with 1 and have a second digit from 3 to 8;
			// Linkify turns each match into a tel: link.
			Pattern pattern = Pattern.compile("[1][345678][0-9]{9}");
			Linkify.addLinks(tvNotes, pattern, "tel:");

		}
		if (orderInfo.getMarklist() != null && !orderInfo.getMarklist().isEmpty()) {
			llTags.setVisibility(View.VISIBLE);
			flowlayoutTags.removeAllViews();

			for (String item : orderInfo.getMarklist()) {

				TextView textView = new TextView(context);
				textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
				textView.setTextColor(Color.parseColor("#666666"));
				textView.setText(item);
				flowlayoutTags.addView(textView);
			}

		} else {
			llTags.setVisibility(View.GONE);
		}

		// viewLine1 shows when either the tag section or the remark section is shown, using the
		// same two tests as above.
		if ((orderInfo.getMarklist() != null && !orderInfo.getMarklist().isEmpty())
				|| !TextUtils.isEmpty(remark))
			viewLine1.setVisibility(View.VISIBLE);
		else
			viewLine1.setVisibility(View.GONE);

		tvOrderPriceDetails.setText(orderInfo.getBill_info().getBillMoney() + "元=" + orderInfo.getBill_info().getPricestr());
		// carType arrives as a string and is parsed to an int key for CAR_TYPE_NAMES, so a
		// non-numeric value throws NumberFormatException.
		tvCarType.setText(CarTypes.CAR_TYPE_NAMES.get(Integer.parseInt(orderInfo.getCarType())));

		// Pay methods outside 1 to 4 leave the label empty.
		String paystr = "";
		switch (orderInfo.getPayMethod()) {
			case 1:
				paystr = "余额支付";
				break;
			case 2:
				paystr = "在线支付";
				break;
			case 3:
				paystr = "发货人现金支付";
				break;
			case 4:
				paystr = "收货人现金支付";
				break;

		}
		tvOrderPayType.setText(paystr);

		// showBtn 0 hides the button and viewLine2, 1 wires OrderAppealClickListener and 2 wires
		// OpenEvaluateClickListener; other values leave the button as the layout defines it.
		switch (orderInfo.getShowBtn()) {

			case 0:
				btnAction.setVisibility(View.GONE);
				viewLine2.setVisibility(View.GONE);
				break;
			case 1:
				btnAction.setVisibility(View.VISIBLE);
				btnAction.setText("成交率申诉");
				btnAction.setOnClickListener(new OrderAppealClickListener(this));
				break;
			case 2:
				btnAction.setVisibility(View.VISIBLE);
				btnAction.setText("评价用户");
				btnAction.setOnClickListener(new OpenEvaluateClickListener(this));
				break;
		}

	}
}
