/*
 * Screen for capturing and submitting a stickers photo. onCreate binds views, shows a loading
 * dialog, requests sticker info and wires the picture and submit listeners. Capture runs through
 * photoPicker, and its result comes back in onActivityResult. picturePath is kept in the
 * saved-instance bundle so a picker rebuilt after recreation can be pointed at it again.
 * showResultDialog reports the outcome to the user.
 */
package com.norvenia.driver.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.driver.request.DriverRequester;
import app.push.ToastUtils;
import com.norvenia.driver.R;
import com.norvenia.driver.bean.StickerBaseInfoBean;
import com.norvenia.driver.bean.StickerPictureInfoBean;
import com.norvenia.driver.controller.activity.BaseActivity;
import com.norvenia.driver.view.LoadingDialog;

public class UploadStickersActivity extends BaseActivity {

    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.iv_demo)
    ImageView ivDemo;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.rl_content)
    LinearLayout rlContent;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    StickerBaseInfoBean baseInfo;
    StickerPictureInfoBean pictureInfo;
    /**
     * Created on the first showLoading call; while it is non-null, later calls do nothing, so
     * dialogs don't stack.
     */
    LoadingDialog loadingDialog;
    private c.m.a.a.d_2 photoPicker;
    private String picturePath;
    /**
     * Set to this in onCreate before showLoading runs, since both the loading dialog and the
     * toasts use it.
     */
    Context activityContext;
    /**
     * One callback instance is kept, so a picker rebuilt in onActivityResult reports to the same
     * handler as the original.
     */
    private c.m.a.a.a.d_2 pickerCallback = new UploadStickersCameraCallback(this);

    final void showLoading() {
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(this.activityContext, "请稍后...");
            this.loadingDialog.show();
        }
    }

    final void openCamera() {
        try {
            // Opening and at once releasing the camera probes for access; a failure only shows a
            // toast, and the picker setup below still runs.
            Camera.open().release();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToastMessage(this.activityContext, "没有拍照权限，无法拍照！请开启拍照权限");
        }

        try {
            // Each call builds a new picker, configures it with the shared callback and stores the
            // path it returns in picturePath for saving across recreation.
            this.photoPicker = new c.m.a.a.d_2(this);
            this.photoPicker.b(true);
            this.photoPicker.a(600, 600);
            this.photoPicker.a(this.pickerCallback);
            this.photoPicker.a(200);
            this.picturePath = this.photoPicker.g();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToastMessage(this.activityContext, "没有拍照权限，无法拍照！请开启拍照权限");
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result (-1, the value of Activity.RESULT_OK) for request code 4222 is
        // handed to the picker; all other results are ignored.
        if (resultCode == -1 && requestCode == 4222) {
            // The picker may be gone after the activity was recreated; rebuild it with the saved path
            if (this.photoPicker == null) {
                this.photoPicker = new c.m.a.a.d_2(this);
                this.photoPicker.a(this.pickerCallback);
                this.photoPicker.c(this.picturePath);
            }

            this.photoPicker.a(data);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_upload_stickers);
        ButterKnife.bind(this);
        this.activityContext = this;
        com.umeng.analytics.MobclickAgent.onEvent(this.activityContext, "pageCurrList_btn_star");
        this.leftImg.setVisibility(View.VISIBLE);
        this.leftImg.setOnClickListener(new FinishActivityClickListener(this));
        this.centerTitle.setVisibility(View.VISIBLE);
        this.centerTitle.setText("货物拍照");
        // Restores the path saved in onSaveInstanceState; an absent or empty value leaves
        // picturePath unset.
        if (savedInstanceState != null && !TextUtils.isEmpty(savedInstanceState.getString("pickerPath"))) {
            this.picturePath = savedInstanceState.getString("pickerPath");
        }

        this.ivPicture.setOnClickListener(new UploadStickersClickListener(this));
        // The loading dialog is shown before getStickerInfo so it covers the request.
        this.showLoading();
        DriverRequester.getInstance(this.activityContext).getStickerInfo(new UploadStickersDataCallback(this));
        this.btnSubmit.setOnClickListener(new SubmitStickersClickListener(this));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a non-empty path is saved, matching the check onCreate applies when restoring.
        if (!TextUtils.isEmpty(this.picturePath)) {
            outState.putString("pickerPath", this.picturePath);
        }

    }

    /**
     * Launches this screen from the given context with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UploadStickersActivity.class);
        context.startActivity(intent);
    }

    final void showResultDialog(final boolean isSuccess, String content) {
        // Skipped while the activity is finishing, so no dialog is attached to a closing window.
        if (!this.isFinishing()) {
            AlertDialog dialog = (new AlertDialog.Builder(this.context, R.style.dialog)).setCancelable(true).create();
            dialog.show();
            Window window = dialog.getWindow();
            // The custom layout is set after show() and replaces the dialog's default content; its
            // views are then looked up in that window.
            window.setContentView(R.layout.dialog_upload_stickers_result);
            // The OK listener receives both the dialog and the success flag.
            window.findViewById(R.id.btn_ok).setOnClickListener(new DismissDialogClickListener(this, dialog, isSuccess));
            TextView titleView = (TextView) window.findViewById(R.id.tv_title);
            TextView contentView = (TextView) window.findViewById(R.id.tv_content);
            // Success uses fixed title and body text; failure shows the given content as the title
            // and hides the body.
            if (isSuccess) {
                titleView.setText("上传成功");
                contentView.setText("恭喜您已成功上传车贴");
                contentView.setVisibility(View.VISIBLE);
            } else {
                titleView.setText(content);
                contentView.setVisibility(View.GONE);
            }
        }
    }
}
