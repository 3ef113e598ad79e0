/*
 * Sets up the history-order list screen's title bar: it shows a back arrow that closes the screen,
 * hides the right-hand title and sets the centre title from a string resource.
 */
package com.norvenia.driver.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvenia.driver.R;
import com.norvenia.driver.controller.activity.BaseActivity;

public class HistoryOrderListActivity extends BaseActivity {

	@BindView(R.id.left_img)
	ImageView mBackImageView;

	@BindView(R.id.center_title)
	TextView mTitleTextView;

	@BindView(R.id.right_title)
	TextView right_title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_history_order_list2);

		// Binding must follow setContentView, because the bound views come from that layout.
		ButterKnife.bind(this);

		mBackImageView.setVisibility(View.VISIBLE);
		right_title.setVisibility(View.GONE);

		mBackImageView.setOnClickListener(new CloseClickListener(this));
		mTitleTextView.setText(R.string.his_act_order);

	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
