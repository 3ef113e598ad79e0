/*
 * Shows a tab's web page in a WebView, with its title and address delivered by an EventBus event.
 * The fragment stays registered from onAttach to onDetach. onCreate requests tab info while no
 * valid title and url are held, and the event handler and onResume load the page once both are
 * valid. Loading appends driver and device parameters to the address. It sets up JavaScript,
 * storage, geolocation limited to the page's own origin, a file chooser and a bridge named
 * "android" for share dialogs.
 */
package com.norvenia.driver.controller.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import app.config.ConfigKey;
import app.config.ConfigUtils;
import app.util.StringUtils;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.event.ActivityTabUpdateEventBean;
import com.norvenia.driver.dialog.share.ShareDialog;
import com.norvenia.driver.utilsnew.OrderUtils;
import com.norvenia.driver.utilsnew.QrCodeUtil;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

import lib_share.bean.ShareModule;

public class WebViewFragment extends BaseFragment {

    private static final String TAG = "p";
    private View rootView;
    private WebView webView;
    /**
     * Set only by the tab update event; it stays null until one arrives.
     */
    private String title;
    /**
     * Base page address; it also serves as the reference origin for isPageOrigin.
     */
    private String url;
    /**
     * The activity from onAttach, used for inflation, config lookups and the database directory.
     */
    private Context context;

    /**
     * Called from onCreate; a fresh instance has a null title, so it always requests tab info
     * there.
     */
    private void reloadIfInvalid() {
        if (TextUtils.isEmpty(title) || !StringUtils.isValidUrl(url)) {
            redirectToLoginIfNeeded();
        }
    }

    public static WebViewFragment newInstance() {
        return new WebViewFragment();
    }

    /**
     * True only when scheme, host and port all match the page url, with case ignored for scheme
     * and host. For an https page on host h with no explicit port, another https address on h
     * matches, but http on h or h:8443 does not, because getPort returns -1 when no port is given.
     */
    private boolean isPageOrigin(String origin) {
        if (TextUtils.isEmpty(origin) || TextUtils.isEmpty(url)) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri requested = Uri.parse(origin);
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(requested.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(requested.getHost())
                && page.getPort() == requested.getPort();
    }

    /**
     * Only asks OrderUtils.loadTabInfo to load tab info for the current context.
     */
    public void redirectToLoginIfNeeded() {
        OrderUtils.loadTabInfo(getContext());
    }

    @Override
    public void onAttach(Activity activity) {
        // Registering here pairs with unregistering in onDetach, so events reach the fragment only
        // while it is attached.
        super.onAttach(activity);

        //注册广播
        EventBus.getDefault().register(this);
        context = activity;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        reloadIfInvalid();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This only inflates; the WebView is looked up and configured in loadPage each time a page
        // is loaded.
        rootView = LayoutInflater.from(context).inflate(R.layout.activity_fragment_layout, container, false);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        //取消注册广播
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(ActivityTabUpdateEventBean statusUpdateEvent) {
        // Title and url are overwritten even when the new values are invalid, which also keeps
        // onResume from reloading until a valid event arrives.
        title = statusUpdateEvent.getName();
        url = statusUpdateEvent.getUrl();
        if (!TextUtils.isEmpty(title) && StringUtils.isValidUrl(url)) {
            loadPage(rootView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before the tab info has arrived there is no page yet; its event loads it
        if (!TextUtils.isEmpty(title) && StringUtils.isValidUrl(url)) {
            loadPage(rootView);
        }
    }

    private void loadPage(View view) {
        // The WebView is looked up and reconfigured on every load, so each resume replaces its
        // chrome client, view client and bridge with new ones.
        webView = (WebView) view.findViewById(R.id.activity_fragment_layout_wv);
        configureWebView(webView);

        // A "?" always starts the appended query, so a base url of .../page becomes
        // .../page?did=..&session_id=..&deviceid=..&fr=.., holding the driver id, token, device id
        // and version code in that order.
        String reqUrl = url + String.format("?did=%1$s&session_id=%2$s&deviceid=%3$s&fr=%4$s",
                ConfigUtils.getConfig(context, ConfigKey.DRIVERID), ConfigUtils.getConfig(context, ConfigKey.TOKEN),
                ConfigUtils.getConfig(context, ConfigKey.DEVICE_ID), ConfigUtils.getConfig(context, ConfigKey.VER_CODE));
        webView.loadUrl(reqUrl);

    }

    public void configureWebView(final WebView webView) {
        // Returns without configuring anything when the layout has no WebView with that id.
        if (webView == null) {
            return;
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.canGoBackOrForward(10);
        //可读取文件
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);

        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        //是否开启本地DOM存储
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // One app-private directory named "database" backs both the database path and the
        // geolocation database path.
        String dir = context.getApplicationContext().getDir
                ("database", Context.MODE_PRIVATE).getPath();
        //设置数据库路径
        webView.getSettings().setDatabasePath(dir);

        //以下对Html5的地理位置定位支持
        webView.getSettings().setGeolocationEnabled(true);
        //设置定位的数据库路径
        webView.getSettings().setGeolocationDatabasePath(dir);

        webView.setWebChromeClient(new WebChromeClient() {//配合权限 
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin,
                                                           final GeolocationPermissions.Callback callback) {
                // Location is granted only to the page's own origin, and the false means the
                // choice is not retained, so each later request is decided again.
                callback.invoke(origin, isPageOrigin(origin), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooser(uploadMsg, acceptType, "");
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                openFileChooser(uploadMsg, "", "");
            }

            //支持文件上传
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {

                // Builds a GET_CONTENT chooser filtered by the accept type, which is empty for the
                // shorter overloads, and starts it with request code 99.
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType(acceptType);
                startActivityForResult(Intent.createChooser(i, "完成操作需要使用"), 99);

            }


        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only this page's own origin stays in the WebView, where the bridge is attached
                if (!isPageOrigin(url)) {
                    // Any other address, including one with a different scheme, host or port, is
                    // handed to an outside app through ACTION_VIEW and is not loaded in the
                    // WebView.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

        });
        /**
         * js调用java的桥梁，参数"android"供js调用时使用
         */
        webView.addJavascriptInterface(new JsShareBridge(), "android");

    }

    /**
     * js调用java的桥梁
     */
    class JsShareBridge {

        @JavascriptInterface
        public void shareQRImage(String content) {//二维码分享
            // Bridge calls come on the WebView's own thread; views and the popup are handled on the main thread
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // Renders a share card offscreen: the QR code for content is drawn at 350 by
                    // 350 into view_share1, and the view gets a fixed 720 by 1156 size.
                    LayoutInflater inflater = getLayoutInflater();
                    View view = inflater.inflate(R.layout.view_share1, null);
                    ImageView ivQrcode = (ImageView) view.findViewById(R.id.iv_qrcode);
                    //根据生成需要的尺寸
                    Bitmap qrcode = QrCodeUtil.createRectQrCode(content, 350, 350);
                    ivQrcode.setImageBitmap(qrcode);
                    //模拟屏幕大小,do not change it.
                    view.layout(0, 0, 720, 1156);
                    // Exact measure specs make the second layout use the same 720 by 1156 pixels
                    // whatever the device screen is.
                    view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(1156, View.MeasureSpec.EXACTLY));
                    view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                    //设置允许缓存
                    view.setDrawingCacheEnabled(true);
                    view.buildDrawingCache(true);
                    //获取缓存bitmap
                    Bitmap bitmap = view.getDrawingCache();
                    Bitmap window = null;
                    if (bitmap != null) {
                        // The cache bitmap is copied because disabling the drawing cache releases
                        // it, while the copy survives for the dialog.
                        window = Bitmap.createBitmap(bitmap);
                        view.setDrawingCacheEnabled(false);
                    }
                    // The QR bitmap can be recycled here because the card has already been
                    // captured.
                    qrcode.recycle();

                    if (window != null) {

                        ShareModule shareModule = new ShareModule();
                        shareModule.setContentType(1);
                        // Shares as content type 1, with the captured card as its image, centred
                        // over the WebView.
                        ShareDialog shareDialog = new ShareDialog(getContext(), shareModule, window);
                        shareDialog.showAtLocation(webView, Gravity.CENTER, 0, 0);
                    }
                }
            });
        }

        @JavascriptInterface
        public void shareThisPage(String url, String title, String content) {
            // Also posted to the main thread; builds a content type 4 share from the given url,
            // title and content, with no image.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    ShareModule shareModule = new ShareModule();
                    shareModule.setContentType(4);
                    shareModule.setContent(content);
                    shareModule.setTitle(title);
                    shareModule.setUrl(url);
                    ShareDialog shareDialog = new ShareDialog(getContext(), shareModule, null);
                    shareDialog.showAtLocation(webView, Gravity.CENTER, 0, 0);

                }
            });
        }
    }

}
