/*
 * Form for handing an order over to another driver. onCreate reads orderId and desc from the
 * extras, loads the fixed reasons from a string-array resource into a list adapter, and wires the
 * keyboard-size, text-counter, back and submit listeners. The reason item listener and adapter
 * receive this activity and work with selectedReasons, which submitChange reads. When a phone
 * extra is present and the order id is not yet a key in the ORDER_ID_CHANGED map in
 * PreferenceStore, a non-cancelable dialog prompts the driver to contact the user first.
 * submitChange needs at least one selected reason and sends the joined reasons with the detail
 * text.
 */
package com.norvenia.driver.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvenia.driver.R;
import com.norvenia.driver.component.EditScorllView;
import com.norvenia.driver.component.ForScrollViewList;
import com.norvenia.driver.controller.activity.BaseActivity;
import com.norvenia.driver.utilsnew.PrefKey;
import com.norvenia.driver.utilsnew.PreferenceStore;
import app.driver.adapter.BaseListAdapter;
import app.driver.request.DriverRequester;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class OrderChangeActivity extends BaseActivity {
	@BindView(R.id.left_img)
	ImageView leftImg;
	@BindView(R.id.center_title)
	TextView centerTitle;
	@BindView(R.id.ok)
	Button mOk;
	@BindView(R.id.reson_list)
	ForScrollViewList reson_list;
	@BindView(R.id.scroll)
	EditScorllView mScrollView;
	@BindView(R.id.et_complaint_detail)
	EditText mEtComplaintDetail;
	@BindView(R.id.tv_length_can_input)
	TextView mTvLengthCanInput;
	@BindView(R.id.cancel_msssage)
	TextView cancel_msssage;
	@BindView(R.id.cancel_msssage2)
	TextView cancelMsssage2;
	/**
	 * Replaced in onNewIntent when the activity receives a new intent.
	 */
	String orderId;
	private String description;
	List<String> reasonList;
	/**
	 * Starts empty in onCreate; submitChange refuses to send while it stays empty.
	 */
	List<String> selectedReasons;
	BaseListAdapter<String> reasonAdapter;
	Context context;
	private Resources resources;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_change);
		context = this;
		ButterKnife.bind(this);
		// getExtras() is called without a null check, so the activity must be started with extras.
		orderId = getIntent().getExtras().getString("orderId");
		description = getIntent().getExtras().getString("desc");

		// finish() does not end onCreate, so the setup below still runs when orderId is empty.
		if(TextUtils.isEmpty(orderId))
			finish();
		resources = getResources();
		selectedReasons = new ArrayList<>();
		// Arrays.asList returns a fixed-size list backed by the resource array; items cannot be
		// added or removed, only read.
		reasonList = Arrays.asList(resources.getStringArray(R.array.order_change_reason_arr));
		reson_list.setOnItemClickListener(new OrderChangeReasonItemClickListener(this));
		cancelMsssage2.setText(description);
		reasonAdapter = new OrderChangeReasonAdapter(this,this, reasonList);
		mScrollView.setmOnOnSizeChangedListener(new OrderChangeKeyboardListener(this));
		mEtComplaintDetail.addTextChangedListener(new EvaluateTextWatcher(mEtComplaintDetail, mTvLengthCanInput));
		reson_list.setAdapter(reasonAdapter);
		leftImg.setVisibility(View.VISIBLE);//左按钮
		leftImg.setOnClickListener(new FinishActivityClickListener(this));//返回按钮监听
		centerTitle.setVisibility(View.VISIBLE);//标题
		centerTitle.setText("订单转派");
		mOk.setOnClickListener(new OrderChangeClickListener(this));
		// The prompt is considered only when a non-empty phone extra is present.
		if (!TextUtils.isEmpty(getIntent().getStringExtra("phone"))) {
			//转派时是否有过弹框提示
			HashMap isExistMap = (HashMap) PreferenceStore.getInstance(context).get(PrefKey.ORDER_ID_CHANGED);
			if (isExistMap == null || !isExistMap.containsKey(orderId)) {
				// setCancelable(false) keeps back presses and outside touches from closing the
				// dialog, so only its two buttons do.
				AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog).setCancelable(false).create();
				// show() comes before setContentView so that the custom layout replaces the
				// dialog's default content instead of being overwritten when the dialog is first
				// shown.
				dialog.show();
				Window window = dialog.getWindow();
				window.setContentView(R.layout.dialog_grab_order_confrim);
				Button confirm = (Button) window.findViewById(R.id.btn_ok);
				Button cancel = (Button) window.findViewById(R.id.btn_cancel);
				confirm.setText("立即联系");
				cancel.setText("返回");
				confirm.setOnClickListener(new OrderChangeConfirmClickListener(this, isExistMap, dialog));
				cancel.setOnClickListener(new OrderChangeDialogClickListener(this, dialog));
				TextView title = (TextView) window.findViewById(R.id.tv_content);
				title.setText("转单前请告知用户无法服务的原因");
			}
		}
	}

	final void submitChange(){
		// Only an empty list can reach this branch, since a size is never negative.
		if(selectedReasons.size() <= 0){
			Toast.makeText(this, "取消原因必须选择一个", Toast.LENGTH_SHORT).show();
			return;
		}
		// The button is disabled only after validation passes, so a rejected tap leaves it usable.
		mOk.setEnabled(false);
		StringBuilder builder = new StringBuilder();
		// Each reason gets a trailing ';', so selecting A and B produces "A;B;".
		for(String reason : selectedReasons)
			builder.append(reason+";");
		// Unlike the reasons, the detail text is optional and may be sent empty.
		String details = mEtComplaintDetail.getText().toString();
		DriverRequester.getInstance(this).requestChange(
				new com.norvenia.driver.activity.OrderChangeDataCallback(this),
				orderId,
				builder.toString(),
				details);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		// Only orderId is refreshed; description and the first-visit dialog check from onCreate
		// are not run again for the new intent.
		orderId = getIntent().getExtras().getString("orderId");
	}
}
