/*
 * Upload screen for one order. It needs an orderId extra and finishes with a short toast when that
 * extra is missing or empty. Taps on the image, the submit button and the back image go to
 * separate listener classes. uploadPhoto takes two local paths and starts only when both are
 * non-empty; it then shows a horizontal progress dialog and asks UploadUtils for a token, handing
 * both paths to QuotationPaperUploadCallback. pickerPath is written to and read back from saved
 * instance state, so onActivityResult can rebuild photoPicker after the activity is recreated.
 */
package com.norvenia.driver.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvenia.driver.R;
import com.norvenia.driver.utilsnew.UploadUtils;
import app.config.ConfigKey;
import app.config.ConfigUtils;
import app.util.RemindPopup;
import app.util.StringUtils;

public class QuotationPaperUplaodActivity extends Activity {
    Context context;
    private String pickerPath;
    @BindView(value=R.id.btn_submit)
    Button btnSubmit;
    String orderId;
    @BindView(value=R.id.center_title)
    TextView centerTitle;
    ProgressDialog pickDialog;
    ProgressDialog progressDialog;
    String photoPath;
    String photoUrl;
    private c.m.a.a.d_2 photoPicker;
    String driverId;
    @BindView(value=R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(value=R.id.left_img)
    ImageView leftImg;
    private c.m.a.a.a.d_2 photoPickerCallback = new QuotationPaperPickCallback(this);

    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, QuotationPaperUplaodActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * Each call replaces photoPicker with a new instance and overwrites pickerPath with its g()
     * result, so only the latest path is kept.
     */
    final void openPicker() {
        this.photoPicker = new c.m.a.a.d_2(this);
        this.photoPicker.b(true);
        this.photoPicker.a(this.photoPickerCallback);
        this.photoPicker.a(200);
        this.pickerPath = this.photoPicker.g();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK (-1) with request code 4222 reaches the picker; a cancel or any other
        // request skips it.
        if (resultCode == -1 && requestCode == 4222) {
            // the picker is gone after a process restart, so rebuild it from the saved path
            if (this.photoPicker == null) {
                this.photoPicker = new c.m.a.a.d_2(this);
                this.photoPicker.a(this.photoPickerCallback);
                this.photoPicker.c(this.pickerPath);
            }
            this.photoPicker.a(intent);
        }
        // This runs for every result, including a cancel, so the photo view is re-enabled whatever
        // happened.
        this.ivPhoto.setEnabled(true);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_quotation_paper_uplaod);
        ButterKnife.bind(this);
        this.context = this;
        this.centerTitle.setText("二联单上传");
        this.leftImg.setVisibility(0);
        this.leftImg.setOnClickListener(new QuotationPaperCloseListener(this));
        this.driverId = ConfigUtils.getConfig(this.context, ConfigKey.DRIVERID);
        // A non-empty saved path replaces the field; an empty or absent saved value leaves
        // pickerPath as it is.
        if (bundle != null && !TextUtils.isEmpty(bundle.getString("pickerPath"))) {
            this.pickerPath = bundle.getString("pickerPath");
        }
        // finish followed by return stops setup, so this instance gets no photo or submit
        // listeners and no progress dialog.
        if (TextUtils.isEmpty(this.getIntent().getStringExtra("orderId"))) {
            Toast.makeText(this.context, "失败,请重试!", 0).show();
            this.finish();
            return;
        }
        this.orderId = this.getIntent().getStringExtra("orderId");
        this.ivPhoto.setOnClickListener(new QuotationPhotoClickListener(this));
        this.btnSubmit.setOnClickListener(new QuotationSubmitClickListener(this));
        this.progressDialog = new ProgressDialog(this.context);
        // Style 1 is STYLE_HORIZONTAL; with max 100 and setCancelable(false) the user sees a 0 to
        // 100 bar and cannot dismiss it with back.
        this.progressDialog.setProgressStyle(1);
        this.progressDialog.setTitle("上传中，请稍后\u2026\u2026");
        this.progressDialog.setCancelable(false);
        this.progressDialog.setMax(100);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        if (!TextUtils.isEmpty(this.pickerPath)) {
            bundle.putString("pickerPath", this.pickerPath);
        }
    }

    public void uploadPhoto(String firstPath, String secondPath) {
        // Both paths are required; if StringUtils reports either as empty, the user gets a popup
        // and no token is requested.
        if (StringUtils.isEmpty(firstPath) || StringUtils.isEmpty(secondPath)) {
            RemindPopup.show(this.context, "拍照失败,请重新拍照");
            return;
        }
        this.progressDialog.show();
        UploadUtils.fetchToken(this.context, new QuotationPaperUploadCallback(this, firstPath, secondPath));
    }
}
