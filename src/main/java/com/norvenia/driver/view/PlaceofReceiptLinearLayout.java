/*
 * Layout showing a receipt address with its title and the consignee's name and phone. Child views
 * are looked up after inflation and filled by setters that ignore null values. The phone view gets
 * a CallClickListener, and makeCallIntent builds a call intent for a number.
 */
package com.norvenia.driver.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvenia.driver.R;

/**
 * Custom composite component projection
 */
public class PlaceofReceiptLinearLayout extends LinearLayout {

    TextView phoneView;
    /**
     * Kept from the constructor; package-visible, like phoneView and makeCallIntent, so other
     * classes in this package can reach it.
     */
    Context context;
    private TextView addressTitleView;
    private TextView addressView;
    private TextView nameView;
    private LinearLayout userInfoLayout;

    public PlaceofReceiptLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Views exist only after inflation; setters called earlier find null fields.
        initViews();

    }

    private void initViews() {
        addressTitleView = (TextView) findViewById(R.id.placeofreceipt_addresstitleview);
        addressView = (TextView) findViewById(R.id.placeofreceipt_address);
        nameView = (TextView) findViewById(R.id.orderinfo_consignee_name);
        phoneView = (TextView) findViewById(R.id.orderinfo_consignee_phone);
        userInfoLayout = (LinearLayout) findViewById(R.id.ll_placeofreceipt_userinfo);
    }

    public void setAddressTitle(String title) {
        addressTitleView.setText(title);
    }

    public void setAddress(String address) {
        if (address != null) {
            // A null address leaves the previous text; otherwise one space is prefixed, e.g. "Main
            // St" shows as " Main St".
            addressView.setText(" " + address);
        }
    }

    /**
     * Display consignee information
     */
    public void setConsigneeName(String name) {
        if (name != null) {
            nameView.setVisibility(VISIBLE);
            nameView.setText(name);
            //Change the layout display according to the length
            if (name.length() <= 7) {
                userInfoLayout.setOrientation(LinearLayout.HORIZONTAL);
            } else {
                userInfoLayout.setOrientation(LinearLayout.VERTICAL);
            }
        }
    }

    public void setConsigneePhone(String phone) {
        if (phone != null) {
            phoneView.setVisibility(VISIBLE);
            phoneView.setText(phone);
            // Each call sets a new listener, replacing the earlier one.
            phoneView.setOnClickListener(new CallClickListener(this));
        }
    }

    Intent makeCallIntent(CharSequence phoneNumber) {
        // ACTION_CALL places the call directly and needs the CALL_PHONE permission; the number is
        // appended after tel: without encoding.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        // NEW_TASK is required when starting an activity from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

}
