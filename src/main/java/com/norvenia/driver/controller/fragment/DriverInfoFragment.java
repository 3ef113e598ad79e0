/*
 * Loads driver information and invited-user data, and hosts the listeners and callbacks that act
 * on them. onAttach reads the driver id, device id, version code, token and screen width.
 * onViewCreated shows a loading dialog, starts loadData and wires click and refresh listeners that
 * each receive this fragment. The request callbacks and listeners are separate classes that reach
 * back into its package-private fields, such as context. refreshData and openWebPage depend on
 * state set in onAttach and onViewCreated.
 */
package com.norvenia.driver.controller.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.driver.adapter.ChannelAdapter;
import app.driver.adapter.ChannelListAdapter;
import app.config.ConfigKey;
import app.config.ConfigUtils;
import app.driver.request.DriverRequester;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.DriverInfoCenterBean;
import com.norvenia.driver.bean.DriverInfoCenterWapInfoBean;
import com.norvenia.driver.component.WrapHeightGridView;
import com.norvenia.driver.controller.activity.WebViewActivity;
import com.norvenia.driver.utilsnew.DeviceUtils;
import com.norvenia.driver.view.LoadingDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DriverInfoFragment extends Fragment {


    /**
     * Set in onAttach. Helper listeners and callbacks reach it through their fragment reference,
     * and openWebPage casts it to Activity, so the host must be an Activity.
     */
    Context context;

    /**
     * Read from config in onAttach and used as the query values in openWebPage.
     */
    String driverId, deviceId, versionCode, token;

    /**
     * Captured once in onAttach and passed as the width arguments in loadData.
     */
    private int screenWidth;

    /**
     * Created and shown in onViewCreated; refreshData reuses it, so refreshData must not run
     * before the view exists.
     */
    LoadingDialog loadingDialog;

    @BindView(R.id.civ_driver_header_img) CircleImageView civDriverHeaderImg;
    @BindView(R.id.tv_driver_name) TextView tvDriverName;
    @BindView(R.id.tv_driver_status) TextView tvDriverStatus;
    @BindView(R.id.iv_action_bar_item1) ImageView ivActionBarItem1;
    @BindView(R.id.tv_action_bar_item_title1) TextView tvActionBarItemTitle1;
    @BindView(R.id.tv_action_bar_item_subtitle1) TextView tvActionBarItemSubtitle1;
    @BindView(R.id.ll_driver_score) LinearLayout llDriverScore;
    @BindView(R.id.tv_score) TextView tvScore;
    @BindView(R.id.iv_level_icon) ImageView ivLevelIcon;
    @BindView(R.id.tv_level_desc) TextView tvLevelDesc;
    @BindView(R.id.ll_driver_level) LinearLayout llDriverLevel;
    @BindView(R.id.tv_today_income) TextView tvTodayIncome;
    @BindView(R.id.tv_today_token) TextView tvTodayToken;
    @BindView(R.id.tv_total_orders_count) TextView tvTotalOrdersCount;
    @BindView(R.id.ll_today_income) LinearLayout llTodayIncome;
    @BindView(R.id.ll_today_token) LinearLayout llTodayToken;
    @BindView(R.id.ll_invite_new_users) LinearLayout llInviteNewUsers;
    @BindView(R.id.tv_turnover_rate) TextView tvTurnoverRate;
    @BindView(R.id.ll_turnover_rate) LinearLayout llTurnoverRate;
    @BindView(R.id.tv_service_points) TextView tvServicePoints;
    @BindView(R.id.ll_service_points) LinearLayout llServicePoints;
    @BindView(R.id.guideline3) Guideline guideline3;
    @BindView(R.id.gv_driver_home) WrapHeightGridView gvDriverHome;
    @BindView(R.id.gv_common_channel) WrapHeightGridView gvCommonChannel;
    @BindView(R.id.ll_upload_sticker) LinearLayout llUploadSticker;
    @BindView(R.id.swipe_container) SwipeRefreshLayout swipeContainer;


    ChannelAdapter homeChannelAdapter;
    ChannelListAdapter commonChannelAdapter;
    DriverInfoCenterBean driverInfo;


    public static DriverInfoFragment newInstance() {
        DriverInfoFragment fragment = new DriverInfoFragment();
        return fragment;
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Values are read at attach time, so a token changed later in config is not seen until the
        // fragment is attached again.
        this.driverId = ConfigUtils.getConfig(context, ConfigKey.DRIVERID);
        this.deviceId = ConfigUtils.getConfig(context, ConfigKey.DEVICE_ID);
        this.versionCode = ConfigUtils.getConfig(context, ConfigKey.VER_CODE);
        this.token = ConfigUtils.getConfig(context, ConfigKey.TOKEN);

        screenWidth = DeviceUtils.getScreenWidth(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_driver_info, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override public void onDetach() {
        super.onDetach();
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        
        loadingDialog = new LoadingDialog(context);
        // The dialog is shown before loadData starts, so it is up while the first requests are
        // pending.
        loadingDialog.showLoading();

        loadData();

        llServicePoints.setOnClickListener(new ServicePointsClickListener(this));
        llTurnoverRate.setOnClickListener(new TurnoverRateClickListener(this));

        swipeContainer.setColorSchemeColors(0xff0000ff);
        swipeContainer.setOnRefreshListener(new DriverInfoRefreshListener(this));

        llUploadSticker.setOnClickListener(new StickersClickListener(this));
    }

    
    /**
     * Returns a new listener bound to this fragment and to the given list; each call makes a
     * separate listener for its own list.
     */
    final AdapterView.OnItemClickListener createItemClickListener(List<DriverInfoCenterWapInfoBean> wapInfoList) {
        return new DriverInfoItemClickListener(this, wapInfoList);
    }

    
    /**
     * Sends two independent requests: driver info, answered by DriverInfoCallback, and invited
     * users, answered by InviteUserResultCallback.
     */
    final void loadData() {
        DriverRequester requester = DriverRequester.getInstance(context);
        // Height is 60 dp converted to pixels for this screen.
        int width = screenWidth, height = DeviceUtils.dpToPx(context, 60.0F);

        // Of the nine size arguments, only the sixth is the height; the other eight are the screen
        // width, and the callback comes last, so argument order matters.
        requester.loadDriverInfo(
                width,
                width,
                width,
                width,
                width,
                height,
                width, 
                width, 
                width, 
                new DriverInfoCallback(this));
        
        DriverRequester.getInstance(context).loadInviteUsers(new InviteUserResultCallback(this));
    }

    /**
     * Shows the dialog created in onViewCreated and requests only the driver status, not the full
     * info, with DriverInfoStatusCallback handling the answer.
     */
    public void refreshData() {
        loadingDialog.showLoading();

        DriverRequester.getInstance(context)
                .loadDriverStatus(new DriverInfoStatusCallback(this));
    }

    /**
     * 打开webview
     *
     * @param url
     */
    final void openWebPage(String url, String title) {
        // url is kept as given and the query is appended to it. For example, "/help"
        // becomes "/help?did=D&session_id=T&deviceid=X&fr=V", where the values are driverId,
        // token, deviceId and versionCode.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("Url", url + String.format("?did=%1$s&session_id=%2$s&deviceid=%3$s&fr=%4$s", this.driverId, this.token, this.deviceId, this.versionCode));
        intent.putExtra("PAGE_TITLE", title);
        startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }
}
