/*
 * Hosts a WebView that loads the URL given to newInstance, with the driver ID, token, device ID
 * and version code added as query parameters. Links whose host differs from the starting URL's
 * host are handed to an external ACTION_VIEW intent. Same-host links stay in the WebView, where
 * page scripts can call the "android" bridge to open the driver info or recharge screens, change
 * the registration state, or show share dialogs. Pull-to-refresh reloads the page through
 * WebViewRefreshListener, and reload and goBack let the host control navigation.
 */
package com.norvenia.driver.controller.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.norvenia.driver.R;
import com.norvenia.driver.activity.DriverInformationActivity;
import com.norvenia.driver.activity.RechargeActivity;
import com.norvenia.driver.bean.event.UpdateMainPageAdpaterEventBean;
import com.norvenia.driver.dialog.share.ShareDialog;
import com.norvenia.driver.utilsnew.QrCodeUtil;

import app.config.ConfigKey;
import app.config.ConfigUtils;
import app.util.AppPrefs;
import org.greenrobot.eventbus.EventBus;
import lib_share.bean.ShareModule;

public class WebViewFragment2 extends Fragment {
    /**
     * Argument key written by newInstance and read back in onCreate.
     */
    private static final String URL_ARG = "url";
    /**
     * Filled only from the arguments in onCreate. Every link's host is compared against this URL's
     * host.
     */
    private String url;
    private Context context;
    /**
     * Package-visible so that WebViewRefreshListener can reach the WebView and the refresh layout.
     * Both stay null until onViewCreated runs.
     */
    WebView webView;
    SwipeRefreshLayout refreshLayout;

    /**
     * Does nothing before onViewCreated has created the WebView.
     */
    public void reload() {
        if (webView != null)
            webView.reload();
    }

    /**
     * The factory method for create fragment
     *
     * @param url params
     * @return fragment instance
     */
    public static WebViewFragment2 newInstance(String url) {
        // Keeping the URL in the arguments Bundle lets the system restore it when it recreates the
        // fragment, which a constructor argument would not survive.
        WebViewFragment2 fragment = new WebViewFragment2();
        // initiate arguments
        Bundle args = new Bundle();
        args.putString(URL_ARG, url);
        // set arguments to fragment
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            this.url = getArguments().getString(URL_ARG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through the context saved in onAttach rather than the given inflater.
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return LayoutInflater.from(context).inflate(R.layout.fragment_web_view, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = (WebView) view.findViewById(R.id.webview);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        // 如果访问的页面中有Javascript，则WebView必须设置支持Javascript
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.canGoBackOrForward(10);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Exposes JsInterface to page scripts as the global object "android". Those calls only
        // work because JavaScript is enabled above.
        webView.addJavascriptInterface(new JsInterface(), "android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only this page's own site stays in the WebView, where the bridge is attached
                if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(WebViewFragment2.this.url).getHost())) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                // Same-host links are loaded into this WebView explicitly. The superclass result
                // returned after that is false.
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        // The parameters are appended to url after a "?" and inserted exactly as stored, without
        // URL encoding. For example, a driver ID of 42 becomes did=42. Only this first load
        // carries them; pages reached later through links do not.
        String tempUrl = url + String.format("?did=%1$s&session_id=%2$s&deviceid=%3$s&fr=%4$s"
                , ConfigUtils.getConfig(context, ConfigKey.DRIVERID)
                , ConfigUtils.getConfig(context, ConfigKey.TOKEN)
                , ConfigUtils.getConfig(context, ConfigKey.DEVICE_ID)
                , ConfigUtils.getConfig(context, ConfigKey.VER_CODE));
        webView.loadUrl(tempUrl);

        // Pull-to-refresh reloads the page currently shown, not tempUrl, so the user stays on any
        // page they have navigated to.
        refreshLayout.setOnRefreshListener(new WebViewRefreshListener(this));
    }

    /**
     * Steps back only when the WebView has history. Otherwise, and before the view exists, it does
     * nothing.
     */
    public void goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        }
    }

    class JsInterface {

        /**
         * 获取司机信息页面
         */
        @JavascriptInterface
        public void openUserInfoPage() {
            // Uses the context saved in onAttach, so it needs the fragment to have been attached.
            DriverInformationActivity.launch(context);
        }

        /**
         * 获取充值页面
         */
        @JavascriptInterface
        public void openRechargePage() {
            Intent intent = new Intent(context, RechargeActivity.class);
            // Starts the activity through the fragment, which must still be attached when the
            // script calls this.
            startActivity(intent);
        }

        @JavascriptInterface
        public void gotoGrabPage() {
            // Saves registration state 2 to preferences before posting
            // UpdateMainPageAdpaterEventBean, so any subscriber that reads the preference sees the
            // new value.
            AppPrefs.setDriverRegState(context, 2);
            EventBus.getDefault().post(new UpdateMainPageAdpaterEventBean());
        }

        @JavascriptInterface
        public void shareThisPage(String url, String title, String des) {
            // Bridge calls come on the WebView's own thread; views and the popup are handled on the main thread
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    // The URL, title and description come straight from the page script.
                    ShareModule shareModule = new ShareModule();
                    shareModule.setContentType(4);
                    shareModule.setContent(des);
                    shareModule.setTitle(title);
                    shareModule.setUrl(url);
                    new ShareDialog(context, shareModule, null).showAtLocation(refreshLayout, Gravity.CENTER, 0, 0);
                }
            });
        }

        @JavascriptInterface
        public void shareQRImage(final String url) {
            // Posted to the main thread for the same reason as shareThisPage, since inflating and
            // capturing views must happen there.
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    View shareLayout = getLayoutInflater().inflate(R.layout.view_share1, null);
                    ImageView ivQrCode = (ImageView) shareLayout.findViewById(R.id.iv_qrcode);

                    //先通过url生成图片
                    int ivQrWidth = 350;
                    int ivQrHeight = 350;
                    // The QR image for the given URL is drawn at 350 by 350 pixels and placed into
                    // iv_qrcode before the layout is captured.
                    final Bitmap qrCodeBm = QrCodeUtil.createRectQrCode(url, ivQrWidth, ivQrHeight);
                    ivQrCode.setImageBitmap(qrCodeBm);

                    //布局赋值后才能获取跟布局的缓存图片
                    int iWidth = 720;
                    int iHeight = 1156;
                    shareLayout.layout(0, 0, iWidth, iHeight);
                    int widthSpec = View.MeasureSpec.makeMeasureSpec(iWidth, View.MeasureSpec.EXACTLY);
                    int heightSpec = View.MeasureSpec.makeMeasureSpec(iHeight, View.MeasureSpec.EXACTLY);
                    shareLayout.measure(widthSpec, heightSpec);

                    //将跟布局赋值到截屏图片中
                    shareLayout.layout(0, 0, shareLayout.getMeasuredWidth(), shareLayout.getMeasuredHeight());
                    //创建缓存
                    shareLayout.setDrawingCacheEnabled(true);
                    shareLayout.buildDrawingCache(true);
                    // 获取分享图布局view的缓存图片
                    Bitmap qrCodeShareBitmap = null;
                    Bitmap bmpTemp = shareLayout.getDrawingCache();
                    if (bmpTemp != null) {
                        // createBitmap copies the cached image, so the copy stays valid after the
                        // drawing cache is turned off on the next line.
                        qrCodeShareBitmap = Bitmap.createBitmap(bmpTemp);

                        shareLayout.setDrawingCacheEnabled(false);
                    }
                    // Only the captured copy is shared, so the QR bitmap is released once the
                    // capture has been taken.
                    qrCodeBm.recycle();

                    // If the cache could not be built, no dialog appears and the page gets no
                    // response.
                    if (qrCodeShareBitmap != null) {
                        ShareModule shareModule = new ShareModule();
                        shareModule.setContentType(1);
                        // The captured image goes in as the third ShareDialog argument, where
                        // shareThisPage passes null.
                        new ShareDialog(context, shareModule, qrCodeShareBitmap).showAtLocation(refreshLayout, Gravity.CENTER, 0, 0);
                    }
                }
            });
        }
    }
}
