/*
 * Screen for taking a cargo photo for one order and then submitting the order's state. onCreate
 * takes the order from the intent or from saved state, binds the views, and reuses or creates a
 * shared OrderStateContext through OrderCache. openCameraPicker builds a picker whose result
 * returns through onActivityResult to one shared callback, and pickerPath and the order survive
 * recreation through onSaveInstanceState. submitAndFinish stores the picture record, computes the
 * wait time, uploads the order state and requests a location update. The picture upload itself
 * starts only in onDestroy, and EventBus events dismiss the loading dialog or close the screen.
 */
package com.norvenia.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.ArrivePickUpTime;
import com.norvenia.driver.bean.CargoPicturesDBBean;
import com.norvenia.driver.bean.OrderInfoBean;
import com.norvenia.driver.bean.TimeInfoBean;
import com.norvenia.driver.bean.event.TakePhotoDismissDialogEventBean;
import com.norvenia.driver.bean.event.TakePhotoOrderStateEventBean;
import com.norvenia.driver.controller.activity.BaseActivity;
import com.norvenia.driver.service.AMAPLocationService;
import com.norvenia.driver.service.UploadCargoPictureIntentService;
import com.norvenia.driver.utilsnew.DeviceUtils;
import com.norvenia.driver.view.LoadingDialog;

import app.config.ConfigKey;
import app.config.ConfigUtils;
import app.config.ProviderDao;
import app.order.OrderCache;
import app.order.state.OrderStateContext;
import app.push.ToastUtils;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

public class CargoTakingPicturesActivity extends BaseActivity
{
    @BindView(R.id.left_img)
    ImageView backImageView;
    @BindView(R.id.center_title)
    TextView actionBarTitle;
    @BindView(R.id.pic_demo)
    ImageView picDemoImageView;
    @BindView(R.id.iv_cargo_image)
    ImageView cargoImageImageView;
    @BindView(R.id.re_take_photo)
    Button reTakePhotoButton;
    @BindView(R.id.ok_and_take_photo)
    Button okAndTakePhotoButton;


    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.rl_content)
    RelativeLayout contentRelativeLayout;
    @BindView(R.id.tv_rule1)
    TextView rule1TextView;

    private final String TAG = "CargoTakingPicturesActivity";

    /**
     * Set to this in onCreate; each helper that needs a Context reads it, so none of them work
     * before onCreate has run.
     */
    Context activityContext;

    /**
     * Replaced on each openCameraPicker call, and rebuilt in onActivityResult when it is null, as
     * after the activity is recreated.
     */
    private c.m.a.a.d_2 imagePicker;
    /**
     * The value returned by the picker's g() call; it survives recreation through
     * onSaveInstanceState and onCreate under the key pickerPath.
     */
    private String pickerPath;

    /**
     * One callback instance, created with the activity and handed to every picker this activity
     * builds.
     */
    private c.m.a.a.a.d_2 pickerCallback = new CargoImagePickHandler(this);

    /**
     * Shared with other users of the same order through OrderCache, keyed by order id; see
     * onCreate.
     */
    OrderStateContext orderTaskManager;

    OrderInfoBean orderInfo;
    LoadingDialog loadingDialog3;

    CargoPicturesDBBean cargoPicturesBean;

    boolean photoPending = false;

    /**
     * Set only by submitAndFinish; onDestroy checks it to start the picture upload for this order,
     * then resets it.
     */
    private boolean submitted = false;

    //按服务器时间差校正后的当前时间（秒）
    private long getTimeDifference()
    {
        try
        {
            // Subtracts the stored server difference from device seconds: device time 1,000,000
            // with a stored 30 returns 999,970. A missing or non-numeric setting makes
            // Long.valueOf throw, which is caught below.
            return System.currentTimeMillis() / 1000 - Long.valueOf(ConfigUtils.getConfig(activityContext, ConfigKey.DIFERENCETIME));
        }
        catch (Exception e)
        {
            // The fallback is plain device time in seconds, with no correction.
            long now = System.currentTimeMillis() / 1000;
            e.printStackTrace();
            return now;
        }
    }

    final void openCameraPicker()
    {

        //检查是否拥有摄像头权限和相机
        try
        {
            // Opening and releasing the camera at once only probes whether it can be opened; a
            // failure shows the toast, and the picker setup below still runs.
            Camera.open().release();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ToastUtils.showToastMessage(activityContext, "没有拍照权限，无法拍照！请开启拍照权限");
        }

        //开启拍照，失败时提示
        try
        {
            // A new picker replaces any earlier one and receives the shared callback; the path
            // from g() is kept so that a recreated activity can restore it.
            imagePicker = new c.m.a.a.d_2(CargoTakingPicturesActivity.this);
            imagePicker.b(true);
            imagePicker.a(pickerCallback);
            imagePicker.a(200);
            pickerPath = imagePicker.g();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ToastUtils.showToastMessage(activityContext, "没有拍照权限，无法拍照！请开启拍照权限");
        }
    }


    public void submitAndFinish()
    {
        // Marking the submission here makes onDestroy start UploadCargoPictureIntentService for
        // this order later.
        submitted = true;
        showLoadingDialog();
        // The picture record is written through ProviderDao before the order state is uploaded.
        ProviderDao.insert2(activityContext, cargoPicturesBean);

        // Wait time is the corrected current time in seconds minus the first pickup arrival time
        // when that is positive, otherwise minus the order's remember time. For example, corrected
        // now 10,000 and arrival 9,400 give 600, while arrival 0 with remember time 9,100 gives
        // 900.
        long waitTime = 0;
        TimeInfoBean timeInfoBean = orderTaskManager.getOrderInfo().getTime_info();
        if (timeInfoBean != null)
        {
            ArrayList<ArrivePickUpTime> pickUpTimeList = timeInfoBean.getPickupTimes();
            // Only the first pickup entry is used; a null or empty list falls back to the remember
            // time, as does a missing time_info.
            if (pickUpTimeList != null && !pickUpTimeList.isEmpty())
            {
                long pickUpTime = pickUpTimeList.get(0).getArriveTime();
                if (pickUpTime > 0)
                {
                    waitTime = getTimeDifference() - pickUpTime;
                }
                else
                {
                    waitTime = getTimeDifference() - orderTaskManager.getOrderInfo().getRememberTime();
                }
            }
            else
            {
                waitTime = getTimeDifference() - orderTaskManager.getOrderInfo().getRememberTime();
            }
        }
        else
        {
            waitTime = getTimeDifference() - orderTaskManager.getOrderInfo().getRememberTime();
        }

        // The wait time is set on the order held by orderTaskManager before that same context
        // uploads its state.
        orderTaskManager.getOrderInfo().setWaitTime(waitTime);
        orderTaskManager.uploadStateNow();

        AMAPLocationService.requestLocationUpdate(activityContext);

        // For pay method 3 the screen stays open behind the loading dialog; it then closes through
        // the TakePhotoOrderStateEventBean handler.
        if (orderInfo.getPayMethod() != 3)
            finish();

    }

    protected void showLoadingDialog()
    {
        // The dialog is created and shown only once; after a dismiss, later calls do nothing
        // because the reference stays set.
        if (loadingDialog3 == null)
        {
            loadingDialog3 = new LoadingDialog(activityContext, "努力加载中...");
            loadingDialog3.show();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful result with request code 4222 is passed on to the picker.
        if (resultCode == RESULT_OK) {
            if (requestCode == 4222) {
                // After recreation imagePicker is null, so it is rebuilt with the shared callback
                // and handed the restored pickerPath before the result is delivered.
                if (imagePicker == null) {
                    imagePicker = new c.m.a.a.d_2(this);
                    imagePicker.a(pickerCallback);
                    imagePicker.c(pickerPath);
                }
                imagePicker.a(intent);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cargo_taking_pictures);
        // Registered here and unregistered in onDestroy, so the two handlers below run only while
        // this activity is alive.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        activityContext = this;

        orderInfo = getIntent().getParcelableExtra("orderInfoBean");

        // Saved state takes precedence over the intent extra for both pickerPath and
        // orderInfoBean.
        if (savedInstanceState != null && !TextUtils.isEmpty(savedInstanceState.getString("pickerPath"))) {
            pickerPath = savedInstanceState.getString("pickerPath");
        }

        if (savedInstanceState != null && savedInstanceState.getParcelable("orderInfoBean") != null)
        {
            orderInfo = savedInstanceState.getParcelable("orderInfoBean");
        }

        ButterKnife.bind(this);


        // In the initial state the retake button is hidden and only the main button is offered.
        reTakePhotoButton.setVisibility(View.GONE);
        okAndTakePhotoButton.setText("货物拍照");

        backImageView.setVisibility(View.VISIBLE);
        backImageView.setOnClickListener(new CargoTakingPicturesBackListener(this));

        actionBarTitle.setVisibility(View.VISIBLE);
        actionBarTitle.setText("货物拍照");

        okAndTakePhotoButton.setOnClickListener(new CargoTakingPicturesSubmitListener(this));
        reTakePhotoButton.setOnClickListener(new CargoPhotoClickListener(this));

        // The minimum content height is the screen height minus the status bar minus 45dp in
        // pixels: for example 1920 − 60 − 135 = 1725 px on a screen where 45dp is 135 px.
        contentRelativeLayout.setMinimumHeight(DeviceUtils.getScreenHeight(activityContext) - DeviceUtils.getStatusBarHeight(activityContext) - DeviceUtils.dip2px(activityContext, 45.0F));

        //复用已缓存的订单任务，没有则新建
        if (OrderCache.getGrabber(orderInfo.getOrderId()) != null) {
            // Reusing the cached context also swaps orderInfo for that context's order object, so
            // later reads use the cached state instead of the intent copy.
            orderTaskManager = OrderCache.getGrabber(orderInfo.getOrderId());
            orderInfo = orderTaskManager.getOrderInfo();
        } else {
            orderTaskManager = new OrderStateContext(activityContext, orderInfo, false);
            // Registers the new context so that later lookups by this order id find the same
            // instance.
            OrderCache.putGrabber(orderTaskManager);
        }


        rule1TextView.setText(Html.fromHtml("1、请在货物装好后,拍摄货物照片。<br>2、保证货物与本人<font color='red'>（穿工服）</font>在统一照片内清晰可见。"));

    }

    @Override
    protected void onDestroy() {

        if (loadingDialog3 != null) {
            loadingDialog3.dismiss();
        }

        // The upload starts here, once the screen is gone after submitAndFinish; resetting the
        // flag limits it to one start per submission.
        if (submitted) {
            UploadCargoPictureIntentService.startUploadByOrder(activityContext, orderInfo.getOrderId());

            submitted = false;
        }

        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Subscribe
    public void onEventMainThread(TakePhotoOrderStateEventBean obj)
    {

        // An order-state event closes both the dialog and the screen, while the dismiss-dialog
        // event below closes only the dialog.
        if (loadingDialog3 != null) {
            loadingDialog3.dismiss();
        }

        finish();

    }

    @Subscribe
    public void onEventMainThread(TakePhotoDismissDialogEventBean obj)
    {

        if (loadingDialog3 != null) {
            loadingDialog3.dismiss();
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Empty paths and a null order are not saved, and onCreate then keeps the values from the
        // intent.
        if (!TextUtils.isEmpty(pickerPath)) {
            outState.putString("pickerPath", pickerPath);
        }

        if (orderInfo != null) {
            outState.putParcelable("orderInfoBean", orderInfo);
        }
    }


    /**
     * Puts the order under the same key that onCreate reads back.
     */
    public static void start(Context context, OrderInfoBean orderInfoBean) {

        Intent intent = new Intent(context, CargoTakingPicturesActivity.class);
        intent.putExtra("orderInfoBean", orderInfoBean);

        context.startActivity(intent);
    }

}
