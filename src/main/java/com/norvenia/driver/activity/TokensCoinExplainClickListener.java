package com.norvenia.driver.activity;

import android.view.View;

import app.driver.config.ApiUrls;

/**
 * Opens the coin rules page; openWebView appends the session query itself.
 */
class TokensCoinExplainClickListener implements View.OnClickListener {

    final TokensListActivity activity;

    TokensCoinExplainClickListener(TokensListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String url = ApiUrls.introductionOfGoldUrl;
        activity.openWebView(url.substring(0, url.indexOf('?')), "摩范币说明");
    }
}
