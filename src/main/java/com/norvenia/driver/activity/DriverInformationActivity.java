/*
 * Builds the driver profile screen in code and refills it on every resume from a driver-info
 * request, which DriverInformationLoadCallback passes back to showDriverInfo. The loaded bean is
 * kept in driverInfo, where the row click listeners and isEditable read it. Avatar changes travel
 * over EventBus: the header dialog posts an ActionEventBean, and onEventMainThread starts either
 * the camera picker or the system content picker. Both paths end in uploadHead. The camera's
 * output path is saved across recreation, so a result that arrives after the activity was rebuilt
 * can still be resolved.
 */
package com.norvenia.driver.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.kbeanie.multipicker.api.CameraImagePicker;
import com.norvenia.driver.bean.DriverInfoCenterBean;
import com.norvenia.driver.bean.DriverInfoCenterSingleBean;
import com.norvenia.driver.bean.event.ActionEventBean;
import com.norvenia.driver.controller.activity.BaseActivity;
import com.norvenia.driver.dialog.HeaderTakeDialogFragment;
import com.norvenia.driver.utilsnew.DeviceUtils;
import com.norvenia.driver.view.LoadingDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import app.driver.core.push.AccountStatus;
import app.driver.request.DriverRequester;
import app.push.ToastUtils;

/**
 * The driver's profile: avatar (changed through HeaderTakeDialogFragment), name, phone, city, and
 * the entries to the ID card, the vehicle and the resident address.
 */
public class DriverInformationActivity extends BaseActivity {

    static final String TAG = "DriverInformationActivity";

    /**
     * Matched against message.what of posted ActionEventBeans; any other value, such as the 1 to 3
     * posted by the edit pager, falls through to default and is ignored.
     */
    static final int WHAT_TAKE_PHOTO = 17;
    static final int WHAT_CHOOSE_FROM_ALBUM = 18;
    /**
     * Request codes checked in onActivityResult; an address result is accepted only when it
     * arrives under REQUEST_ADDRESS and carries a "commonAddressBean" extra.
     */
    static final int REQUEST_ALBUM = 4225;
    static final int REQUEST_ADDRESS = 4226;

    Context activityContext;
    ImageView headView;
    TextView nameView;
    TextView phoneView;
    TextView cityView;
    TextView idCardView;
    TextView carView;
    TextView addressView;
    LoadingDialog loadingDialog;
    DriverInfoCenterBean driverInfo;
    /**
     * Output path returned by the camera picker. It is saved in onSaveInstanceState and restored
     * in onCreate, so reinitialize can find the photo if the activity was recreated while the
     * camera was open.
     */
    String pickerPath;
    private CameraImagePicker cameraPicker;

    public static void launch(Context context) {
        Intent intent = new Intent(context, DriverInformationActivity.class);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK; without it Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        // Restores the pending camera path before any picker result can be delivered to
        // onActivityResult.
        if (savedInstanceState != null) {
            pickerPath = savedInstanceState.getString("pickerPath");
        }
        buildViews();
        // Without this registration the header dialog's answers never reach onEventMainThread; the
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void buildViews() {
        int padding = DeviceUtils.dip2px(this, 14);
        ScrollView scrollView = new ScrollView(this);
        scrollView.setBackgroundColor(Color.WHITE);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(root);

        LinearLayout titleBar = new LinearLayout(this);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView back = new TextView(this);
        back.setText("返回");
        back.setPadding(padding, padding, padding, padding);
        back.setOnClickListener(new DriverInformationBackClickListener(this));
        titleBar.addView(back);
        TextView title = new TextView(this);
        title.setText("个人信息");
        title.setGravity(Gravity.CENTER);
        // A zero width with weight 1 lets the title take all the space left after the back label,
        // so its text is centred in that space.
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(titleBar);

        headView = new ImageView(this);
        int headSize = DeviceUtils.dip2px(this, 72);
        LinearLayout.LayoutParams headParams = new LinearLayout.LayoutParams(headSize, headSize);
        headParams.gravity = Gravity.CENTER_HORIZONTAL;
        headView.setOnClickListener(new HeaderClickListener(this));
        root.addView(headView, headParams);

        nameView = addRow(root, padding);
        phoneView = addRow(root, padding);
        cityView = addRow(root, padding);
        idCardView = addRow(root, padding);
        idCardView.setOnClickListener(new DriverIdCardRowClickListener(this));
        carView = addRow(root, padding);
        carView.setOnClickListener(new DriverCarRowClickListener(this));
        addressView = addRow(root, padding);
        addressView.setOnClickListener(new ResidentAddressRowClickListener(this));
        setContentView(scrollView);
    }

    private TextView addRow(LinearLayout root, int padding) {
        TextView row = new TextView(this);
        row.setPadding(padding, padding, padding, padding);
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        // Reloaded on every resume, so changes made on the ID card, vehicle or address pages
        // appear when the driver comes back.
        loadDriverInfo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    void loadDriverInfo() {
        int width = DeviceUtils.getScreenWidth(this);
        int height = DeviceUtils.dip2px(this, 60);
        DriverRequester.getInstance(this).loadDriverInfo(width, width, width, width, width, height, width, width, width,
                new DriverInformationLoadCallback(this));
    }

    void showDriverInfo(DriverInfoCenterBean info) {
        // Stored even when the inner bean is null, so isEditable can still read the account state
        // while the rows keep their previous text.
        driverInfo = info;
        DriverInfoCenterSingleBean single = info.getDriverInfo();
        if (single == null) {
            return;
        }
        if (!TextUtils.isEmpty(single.getHeadPic())) {
            ImageLoader.getInstance().displayImage(single.getHeadPic(), headView);
        }
        nameView.setText("姓名：" + nullToEmpty(single.getName()));
        phoneView.setText("手机：" + nullToEmpty(single.getPhone()));
        cityView.setText("城市：" + nullToEmpty(single.getCity()));
        idCardView.setText("身份证：" + nullToEmpty(single.getIdCard()));
        carView.setText("车辆信息：" + nullToEmpty(single.getCarNum()));
        addressView.setText("常驻地址：" + nullToEmpty(single.getAddress()));
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * Whether the account's state still lets the driver change the certified data.
     */
    boolean isEditable() {
        // False until the profile has loaded.
        return driverInfo != null && AccountStatus.of(driverInfo.getAccountStat()).isEditable();
    }

    void showHeaderDialog() {
        HeaderTakeDialogFragment.newInstance().show(getSupportFragmentManager(), "header");
    }

    /**
     * Answers of HeaderTakeDialogFragment: 17 take a photo, 18 choose one from the album.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ActionEventBean eventBean) {
        // Events can still arrive after finish() has begun, and a bean without a Message carries
        // no choice to act on.
        if (eventBean.getMessage() == null || isFinishing()) {
            return;
        }
        switch (eventBean.getMessage().what) {
            case WHAT_TAKE_PHOTO:
                cameraPicker = new CameraImagePicker(this);
                cameraPicker.setImagePickerCallback(new HeadImagePickerCallback(this));
                // Limits the picked photo to at most 600 by 600 before the callback receives it.
                cameraPicker.ensureMaxSize(600, 600);
                // The returned output path is kept so a recreated activity can rebuild the picker.
                pickerPath = cameraPicker.pickImage();
                break;
            case WHAT_CHOOSE_FROM_ALBUM:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_ALBUM);
                break;
            default:
                break;
        }
    }

    /**
     * Uploads the new avatar; HeadUploadTokenListener then saves it to the driver's data.
     */
    void uploadHead(String path, String fileName) {
        // Created once and reused for later uploads; dismissLoadingDialog hides it, and onDestroy
        // calls that.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "正在上传头像...");
        }
        loadingDialog.show();
        com.norvenia.driver.utilsnew.UploadUtils.fetchToken(this, new HeadUploadTokenListener(this, path, fileName));
    }

    void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves nothing to handle for any request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == CameraImagePicker.PICK_IMAGE_CAMERA) {
            // A null picker means the activity was recreated while the camera was open. A new one
            // is rebuilt from the saved pickerPath before the result is submitted.
            if (cameraPicker == null) {
                cameraPicker = new CameraImagePicker(this);
                cameraPicker.setImagePickerCallback(new HeadImagePickerCallback(this));
                cameraPicker.reinitialize(pickerPath);
            }
            cameraPicker.submit(data);
        } else if (requestCode == REQUEST_ADDRESS && data != null && data.getParcelableExtra("commonAddressBean") != null) {
            // ResidentAddressActivity answers with the chosen place; it becomes the driver's home address.
            com.norvenia.driver.bean.CommonAddressBean address = data.getParcelableExtra("commonAddressBean");
            // Only the home address fields are set; latitude and longitude go as strings, so a
            // latitude of 31.2 is sent as "31.2".
            com.norvenia.driver.bean.UpdateDriverInfoRequestBean bean = new com.norvenia.driver.bean.UpdateDriverInfoRequestBean();
            bean.setHomeAddress(address.getAddress());
            bean.setHomeAddressLat(String.valueOf(address.getLat()));
            bean.setHomeAddressLng(String.valueOf(address.getLng()));
            DriverRequester.getInstance(this).updateDriverInfo(bean, 0, new ResidentAddressSaveCallback(this));
        } else if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
            // The upload needs a file path and a name, so the content uri is copied into the cache
            // first.
            File copy = copyToCache(data.getData());
            if (copy != null) {
                uploadHead(copy.getAbsolutePath(), copy.getName());
            } else {
                ToastUtils.showToastMessage(activityContext, "读取照片失败");
            }
        }
    }

    /**
     * The album answers with a content uri; the upload needs a file.
     */
    private File copyToCache(Uri uri) {
        // A random UUID name keeps each copy distinct. The .jpg suffix is added whatever the
        // actual image type.
        File file = new File(getCacheDir(), UUID.randomUUID().toString() + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks and stops when read returns no more bytes (-1 at end of
            // stream).
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on every exit, including the early null return, so an opened stream is closed.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only when non-empty, so after a restore pickerPath is null if no camera pick was
        // started.
        if (!TextUtils.isEmpty(pickerPath)) {
            outState.putString("pickerPath", pickerPath);
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        // Balances the register call in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
