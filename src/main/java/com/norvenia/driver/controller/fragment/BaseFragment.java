/*
 * Base fragment that keeps its host activity and resources from onAttach, then in onCreate sends
 * the user to Login2Activity when no token is stored. This relies on onAttach running before
 * onCreate, so the token check can read configuration through the activity field.
 */
package com.norvenia.driver.controller.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.norvenia.driver.R;
import com.norvenia.driver.activity.Login2Activity;

import app.config.ConfigKey;
import app.config.ConfigUtils;
import app.push.ToastUtils;

public class BaseFragment extends Fragment {
    protected Activity activity;
    protected Resources resources;

    /**
     * When the token is missing, it shows a toast, starts the login screen and finishes the host
     * activity, which also takes this fragment down.
     */
    private void redirectToLoginIfNeeded() {
        if (isTokenMissing()) {
            // show toast
            ToastUtils.showToastResourceMessage(activity, R.string.myinfo_login_again);
            // to login page
            activity.startActivity(new Intent(activity, Login2Activity.class));
            // close current activity
            activity.finish();
        }
    }

    /**
     * A null or empty stored TOKEN value counts as missing.
     */
    protected final boolean isTokenMissing() {
        return TextUtils.isEmpty(ConfigUtils.getConfig(activity, ConfigKey.TOKEN));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        this.resources = activity.getResources();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        redirectToLoginIfNeeded();
    }
}
