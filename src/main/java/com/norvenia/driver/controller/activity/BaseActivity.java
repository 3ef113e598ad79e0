/*
 * Common base for the app's activities: onCreate caches the context and resources, registers the
 * instance with the shared activity stack and keeps the screen on. Resume and pause are reported
 * to analytics. A single loading dialog is built lazily by the first showLoading and then reused,
 * so its text comes from the first resource ID passed. checkLogin reads the stored login flag and,
 * when logged out, shows a toast, opens the login screen and finishes this activity.
 */
package com.norvenia.driver.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;

import com.norvenia.driver.R;
import com.norvenia.driver.activity.Login2Activity;
import com.norvenia.driver.view.LoadingDialog;

import app.config.ConfigKey;
import app.config.ConfigUtils;
import app.push.ToastUtils;
import app.util.ActivityStackManager;
import app.util.StringUtils;

public abstract class BaseActivity extends FragmentActivity{
    protected Resources resources;
    private LoadingDialog loadingDialog;
    public Context context;

    public void showLoading(int resID){
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(this, resID);

        loadingDialog.show();
    }

    public void dismissLoading(){
        // Does nothing when no dialog was ever created or when it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }
    
    /**
     * @return 是否正在loading
     * */
    protected boolean isLoadingShowing(){
        return loadingDialog!=null?loadingDialog.isShowing():false;
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }

    //初始变量
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // context and resources are set only here, so they stay null in a subclass until
        // super.onCreate has run.
        context = this;
        resources = getResources();
        //push activity
        ActivityStackManager.getInstance().pushActivity(this);

        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    //检测是否登录，未登录则跳转登录页
    protected final boolean checkLogin(){
        String a = ConfigUtils.getConfig(this, ConfigKey.ISLOGIN);
        // A missing or empty flag counts as logged out; otherwise only the text "true", ignoring
        // case, counts as logged in.
        boolean isLogin = StringUtils.isEmpty(a) ? false : Boolean.valueOf(a);
        if (!isLogin){
            ToastUtils.showToastResource(R.string.toast_already_exit,this);
            startActivity(new Intent(this, Login2Activity.class));
            finish();
        }
        return isLogin;
    }

    //activity resume
    @Override
    protected void onResume(){
        super.onResume();
        //record resumed page
        com.umeng.analytics.MobclickAgent.onResume(this);
    }
    
    //activity pause
    @Override
    protected void onPause(){
        super.onPause();
        //record paused page
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
    }

    @Override
    protected void onStop(){
        super.onStop();
    }
}
