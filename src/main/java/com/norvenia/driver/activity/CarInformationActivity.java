/*
 * Shows and edits a driver's vehicle record: plate, tags, vehicle type, brand and model, and three
 * photos. onCreate binds the views, reads the driver bean from the launch intent and the global
 * config from preferences, fills in the fields, starts loading existing photos, and then locks or
 * unlocks every control according to the "editable" extra. Choices made in dialogs come back as
 * EventBus events, and the three onEventMainThread overloads dispatch on the event type to update
 * text and ids. Photo work is keyed by photoSlot (1 to 3), which selects the image, path and
 * progress bar; the paths and the slot are saved in the instance state so that a recreated
 * activity can handle the camera result. Helper listener classes hold this activity and use its
 * package-visible fields and methods.
 */
package com.norvenia.driver.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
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

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

import app.config.ConfigKey;
import app.config.ConfigUtils;
import app.driver.request.DriverRequester;
import app.util.QiniuUploader;
import app.util.RemindPopup;
import app.util.StringUtils;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.CarTagItemBean;
import com.norvenia.driver.bean.CityCarDetailBean;
import com.norvenia.driver.bean.ConfigModelBean;
import com.norvenia.driver.bean.DriverInfoCenterSingleBean;
import com.norvenia.driver.dialog.CarModelDialogFragment;
import com.norvenia.driver.utilsnew.DeviceUtils;
import com.norvenia.driver.utilsnew.PrefKey;
import com.norvenia.driver.utilsnew.PreferenceStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CarInformationActivity extends FragmentActivity {

    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.sprogressbar_photo1)
    SquareProgressBar sprogressbarPhoto1;
    @BindView(R.id.sprogressbar_photo2)
    SquareProgressBar sprogressbarPhoto2;
    @BindView(R.id.sprogressbar_photo3)
    SquareProgressBar sprogressbarPhoto3;
    @BindView(R.id.et_license_plate)
    EditText etLicensePlate;
    @BindView(R.id.tv_car_tags)
    TextView tvCarTags;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_car_model)
    TextView tvCarModel;

    /**
     * Shown in onCreate when the car-type request starts.
     */
    ProgressDialog loadingDialog;//加载的弹窗
    Context context;
    private int screenMode = 0;

    /**
     * Created fresh by startPhotoPicker, or rebuilt in onActivityResult when the activity was
     * recreated and this field came back null.
     */
    private c.m.a.a.d_2 photoPicker;
    /**
     * One file path per photo slot; onSaveInstanceState and onCreate carry them across recreation
     * under the keys pickerPath1 to pickerPath3.
     */
    private String photoPath1;
    private String photoPath2;
    private String photoPath3;

    ImageView photoImage1;
    ImageView photoImage2;
    ImageView photoImage3;

    private com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions;
    DriverInfoCenterSingleBean driverInfo;
    String carPicUrl;
    String savedValue; //车辆照片的上传key
    String driveLicenseUrl;
    String travelLicenseUrl;
    /**
     * Set to true as soon as display of an existing photo URL is started in onCreate, not when the
     * load finishes.
     */
    boolean carPicLoaded = false;
    boolean driveLicenseLoaded = false;
    boolean travelLicenseLoaded = false;

    ProgressDialog uploadDialog;

    String driverId;
    /**
     * Comma-separated label ids such as "3,5", taken from the driver bean or rebuilt by the tag
     * event handler.
     */
    String carTags;
    int carType;
    /**
     * Value from the config brand/model map; onCreate matches it to a "brand-model" label, and the
     * car-model event replaces it.
     */
    int carBrandId;
    ArrayList<CarTagItemBean> carTagItems;
    ConfigModelBean configModel;
    /**
     * Selects which photo the picker and reset logic act on: 1, 2 or 3 maps to photoImage1..3 and
     * photoPath1..3; 0 matches no switch case, so nothing happens.
     */
    int photoSlot = 0;

    String city;

    String carModelName;
    String carTagNames;
    String carNum;
    int detailId;

    @BindView(R.id.clt_car_tags)
    ConstraintLayout cltCarTags;
    @BindView(R.id.clt_car_type)
    ConstraintLayout cltCarType;

    @BindView(R.id.clt_car_model)
    ConstraintLayout cltCarModel;

    private c.m.a.a.a.d_2 photoListener = new CameraImageCallback(this);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 4222 is passed on to the picker.
        if (resultCode == RESULT_OK) {
            if (requestCode == 4222) {
                // The picker is null here when the activity was recreated, since it is not saved;
                // it is rebuilt, the listener is attached, and the path restored for the current
                // slot is handed to it before the result data.
                if (photoPicker == null) {
                    photoPicker = new c.m.a.a.d_2(this);
                    photoPicker.a(photoListener);
                    switch (photoSlot) {
                        case 1:
                            photoPicker.c(photoPath1);
                            break;
                        case 2:
                            photoPicker.c(photoPath2);
                            break;
                        case 3:
                            photoPicker.c(photoPath3);
                            break;
                    }
                }
                photoPicker.a(data);
            }
        }
        // All three images are re-enabled after every result, including cancelled ones and other
        // request codes.
        photoImage1.setEnabled(true);
        photoImage2.setEnabled(true);
        photoImage3.setEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_information);
        // Must follow setContentView, because binding looks up the ids in the inflated layout;
        // every @BindView field is null before this.
        ButterKnife.bind(this);
        context = this;


        // Registered here and unregistered in onDestroy; the three @Subscribe methods receive
        // events while the activity exists.
        EventBus.getDefault().register(this);


        centerTitle.setText("车辆信息");
        leftImg.setVisibility(View.VISIBLE);

        //关闭
        leftImg.setOnClickListener(new CloseCarInfoClickListener(this));
        screenMode = DeviceUtils.getScreenMode(context);
        driverId = ConfigUtils.getConfig(context, ConfigKey.DRIVERID);

        driverInfo = getIntent().getParcelableExtra("driverInfoCenterSingleBean");


        // A path is restored only when it is non-empty, and the slot keeps its current value when
        // the key is absent.
        if (savedInstanceState != null && !TextUtils.isEmpty(savedInstanceState.getString("pickerPath1"))) {
            photoPath1 = savedInstanceState.getString("pickerPath1");
        }
        if (savedInstanceState != null && !TextUtils.isEmpty(savedInstanceState.getString("pickerPath2"))) {
            photoPath2 = savedInstanceState.getString("pickerPath2");
        }
        if (savedInstanceState != null && !TextUtils.isEmpty(savedInstanceState.getString("pickerPath3"))) {
            photoPath3 = savedInstanceState.getString("pickerPath3");
        }
        if (savedInstanceState != null) {
            photoSlot = savedInstanceState.getInt("photoSlot", photoSlot);
        }

        // Caches in memory and shows separate placeholders while loading, for an empty URI and on
        // failure.
        imageOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheInMemory(true).showImageOnLoading(R.drawable.img6).showImageForEmptyUri(R.drawable.img9).showImageOnFail(R.drawable.img10).build();

        // All three progress bars are set up the same way: the inner image is stretched to full
        // width, and the progress outline is cleared once it reaches 100.
        sprogressbarPhoto1.setImage(R.drawable.img6);
        sprogressbarPhoto1.setImageScaleType(ImageView.ScaleType.FIT_CENTER);
        photoImage1 = sprogressbarPhoto1.getImageView();
        ViewGroup.LayoutParams layoutParams = photoImage1.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        photoImage1.setLayoutParams(layoutParams);
        sprogressbarPhoto1.setClearOnHundred(true);
        sprogressbarPhoto1.setWidth(3);
        sprogressbarPhoto1.setColor("#68BCFF");

        sprogressbarPhoto2.setImage(R.drawable.img7);
        sprogressbarPhoto2.setImageScaleType(ImageView.ScaleType.FIT_CENTER);
        photoImage2 = sprogressbarPhoto2.getImageView();
        ViewGroup.LayoutParams layoutParams2 = photoImage2.getLayoutParams();
        layoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT;
        photoImage2.setLayoutParams(layoutParams2);
        sprogressbarPhoto2.setClearOnHundred(true);
        sprogressbarPhoto2.setWidth(3);
        sprogressbarPhoto2.setColor("#68BCFF");

        sprogressbarPhoto3.setImage(R.drawable.img8);
        sprogressbarPhoto3.setImageScaleType(ImageView.ScaleType.FIT_CENTER);
        photoImage3 = sprogressbarPhoto3.getImageView();
        ViewGroup.LayoutParams layoutParams3 = photoImage3.getLayoutParams();
        layoutParams3.width = ViewGroup.LayoutParams.MATCH_PARENT;
        photoImage3.setLayoutParams(layoutParams3);
        sprogressbarPhoto3.setClearOnHundred(true);
        sprogressbarPhoto3.setWidth(3);
        sprogressbarPhoto3.setColor("#68BCFF");


        city = driverInfo.getCity();
        // The config object comes from preferences; its label map goes from label name to integer
        // id.
        configModel = (ConfigModelBean) PreferenceStore.getInstance(context).getObject(PrefKey.GROUBLE_CONFIG);
        carTagItems = new ArrayList<>();
        // Every configured label starts unselected in the list used for tag selection.
        for (String carLabel : configModel.getCarLabels().keySet()) {
            carTagItems.add(new CarTagItemBean(carLabel, false));
        }

        //加载弹出框
        loadingDialog = ProgressDialog.show(context, "", "加载中，请稍后……", true);//弹出加载框
        // The car-type load runs asynchronously, and its callback keeps a reference to this
        // activity.
        DriverRequester.getInstance(context).loadCarTypes(new CarTypeLoadCallback(this));


        cltCarModel.setOnClickListener(new CarBrandClickListener(this));
        cltCarTags.setOnClickListener(new CarTagsDialogListener(this));

        photoImage1.setOnClickListener(
                new CarInfoOption1Listener(this));

        photoImage2.setOnClickListener(
                new CarInfoOption2Listener(this));

        photoImage3.setOnClickListener(
                new CarInfoLockListener(this));

        // A horizontal, non-cancelable 0 to 100 dialog that uploadPhotos shows before starting an
        // upload.
        uploadDialog = new ProgressDialog(context);
        uploadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        uploadDialog.setTitle("上传中，请稍后……");
        uploadDialog.setCancelable(false);
        uploadDialog.setMax(100);


        btnSubmit.setOnClickListener(new CarInfoSubmitClickListener(this));

        if (driverInfo != null) {
            etLicensePlate.setText(driverInfo.getCarNum());

            carTags = driverInfo.getCarTags();
            if (!TextUtils.isEmpty(carTags)) {
                // Inverts the name-to-id map into id-to-name so the stored ids can be shown.
                // Example: labels {A=3, B=5} and carTags "5,3" give the text "B,A". An id missing
                // from the map appends "null", and a non-numeric id makes parseInt throw.
                Map<Integer, String> carLabels = new HashMap<>();
                for (String carLabel : configModel.getCarLabels().keySet()) {
                    carLabels.put(configModel.getCarLabels().get(carLabel), carLabel);
                }
                StringBuilder tagNames = new StringBuilder();
                for (String tagId : carTags.split(",")) {
                    String carLabel = carLabels.get(Integer.parseInt(tagId));
                    tagNames.append(carLabel).append(",");
                }
                // Drops the trailing comma left by the loop.
                if (tagNames.length() > 0) {
                    tagNames.delete(tagNames.length() - 1, tagNames.length());
                }
                tvCarTags.setText(tagNames.toString());
            }
            carBrandId = driverInfo.getCarbranddetail();


            // Searches every brand's model map for the value equal to carBrandId and shows it as
            // "brand-model". The break leaves only the inner loop, so a later brand with the same
            // value overwrites the text.
            for (String brand : configModel.getCarBrand().keySet()) {
                for (String model : configModel.getCarBrand().get(brand).keySet()) {
                    if (configModel.getCarBrand().get(brand).get(model) == carBrandId) {
                        tvCarModel.setText(brand + "-" + model);
                        break;
                    }
                }
            }

            // For each existing photo URL, the image is disabled while it loads, and the load
            // reports to listeners given the matching image view and progress bar.
            if (!TextUtils.isEmpty(driverInfo.getCarPic())) {
                photoImage1.setEnabled(false);

                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(
                        driverInfo.getCarPic(),
                        photoImage1,
                        imageOptions,
                        new CarImageLoadListener(this, photoImage1),
                        new CarPhotoProgressListener(this, sprogressbarPhoto1)
                );
                carPicLoaded = true;
            }
            if (!TextUtils.isEmpty(driverInfo.getDriveLicensePic())) {
                photoImage2.setEnabled(false);

                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(
                        driverInfo.getDriveLicensePic(),
                        photoImage2,
                        imageOptions,
                        new CarImageLoadListener(this, photoImage2),
                        new CarPhotoProgressListener(this, sprogressbarPhoto2)
                );
                driveLicenseLoaded = true;
            }
            if (!TextUtils.isEmpty(driverInfo.getTravelLicensePic())) {
                photoImage3.setEnabled(false);

                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(
                        driverInfo.getTravelLicensePic(),
                        photoImage3,
                        imageOptions,
                        new CarImageLoadListener(this, photoImage3),
                        new CarPhotoProgressListener(this, sprogressbarPhoto3)
                );
                travelLicenseLoaded = true;
            }


        }


        //可编辑时开放修改
        if (getIntent().getBooleanExtra("editable", false)) {

            cltCarType.setEnabled(true);
            cltCarTags.setEnabled(true);
            cltCarModel.setEnabled(true);
            photoImage1.setEnabled(true);
            photoImage2.setEnabled(true);
            photoImage3.setEnabled(true);

            btnSubmit.setEnabled(true);
            btnSubmit.setBackgroundResource(R.drawable.bg_btn6);
            btnSubmit.setText("保存");
        } else {
            cltCarType.setEnabled(false);
            cltCarTags.setEnabled(false);
            cltCarModel.setEnabled(false);
            photoImage1.setEnabled(false);
            photoImage2.setEnabled(false);
            photoImage3.setEnabled(false);
            btnSubmit.setEnabled(false);
            btnSubmit.setBackgroundResource(R.drawable.bg_btn7);
            btnSubmit.setText("资料审核通过后，无法修改");
        }
    }

    @Override
    protected void onDestroy() {


        // Unregistered before super.onDestroy, matching the registration in onCreate.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * Receives the chosen vehicle type: it shows its name and keeps its type and detail id for
     * submission.
     */
    @Subscribe
    public void onEventMainThread(CityCarDetailBean.Detail detail) {
        tvCarType.setText(detail.getDetailName());
        carType = detail.getCartType();
        detailId = detail.getDetailId();
    }

    /**
     * Saves non-empty paths and the current slot under the keys that onCreate reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (!TextUtils.isEmpty(photoPath1)) {
            outState.putString("pickerPath1", photoPath1);
        }
        if (!TextUtils.isEmpty(photoPath2)) {
            outState.putString("pickerPath2", photoPath2);
        }
        if (!TextUtils.isEmpty(photoPath3)) {
            outState.putString("pickerPath3", photoPath3);
        }
        outState.putInt("photoSlot", photoSlot);
    }

    /**
     * Builds a new picker, attaches the listener and stores the value from g in the path field of
     * the current slot; photoSlot must be set before this is called, and slot 0 stores nothing.
     */
    final void startPhotoPicker() {
        photoPicker = new c.m.a.a.d_2(this);
        photoPicker.b(true);
        photoPicker.a(photoListener);
        int size = 200;
        photoPicker.a(size);

        switch (photoSlot) {
            case 2:
                photoPath2 = photoPicker.g();
                break;
            case 3:
                photoPath3 = photoPicker.g();
                break;
            case 1:
                photoPath1 = photoPicker.g();
                break;
        }
    }

    /**
     * Restores the placeholder drawable of the current slot; slot 0 changes nothing.
     */
    final void resetPhotoImage() {
        switch (photoSlot) {
            case 1:
                photoImage1.setImageResource(R.drawable.img6);
                break;
            case 2:
                photoImage2.setImageResource(R.drawable.img7);
                break;
            case 3:
                photoImage3.setImageResource(R.drawable.img8);
                break;
        }
    }

    /**
     * Receives the chosen tag names and builds the names and ids in the same order. Example:
     * ["A","B"] with A=3 and B=5 gives the text "A,B" and carTags "3,5". An empty list gives two
     * empty strings, and a name missing from the map adds "null" as its id.
     */
    @Subscribe
    public void onEventMainThread(ArrayList<String> tags) {

        StringBuilder tagNames = new StringBuilder();
        StringBuilder tagIds = new StringBuilder();
        for (String tag : tags) {
            tagNames.append(tag).append(",");
            tagIds.append(configModel.getCarLabels().get(tag)).append(",");
        }
        if (tagNames.length() > 0) {
            tagNames.delete(tagNames.length() - 1, tagNames.length());
        }
        if (tagIds.length() > 0) {
            tagIds.delete(tagIds.length() - 1, tagIds.length());

        }
        tvCarTags.setText(tagNames.toString());
        carTags = tagIds.toString();

    }

    /**
     * The extra keys here are the ones onCreate reads; driverInfoCenterSingleBean must be
     * Parcelable-compatible for putExtra.
     */
    public static void launch(Context context, DriverInfoCenterSingleBean driverInfoCenterSingleBean, boolean editable) {
        Intent intent = new Intent(context, CarInformationActivity.class);
        intent.putExtra("driverInfoCenterSingleBean", driverInfoCenterSingleBean);
        intent.putExtra("editable", editable);
        context.startActivity(intent);
    }

    public void uploadPhotos(String photoPath, String photoPath2) {
        // Both paths must be non-empty; otherwise a popup is shown, the current slot's image is
        // reset and no upload starts.
        if (StringUtils.isEmpty(photoPath) || StringUtils.isEmpty(photoPath2)) {
            RemindPopup.show(context, "拍照失败,请重新拍照");
            resetPhotoImage();
            return;
        }

        uploadDialog.show();
        // The callback gets both paths, and the upload dialog is already visible when it is
        // registered.
        QiniuUploader.registerListener(context, new CarPhotoUploadCallback(this, photoPath, photoPath2));
    }

    /**
     * Receives the chosen model: it shows "name-code" and stores the value that onCreate later
     * matches against the config brand map.
     */
    @Subscribe
    public void onEventMainThread(CarModelDialogFragment.CarModelItem carModelItem) {
        tvCarModel.setText(carModelItem.getName() + "-" + carModelItem.getCode());
        carBrandId = carModelItem.getValue();
    }
}
