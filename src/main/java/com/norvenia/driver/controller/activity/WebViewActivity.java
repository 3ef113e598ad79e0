package com.norvenia.driver.controller.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norvenia.driver.R;
import com.norvenia.driver.view.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import app.config.ConfigKey;
import app.config.ConfigUtils;
import app.driver.request.DriverRequester;
import app.util.AppPrefs;
import lib_share.bean.ShareModule;

/**
 * In-app browser for the H5 pages. Started with the extras "Url" and "PAGE_TITLE" (and "info", a
 * ShareModule, to offer sharing). The page talks back through the "android" JS bridge
 * (WebViewJsBridge): close, refresh, share and logout.
 */
public class WebViewActivity extends BaseActivity {

    static final String TAG = "WebViewActivity";

    public static final String EXTRA_URL = "Url";
    public static final String EXTRA_TITLE = "PAGE_TITLE";
    public static final String EXTRA_SHARE_INFO = "info";
    /**
     * Append the driver's login parameters (did, session_id, deviceid, fr) to the url.
     */
    static final String EXTRA_NEED_PARAMS = "needParams";
    /**
     * Show the close text next to the back arrow.
     */
    static final String EXTRA_SHOW_CLOSE = "showClose";

    static final int REQUEST_TAKE_PHOTO = 4223;
    static final int REQUEST_PICK_PHOTO = 4224;

    /**
     * The shown instance, set in onCreate; the logout callback and the share dialog use it.
     */
    static WebViewActivity instance;
    static Activity currentActivity;
    /**
     * Folder for photos the page asks for.
     */
    static String imageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/driver/webview/";

    RelativeLayout myactionbar;
    ImageView mBackBtn;
    TextView mPageTitleTextView;
    TextView mRightTitleTextView;
    WebView mWebView;
    ProgressBar mProgressBar;
    LinearLayout mLinearLayout;
    Button mAccBtn;
    Button mDenyBtn;
    TextView loginIconCloseText;
    TextView commonLeftText;
    ImageView ivRight;

    String url;
    boolean hasLoadedUrl;
    int urlType;
    String imagePath;
    /**
     * Waits for the photo that the page's file input asked for; null when no input is open.
     */
    ValueCallback<Uri[]> filePathCallback;
    private LoadingDialog loadingDialog;

    /**
     * Opens a page. needParams appends the login parameters, showClose shows the close text;
     * shareInfo (may be null) enables the share button.
     */
    public static void a(Context context, String url, String title, boolean needParams, boolean showClose, ShareModule shareInfo) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_NEED_PARAMS, needParams);
        intent.putExtra(EXTRA_SHOW_CLOSE, showClose);
        if (shareInfo != null) {
            intent.putExtra(EXTRA_SHARE_INFO, shareInfo);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Builds the pages the screen can load by type.
     */
    static class WebViewUrlFactory {
        /**
         * Type 1: the driver notice page.
         */
        static final int TYPE_NOTICE = 1;

        static String buildUrl(int urlType) {
            Context context = instance != null ? instance : currentActivity;
            switch (urlType) {
                case TYPE_NOTICE:
                    return withLoginParams(context, "https://driver.example/wap/driver_notice.shtml");
                default:
                    return withLoginParams(context, "https://driver.example/wap/index.shtml");
            }
        }
    }

    /**
     * Same parameters as the join steps page (WebViewFragment2).
     */
    static String withLoginParams(Context context, String url) {
        return url + (url.contains("?") ? "&" : "?") + String.format("did=%1$s&session_id=%2$s&deviceid=%3$s&fr=%4$s",
                ConfigUtils.getConfig(context, ConfigKey.DRIVERID),
                ConfigUtils.getConfig(context, ConfigKey.TOKEN),
                ConfigUtils.getConfig(context, ConfigKey.DEVICE_ID),
                ConfigUtils.getConfig(context, ConfigKey.VER_CODE));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        currentActivity = this;
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        url = intent.getStringExtra(EXTRA_URL);
        if (intent.getBooleanExtra(EXTRA_NEED_PARAMS, false) && !TextUtils.isEmpty(url)) {
            url = withLoginParams(this, url);
        }
        String title = intent.getStringExtra(EXTRA_TITLE);
        mPageTitleTextView.setText(title == null ? "" : title);
        mRightTitleTextView.setVisibility(View.GONE);
        commonLeftText.setVisibility(View.GONE);
        loginIconCloseText.setVisibility(intent.getBooleanExtra(EXTRA_SHOW_CLOSE, false) ? View.VISIBLE : View.GONE);
        loginIconCloseText.setOnClickListener(new CloseClickListener(this));
        mBackBtn.setVisibility(View.VISIBLE);
        mBackBtn.setOnClickListener(new WebViewGoBackClickListener(this));
        if (intent.hasExtra(EXTRA_SHARE_INFO)) {
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setOnClickListener(new ShareClickListener(this));
        } else {
            ivRight.setVisibility(View.GONE);
        }
        // The accept/deny bar belongs to the service agreement that the check-in asks for.
        boolean agreementPage = !TextUtils.isEmpty(url) && url.equals(AppPrefs.getAgreementUrl(this))
                && AppPrefs.getIsAgree(this) != 1;
        mLinearLayout.setVisibility(agreementPage ? View.VISIBLE : View.GONE);
        mAccBtn.setOnClickListener(new AgreementAcceptClickListener(this));
        mDenyBtn.setOnClickListener(new CloseClickListener(this));

        configureWebView();
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
            hasLoadedUrl = true;
        }
    }

    private void configureWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.addJavascriptInterface(new WebViewJsBridge(this), "android");
        mWebView.setWebViewClient(new WebViewPageClient(this));
        mWebView.setWebChromeClient(new WebViewChromeClient(this));
    }

    /**
     * The driver accepted the service agreement: check in now, then leave the page.
     */
    void acceptAgreement() {
        AppPrefs.setIsAgree(this, 1);
        showLoadingDialog();
        DriverRequester.getInstance(this).driverCheckin(new CheckInOutCallback(this), 1, 1);
    }

    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "正在处理...");
        }
        loadingDialog.show();
    }

    void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    void refresh() {
        if (mWebView != null) {
            mWebView.reload();
        }
    }

    /**
     * The page's file input asks for a photo: camera or gallery.
     */
    void choosePhoto() {
        new AlertDialog.Builder(this)
                .setItems(new String[]{"拍照", "从相册选择"}, new WebViewImagePickerClickListener(this))
                .setOnCancelListener(new PhotoChooserCancelListener(this))
                .show();
    }

    void takePhoto() {
        File dir = new File(imageDir);
        dir.mkdirs();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(dir, "camera.jpg")));
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_PHOTO);
    }

    /**
     * Hands the photo (or nothing) to the waiting file input.
     */
    void deliverPhoto(Uri uri) {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
            filePathCallback = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_TAKE_PHOTO && requestCode != REQUEST_PICK_PHOTO) {
            return;
        }
        Uri uri = null;
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_TAKE_PHOTO) {
                uri = Uri.fromFile(new File(imageDir, "camera.jpg"));
            } else if (data != null) {
                uri = data.getData();
            }
        }
        deliverPhoto(uri);
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        currentActivity = this;
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        deliverPhoto(null);
        if (instance == this) {
            instance = null;
        }
        if (currentActivity == this) {
            currentActivity = null;
        }
        super.onDestroy();
    }
}
