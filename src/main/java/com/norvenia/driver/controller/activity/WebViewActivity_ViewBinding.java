/*
 * Connects WebViewActivity's view fields to its layout and releases them on unbind. Without an
 * explicit root it searches the window's decor view, so setContentView must have run. A required
 * lookup throws when an id is absent or the view's class differs from the field's type.
 */
package com.norvenia.driver.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.driver.R;

public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity activity;

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity activity, View view) {
        this.activity = activity;
        // myactionbar holds the title bar; left_img and center_title are the same ids
        // SystemCheckoutActivity binds for its back image and title.
        activity.myactionbar = Utils.findRequiredViewAsType(view, R.id.myactionbar, "field 'myactionbar'", RelativeLayout.class);
        activity.mBackBtn = Utils.findRequiredViewAsType(view, R.id.left_img, "field 'mBackBtn'", ImageView.class);
        activity.mPageTitleTextView = Utils.findRequiredViewAsType(view, R.id.center_title, "field 'mPageTitleTextView'", TextView.class);
        activity.mRightTitleTextView = Utils.findRequiredViewAsType(view, R.id.right_title, "field 'mRightTitleTextView'", TextView.class);
        // Each field type here, WebView, ProgressBar, LinearLayout and Button, must match the
        // class of the view under that id, or binding fails at this line.
        activity.mWebView = Utils.findRequiredViewAsType(view, R.id.webview, "field 'mWebView'", WebView.class);
        activity.mProgressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        activity.mLinearLayout = Utils.findRequiredViewAsType(view, R.id.bottom_bt, "field 'mLinearLayout'", LinearLayout.class);
        activity.mAccBtn = Utils.findRequiredViewAsType(view, R.id.accept_service, "field 'mAccBtn'", Button.class);
        activity.mDenyBtn = Utils.findRequiredViewAsType(view, R.id.deny_service, "field 'mDenyBtn'", Button.class);
        activity.loginIconCloseText = Utils.findRequiredViewAsType(view, R.id.login_icon_close_text, "field 'loginIconCloseText'", TextView.class);
        activity.commonLeftText = Utils.findRequiredViewAsType(view, R.id.common_left_text, "field 'commonLeftText'", TextView.class);
        activity.ivRight = Utils.findRequiredViewAsType(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebViewActivity target = activity;
        // A null reference means unbind already ran; the repeat call throws rather than touching a
        // detached activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        // Every field assigned in the constructor is nulled here; a newly bound field needs a
        // matching line in both places.
        target.myactionbar = null;
        target.mBackBtn = null;
        target.mPageTitleTextView = null;
        target.mRightTitleTextView = null;
        target.mWebView = null;
        target.mProgressBar = null;
        target.mLinearLayout = null;
        target.mAccBtn = null;
        target.mDenyBtn = null;
        target.loginIconCloseText = null;
        target.commonLeftText = null;
        target.ivRight = null;
    }
}
