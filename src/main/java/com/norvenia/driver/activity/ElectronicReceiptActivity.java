/*
 * Runs the electronic receipt screen for one order. It finds the order's state context in
 * OrderCache, or builds one from the stored order and caches it. It then binds the layout with
 * ButterKnife and wires the photo, copy, back and submit controls to their listeners. A photo
 * starts in startPicker, comes back through onActivityResult to ReceiptImagePickerCallback, and is
 * sent by uploadPhoto. pickerPath and uploadedUrl survive recreation through the saved instance
 * state.
 */
package com.norvenia.driver.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.kbeanie.multipicker.api.CameraImagePicker;
import com.norvenia.driver.R;
import com.norvenia.driver.controller.activity.BaseActivity;
import com.norvenia.driver.view.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import app.order.OrderCache;
import app.order.state.OrderStateContext;
import com.norvenia.driver.utilsnew.UploadUtils;

/**
 * Electronic receipt of a receipt order (extra "orderId"): the driver photographs the signed
 * receipt, which is uploaded at once (ReceiptImageUploadListener), enters its number and submits
 * (ReceiptUploadClickListener). The order is then marked as receipt uploaded.
 */
public class ElectronicReceiptActivity extends BaseActivity {

    static final String TAG = "ElectronicReceiptActivity";
    /**
     * The camera result is handled only when it arrives under this request code.
     */
    static final int REQUEST_CAMERA = 4222;

    ImageView leftImg;
    TextView centerTitle;
    Button take_photo;
    ImageView pic_demo;
    ImageView id_card_pic;
    LinearLayout llCallService;
    Button nextStepButton;
    EditText receiptNumber;

    Context activityContext;
    String orderId;
    /**
     * Key of the uploaded receipt photo; empty until the upload succeeded.
     */
    String uploadedUrl;
    LoadingDialog loadingDialog;
    LoadingDialog loadingDialog4;
    /**
     * The order's state machine; it holds the order that the receipt belongs to.
     */
    OrderStateContext orderStore;
    String pickerPath;
    private CameraImagePicker imagePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        orderId = getIntent().getStringExtra("orderId");
        // An existing state context for this order is reused. Otherwise one is built from the
        // order found by number and put into the cache, so later lookups share it.
        orderStore = OrderCache.getGrabber(orderId);
        // If the order is neither in the grabber cache nor findable by number, orderStore stays
        // null.
        if (orderStore == null && OrderCache.findOrderByNum(orderId) != null) {
            orderStore = new OrderStateContext(getApplicationContext(), OrderCache.findOrderByNum(orderId), false);
            OrderCache.putGrabber(orderStore);
        }
        // Restored before the views are bound, so a receipt uploaded before recreation keeps its
        // key and a pending camera pick keeps its path.
        if (savedInstanceState != null) {
            pickerPath = savedInstanceState.getString("pickerPath");
            uploadedUrl = savedInstanceState.getString("uploadedUrl");
        }
        setContentView(R.layout.activity_electronic_receipt);
        // Must follow setContentView: the bound view fields are found in the inflated layout and
        // stay null before it.
        ButterKnife.bind(this);

        centerTitle.setText("电子回单");
        leftImg.setVisibility(View.VISIBLE);
        leftImg.setOnClickListener(new ReceiptBackClickListener(this));
        take_photo.setOnClickListener(new ReceiptClickListener(this));
        // The button and the photo both open the camera, each through its own listener instance.
        id_card_pic.setOnClickListener(new ReceiptClickListener(this));
        llCallService.setOnClickListener(new ReceiptCopyListener(this));
        nextStepButton.setOnClickListener(new ReceiptUploadClickListener(this));
    }

    /**
     * Opens the camera for the receipt photo.
     */
    void startPicker() {
        imagePicker = new CameraImagePicker(this);
        // Asks the picker to generate metadata for the picked image.
        imagePicker.shouldGenerateMetadata(true);
        imagePicker.setImagePickerCallback(new ReceiptImagePickerCallback(this));
        // Limits the picked photo to at most 600 by 600.
        imagePicker.ensureMaxSize(600, 600);
        // The output path is kept so a recreated activity can rebuild the picker in
        // onActivityResult.
        pickerPath = imagePicker.pickImage();
    }

    /**
     * Uploads the chosen photo under a new name; the loading dialog stays until the upload ends.
     */
    void uploadPhoto(String path, String fileName) {
        // Created once and reused for later uploads; onDestroy dismisses it if it is still
        // showing.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "正在上传照片...");
        }
        loadingDialog.show();
        UploadUtils.fetchToken(this, new ReceiptImageUploadListener(this, path, fileName));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful camera result is handled; any other result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CAMERA) {
            // Null after recreation. A new picker is set up from the saved pickerPath so submit
            // can find the photo.
            if (imagePicker == null) {
                imagePicker = new CameraImagePicker(this);
                imagePicker.setImagePickerCallback(new ReceiptImagePickerCallback(this));
                imagePicker.reinitialize(pickerPath);
            }
            imagePicker.submit(data);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (!TextUtils.isEmpty(pickerPath)) {
            outState.putString("pickerPath", pickerPath);
        }
        // Saved only once set, so after a restore uploadedUrl is null when nothing had been
        // uploaded.
        if (!TextUtils.isEmpty(uploadedUrl)) {
            outState.putString("uploadedUrl", uploadedUrl);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    protected void onDestroy() {
        // Each dialog that is still showing is dismissed before destruction so it does not outlive
        // the activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (loadingDialog4 != null && loadingDialog4.isShowing()) {
            loadingDialog4.dismiss();
        }
        super.onDestroy();
    }
}
