/*
 * Drives the settings screen. After the layout is inflated and its views are bound, it sets up the
 * title bar, click handling and the version label, and shows a customer-service number read from
 * stored config. Taps on the rows and buttons go through one onClick switch, which opens the
 * system check or feedback screens, starts an update check when the network is up, or shows a
 * logout confirmation. The hotline row and the logo get their own listener objects instead. The
 * logout dialog is built once and kept in a field for reuse.
 */
package com.norvenia.driver.controller.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvenia.driver.R;
import com.norvenia.driver.activity.FeedbackActivity;
import com.umeng.analytics.MobclickAgent;
import app.config.ConfigKey;
import app.config.ConfigUtils;
import app.util.AppLog;
import app.util.NetworkUtils;
import app.util.UpdateConfig;
import upgrade.lib.core.RequestChain;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private static String TAG = "SettingActivity";
    int counter = 0;
    Context contextAlias;
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.common_left_text)
    TextView commonLeftText;
    @BindView(R.id.login_icon_close_text)
    TextView loginIconCloseText;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.rl_systemcheck)
    RelativeLayout rlSystemcheck;
    @BindView(R.id.rl_version_upgrate)
    RelativeLayout rlVersionUpgrate;
    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    @BindView(R.id.tv_lable1)
    TextView tvLable1;
    @BindView(R.id.rl_consumer_hotline)
    RelativeLayout rlConsumerHotline;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.tv_version_show)
    TextView tvVersionShow;
    @BindView(R.id.btn_out_login)
    Button btnOutLogin;
    @BindView(R.id.tv_custom_service_number)
    TextView tvCustomServiceNumber;

    private Dialog exitDialog;

    /**
     * Every row except the hotline shares this activity's onClick, and the hotline row gets a
     * separate listener that holds this activity. This must run after ButterKnife.bind, because
     * every field used here is null until then.
     */
    private void bindClickListeners() {
        rlSystemcheck.setOnClickListener(this);
        rlVersionUpgrate.setOnClickListener(this);
        btnOutLogin.setOnClickListener(this);
        rlFeedback.setOnClickListener(this);
        rlConsumerHotline.setOnClickListener(new CustomerServiceClickListener(this));
    }

    /**
     * Reads the installed package's version name and formats it into the version string resource.
     * On any failure, such as a missing package entry, the stack trace is printed and the label
     * keeps its layout text.
     */
    private void showAppVersion() {
        try {
            //获取PackageInfo对象
            PackageInfo pkgInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS);
            if (pkgInfo != null) {
                //获取版本号
                String versionName = pkgInfo.versionName;
                String stringShow = String.format(getResources().getString(R.string.setting_now_version), versionName);
                tvVersionShow.setText(stringShow);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置标题栏
     */
    private void initTitleBar() {
        leftImg.setVisibility(View.VISIBLE);
        centerTitle.setVisibility(View.VISIBLE);
        // The back arrow reports to onClick, where its id maps to onBackPressed.
        leftImg.setOnClickListener(this);
        centerTitle.setText(R.string.setting);
    }


    /**
     * 显示退出确认框
     */
    private void showExitDialog() {
        // The dialog is built on the first request and then kept, so later taps show the same
        // instance. The cancel button has no listener and only closes the dialog, while confirm
        // goes to LogoutDialogListener.
        if (exitDialog == null) {
            exitDialog = new AlertDialog.Builder(this).
                    setTitle(getResources().getString(R.string.myinfo_exit_app)).
                    setPositiveButton(getResources().getString(R.string.myinfo_ok), new LogoutDialogListener(this)).
                    setNegativeButton(getResources().getString(R.string.myinfo_cancel), null).create();
        }
        exitDialog.show();
    }

    /**
     * 检查是否需要升级版本
     */
    public void checkVersionUpgrade() {
        // 进行版本检查请求
        String url = UpdateConfig.buildVersionUrl(this, ConfigUtils.getConfig(this, ConfigKey.USERNAME));
        // The username read from config is folded into the version URL, and the response is
        // handled asynchronously by UpdateCheckCallback, which is given this activity.
        RequestChain.create().url(url).callback(new UpdateCheckCallback(this)).execute(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 点击返回
            case R.id.left_img:
                onBackPressed();
                break;
            case R.id.rl_systemcheck:
                Intent intent = new Intent(SettingActivity.this, SystemCheckoutActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            case R.id.rl_version_upgrate:   //版本升级
                // Availability is logged first and then checked again for the branch. Without a
                // network only a short toast appears and no request is made.
                AppLog.debug(TAG, NetworkUtils.isNetworkAvailable(context) + "");
                if (NetworkUtils.isNetworkAvailable(context)) {
                    checkVersionUpgrade();
                } else {
                    Toast.makeText(SettingActivity.this, R.string.toast_no_net, Toast.LENGTH_SHORT).show();
                }
                // The analytics event is recorded on every tap of this row, whether or not the
                // check started.
                MobclickAgent.onEvent(context, "pageUserInfo_btn_update");
                break;
            case R.id.rl_feedback:
                Intent intent1 = new Intent(SettingActivity.this, FeedbackActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent1);
                break;
            case R.id.btn_out_login:    //退出登录
                showExitDialog();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in the window.
        // The init calls that follow use the bound fields and would throw NullPointerException if
        // run any earlier.
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        initTitleBar();
        //创建绑定点击事件
        bindClickListeners();
        //显示版本信息
        showAppVersion();
        contextAlias = this;
        imgLogo.setOnClickListener(new DebugEntryClickListener(this));
        // The number comes from stored config rather than a resource, so it shows whatever was
        // last saved under that key.
        String customServiceNumber = ConfigUtils.getConfig(context, ConfigKey
                .CUSTOM_SERVICE_NUMBER);
        tvCustomServiceNumber.setText(customServiceNumber);
    }
}
