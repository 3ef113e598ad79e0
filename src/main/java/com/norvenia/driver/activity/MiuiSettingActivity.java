/*
 * Settings menu screen with a title, a back image and three rows. Each row hands its tap to a
 * separate listener object built with this activity: permission editor, hidden apps and location
 * setting. The views exist only after ButterKnife.bind, so every setup call comes after it.
 */
package com.norvenia.driver.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvenia.driver.R;
import com.norvenia.driver.controller.activity.BaseActivity;

public class MiuiSettingActivity extends BaseActivity {

    @BindView(R.id.left_img)
    ImageView backImageView;
    @BindView(R.id.center_title)
    TextView centerTitleTextView;
    @BindView(R.id.rl_miui_permission_settings)
    RelativeLayout permissionSettingsRelativeLayout;
    @BindView(R.id.rl_miui_power_saving_setting)
    RelativeLayout powerSavingSettingsRelativeLayout;
    @BindView(R.id.rl_miui_location_setting)
    RelativeLayout locationSettingsRelativeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_miui_setting);
        ButterKnife.bind(this);

        centerTitleTextView.setText("小米手机设置");
        backImageView.setOnClickListener(new MiuiSettingCloseListener(this));
        // The back image is made visible explicitly. Its click listener is attached whatever its
        // visibility.
        backImageView.setVisibility(View.VISIBLE);

        permissionSettingsRelativeLayout.setOnClickListener(new MiuiPermissionEditorListener(this));
        // The power-saving row is wired to MiuiHiddenAppsListener; no listener named for power
        // saving is used here.
        powerSavingSettingsRelativeLayout.setOnClickListener(new MiuiHiddenAppsListener(this));
        locationSettingsRelativeLayout.setOnClickListener(new MiuiLocationSettingClickListener(this));
    }
}
