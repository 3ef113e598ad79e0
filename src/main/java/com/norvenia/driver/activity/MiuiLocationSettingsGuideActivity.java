/*
 * Shows the location-settings guide layout and sends a tap anywhere on its root to
 * MiuiLocationGuideCloseListener, which receives this activity. The bind call must follow
 * setContentView so that rl_root exists when it is looked up.
 */
package com.norvenia.driver.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvenia.driver.R;
import com.norvenia.driver.controller.activity.BaseActivity;

public class MiuiLocationSettingsGuideActivity extends BaseActivity {

    @BindView(R.id.rl_root)
    RelativeLayout rootRelativeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_miui_location_settings_guide);
        ButterKnife.bind(this);

        rootRelativeLayout.setOnClickListener(new MiuiLocationGuideCloseListener(this));
    }
}
