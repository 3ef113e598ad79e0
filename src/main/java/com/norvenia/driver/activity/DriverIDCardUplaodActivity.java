/*
 * Shows and edits a driver's ID card number and photo. It is launched through start, whose extras
 * seed the number, the remote photo URL and the enabled state of the controls. Taking a photo goes
 * through a picker: takePhoto builds it and records pickerPath, and onActivityResult hands the
 * result back to it. submitPhotos checks both image paths, then shows uploadDialog and registers
 * an upload callback. The separate listener classes receive this activity and use its
 * package-private fields, so those fields must stay visible within the package.
 */
package com.norvenia.driver.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.halcyon.squareprogressbar.SquareProgressBar;

import com.norvenia.driver.R;
import app.config.ConfigKey;
import app.config.ConfigUtils;
import app.util.QiniuUploader;
import app.util.RemindPopup;
import app.util.StringUtils;

/**
 * 上传身份证
 */
public class DriverIDCardUplaodActivity extends Activity {

    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.center_title)
    TextView centerTitle;
    Context context;
    @BindView(R.id.et_idcard_number)
    EditText etIdcardNumber;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Set once a non-empty remote photo URL is loaded in onCreate, so other code can tell that a
     * photo already exists on the server.
     */
    boolean hasRemotePhoto = false;   //是否有远程的照片
    String cardNumberText;
    @BindView(R.id.sprogressbar_photo)
    SquareProgressBar sprogressbarPhoto;
    ImageView photoView;

    private com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions;
    private c.m.a.a.d_2 photoPicker;//摄像照片
    private String pickerPath;
    /**
     * Values for the "editType" extra; each one enables extra controls on top of the editable
     * baseline, and EDIT_TYPE_DEFAULT adds nothing.
     */
    public static final int EDIT_TYPE_NUMBER = 1;
    public static final int EDIT_TYPE_PHOTO = 2;
    public static final int EDIT_TYPE_ALL = 3;
    public static final int EDIT_TYPE_DEFAULT = 4;

    private c.m.a.a.a.d_2 photoListener = new IdCardPhotoPickCallback(this);

    /**
     * Only a successful result with request code 4222 reaches the picker; any other request or a
     * cancelled result is ignored.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        if (resultCode == RESULT_OK) {
            if (requestCode == 4222) {
                // The picker is null here when the activity was recreated after takePhoto, so it
                // is rebuilt and given the pickerPath that was restored from the saved state
                // before it handles the result.
                if (photoPicker == null) {
                    photoPicker = new c.m.a.a.d_2(this);
                    photoPicker.a(photoListener);
                    photoPicker.c(pickerPath);
                }
                photoPicker.a(result);
            }
        }
        // Runs for every result, cancelled ones included, so the photo view becomes clickable
        // again after any return from another activity.
        photoView.setEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_idcard_uplaod);
        ButterKnife.bind(this);
        context = this;
        centerTitle.setText("上传身份证");
        leftImg.setVisibility(View.VISIBLE);
        leftImg.setOnClickListener(new BackClickListener(this));
        driverIdFile = app.config.ConfigUtils.getConfig(context, ConfigKey.DRIVERID);//司机id
        imageOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .showImageOnLoading(R.drawable.img5)
                .showImageForEmptyUri(R.drawable.img9)
                .showImageOnFail(R.drawable.img10)
                .build();
        // The square progress bar frames the photo: its image view is widened to match the parent,
        // its border is 3 wide, and the border clears once progress reaches 100.
        sprogressbarPhoto.setImage(R.drawable.img5);
        sprogressbarPhoto.setImageScaleType(ImageView.ScaleType.FIT_CENTER);
        photoView = sprogressbarPhoto.getImageView();
        ViewGroup.LayoutParams params = photoView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        photoView.setLayoutParams(params);
        sprogressbarPhoto.setClearOnHundred(true);
        sprogressbarPhoto.setWidth(3);
        sprogressbarPhoto.setColor("#68BCFF");//背景边框颜色
        // Restores the path that takePhoto recorded, so a recreated activity can still hand a
        // picked photo to the right file.
        if (savedInstanceState != null) {
            if (!TextUtils.isEmpty(savedInstanceState.getString("pickerPath"))) {
                pickerPath = savedInstanceState.getString("pickerPath");
            }
        }
        String iDCardUrl = getIntent().getStringExtra("iDCardUrl");
        String iDCardNumber = getIntent().getStringExtra("iDCardNumber");

        // The photo view is disabled before the remote load starts, and two listeners receive the
        // load events and the progress updates.
        if (!TextUtils.isEmpty(iDCardUrl)) {
            photoView.setEnabled(false);
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(iDCardUrl, photoView, imageOptions, new ImageLoadListener(this), new DriverIdCardProgressListener(this));
            hasRemotePhoto = true;
        }
        if (!TextUtils.isEmpty(iDCardNumber)) {
            etIdcardNumber.setText(iDCardNumber);
        }
        etIdcardNumber.setKeyListener(new DriverIdCardKeyListener(this));
        photoView.setOnClickListener(new DriverIdCardSubmitClickListener(this));
        btnSubmit.setOnClickListener(new DriverIdCardValidateClickListener(this));
        // A horizontal dialog from 0 to 100 that Back cannot cancel; submitPhotos shows it before
        // the upload starts.
        uploadDialog = new ProgressDialog(context);
        uploadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);//设置风格为长形
        uploadDialog.setTitle("上传中，请稍后……");
        //设置是否可以通过点击Back键取消
        uploadDialog.setCancelable(false);
        //设置最大进度
        uploadDialog.setMax(100);

        // Sets the baseline: all three controls are enabled with a "保存" button, or all are
        // disabled with a text saying the data cannot be changed after approval.
        if (getIntent().getBooleanExtra("editable", false)) {
            etIdcardNumber.setEnabled(true);
            photoView.setEnabled(true);
            btnSubmit.setEnabled(true);
            btnSubmit.setBackgroundResource(R.drawable.bg_btn6);
            btnSubmit.setText("保存");
        } else {
            etIdcardNumber.setEnabled(false);
            photoView.setEnabled(false);
            btnSubmit.setEnabled(false);
            btnSubmit.setBackgroundResource(R.drawable.bg_btn7);
            btnSubmit.setText("资料审核通过后，无法修改");
        }

        // Each case only enables controls and never disables them. For example, with editable
        // false and editType EDIT_TYPE_NUMBER, the number field and the save button are enabled,
        // but the photo view stays disabled.
        int editType = getIntent().getIntExtra("editType", EDIT_TYPE_DEFAULT);
        switch (editType) {
            case EDIT_TYPE_NUMBER:
                etIdcardNumber.setEnabled(true);
                btnSubmit.setEnabled(true);
                btnSubmit.setBackgroundResource(R.drawable.bg_btn6);
                btnSubmit.setText("保存");
                break;
            case EDIT_TYPE_PHOTO:
                photoView.setEnabled(true);
                btnSubmit.setEnabled(true);
                btnSubmit.setBackgroundResource(R.drawable.bg_btn6);
                btnSubmit.setText("保存");
                break;
            case EDIT_TYPE_ALL:
                etIdcardNumber.setEnabled(true);
                photoView.setEnabled(true);
                btnSubmit.setEnabled(true);
                btnSubmit.setBackgroundResource(R.drawable.bg_btn6);
                btnSubmit.setText("保存");
                break;
        }
    }

    /**
     * Keeps pickerPath across recreation; onCreate reads it back so onActivityResult can rebuild
     * the picker.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (!TextUtils.isEmpty(pickerPath)) {
            outState.putString("pickerPath", pickerPath);
        }
    }

    /**
     * Builds the launch intent with the four extras that onCreate reads back.
     */
    public static void start(Context context, String url, String iDCardNumber, boolean editable, int editType) {
        Intent intent1 = new Intent(context, DriverIDCardUplaodActivity.class);
        intent1.putExtra("iDCardUrl", url);
        intent1.putExtra("iDCardNumber", iDCardNumber);
        intent1.putExtra("editable", editable);
        intent1.putExtra("editType", editType);
        context.startActivity(intent1);
    }

    String cardNumberDraft;
    ProgressDialog uploadDialog;
    ProgressDialog loadingDialog;
    String driverIdFile;

    /**
     * Both image paths must be non-empty. Otherwise a popup asks the driver to take the photo
     * again and no upload starts.
     */
    public void submitPhotos(String imagePositive, String imageNegative) {

        if (StringUtils.isEmpty(imagePositive) || StringUtils.isEmpty(imageNegative)) {
            RemindPopup.show(context, "拍照失败,请重新拍照");
            return;
        }
        uploadDialog.show();
        QiniuUploader.registerListener(context, new IdCardUploadCallback(this, imagePositive, imageNegative));
    }

    /**
     * A new picker is built on each call, replacing any earlier one. The string returned by g is
     * kept in pickerPath so that onSaveInstanceState can preserve it.
     */
    final void takePhoto() {
        photoPicker = new c.m.a.a.d_2(this);
        photoPicker.b(true);
        photoPicker.a(photoListener);
        photoPicker.a(200);
        pickerPath = photoPicker.g();
    }
}
