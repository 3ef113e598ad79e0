/*
 * Internal router activity: it normalises an incoming URI with UriFormatter, opens WebViewActivity
 * for wap-style links and hands other URIs to any activity able to view them. onCreate defers the
 * work with a posted runnable, and handleIncomingUri routes when it can and finishes in every
 * case. Back presses are ignored, and onNewIntent only finishes.
 */
package com.norvenia.driver.controller.activity;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import java.util.List;

import com.norvenia.driver.R;
import app.config.ConfigKey;
import app.config.ConfigUtils;
import app.push.ToastUtils;
import app.route.UriFormatter;
import app.util.AppLog;
import app.util.StringUtils;

/**
 * 客户端内部的页面跳转，解析URI并做相应的页面跳转
 * @see UriFormatter
 */
public class PageRedirectActivity extends BaseActivity {
	private final int redirectFlag = 0;

	/**
	 * A null input or a null result from UriFormatter skips routing, but finish still runs.
	 */
	final void handleIncomingUri(Uri incomingUri) {
    if (incomingUri != null){
		Uri formattedUri = UriFormatter.formatUri(incomingUri);
		if (formattedUri != null)
			routeUri(formattedUri);
    }
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // A zero-delay post to the main-thread handler still defers the runnable until onCreate
        // has returned.
        new Handler().postDelayed(new IntentDataRunnable(this),0);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
        finish();

	}

    private void routeUri(Uri uri) {
		AppLog.debug("PageRedirectActivity","----PageRedirectActivity-----"+uri.toString());
        // Example: a query of url=A&title=B yields url A and title B; three parameters, or a value
        // containing '=' such as url=a=b, gives a split length other than 2 and nothing opens.
        if(uri.toString().contains("wap?url=")){
            Intent intent=null;
            String query = uri.getQuery();
            if (query!=null) {
                String[] paramArr=query.split("&");
                if (paramArr.length==2) {
                    String url=null;
                    String title=null;

                    if (!StringUtils.isEmpty(paramArr[0])&&!StringUtils.isEmpty(paramArr[1])) {

                        String[] paramItem1=paramArr[0].split("=");
                        if (paramItem1.length==2&&!StringUtils.isEmpty(paramItem1[1])) {
                            url=paramItem1[1];
                        }

                        String[] paramItem2=paramArr[1].split("=");
                        if (paramItem2.length==2&&!StringUtils.isEmpty(paramItem2[1])) {
                            title=paramItem2[1];
                        }
                    }

                    if (url!=null&&title!=null) {
                        // The url acts as a format pattern filled in order with driver id, token,
                        // device id and version code; a pattern needing more than four arguments
                        // makes String.format throw.
                        url= String.format(url, ConfigUtils.getConfig(this, ConfigKey.DRIVERID), ConfigUtils.getConfig(this, ConfigKey.TOKEN), ConfigUtils.getConfig(this, ConfigKey.DEVICE_ID), ConfigUtils.getConfig(this, ConfigKey.VER_CODE));
                        intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("Url", url);
                        intent.putExtra("PAGE_TITLE", title);
                        startActivity(intent);
                    }
                }

            }
        }else{
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(uri);
            // Checking first avoids ActivityNotFoundException from startActivity when no installed
            // app accepts the URI; the user gets an error toast instead.
            if (canResolveIntent(intent)) {
                startActivity(intent);
            } else {
                ToastUtils.showToastResource(R.string.pageredirect_load_err, getApplicationContext());
            }
        }

	}

    /**
     * 判断Intent是否可用
     * @param intent Intent
     * @return true/false
     */
    private boolean canResolveIntent(Intent intent){
        List<ResolveInfo> resolveInfo = getPackageManager().queryIntentActivities(intent, 32);
        return (resolveInfo.size() > 0);
    }

    @Override
    public void onBackPressed() {
        return;
    }
}
