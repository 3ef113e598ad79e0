/*
 * Shows a link from a push message in a WebView under a title bar. The intent's title is shown
 * first, and PageChromeClient is given the title view and the progress bar. Both the back arrow
 * and the system back key go through goBack, which steps back through the page history before
 * closing the screen.
 */
package com.norvenia.driver.controller.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norvenia.driver.R;

/**
 * Plain page viewer for links that came with a push message (extras "Url" and "PAGE_TITLE"); no
 * JS bridge, no login parameters.
 */
public class JPushWebViewActivity extends BaseActivity {

    ImageView mBackBtn;
    TextView mPageTitleTextView;
    TextView mRightTitleTextView;
    WebView mWebView;
    ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jpush_web_view);
        ButterKnife.bind(this);

        String title = getIntent().getStringExtra("PAGE_TITLE");
        mPageTitleTextView.setText(title == null ? "" : title);
        mRightTitleTextView.setVisibility(View.GONE);
        mBackBtn.setVisibility(View.VISIBLE);
        mBackBtn.setOnClickListener(new JPushWebViewBackClickListener(this));
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new PageChromeClient(mProgressBar, mPageTitleTextView));
        String url = getIntent().getStringExtra("Url");
        // With a missing or empty Url, the screen still opens and shows a blank page.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    /**
     * Moves back one page while there is history; only on the first page does it close the screen.
     */
    void goBack() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }
}
