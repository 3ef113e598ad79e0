/*
 * Butter Knife binding for JPushWebViewActivity. The constructor finds the back button, two title
 * texts, the WebView and the progress bar under a root view and stores them in the activity's
 * fields. unbind clears those fields so the views can be released. unbind may run only once per
 * binding.
 */
package com.norvenia.driver.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.driver.R;

public class JPushWebViewActivity_ViewBinding implements Unbinder {
    private JPushWebViewActivity target;

    @UiThread
    public JPushWebViewActivity_ViewBinding(JPushWebViewActivity jPushWebViewActivity) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set before this constructor runs.
        this(jPushWebViewActivity, jPushWebViewActivity.getWindow().getDecorView());
    }

    @UiThread
    public JPushWebViewActivity_ViewBinding(JPushWebViewActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent or the view has another type, and the error
        // message names the field being bound.
        target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'mBackBtn'", ImageView.class);
        target.mPageTitleTextView = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mPageTitleTextView'", TextView.class);
        target.mRightTitleTextView = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'mRightTitleTextView'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JPushWebViewActivity jPushWebViewActivity = this.target;
        // A second call finds target already null and throws instead of clearing the fields again.
        if (jPushWebViewActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        jPushWebViewActivity.mBackBtn = null;
        jPushWebViewActivity.mPageTitleTextView = null;
        jPushWebViewActivity.mRightTitleTextView = null;
        jPushWebViewActivity.mWebView = null;
        jPushWebViewActivity.mProgressBar = null;
    }
}
