/*
 * Hosts a three-step driver information wizard in a pager that cannot be swiped. Each step is a
 * fragment built by StepPagerAdapter. onCreate binds the views, sets up the title bar and the
 * pager, and jumps to the step from the intent. Page changes and the next-step button are handled
 * by separate listener classes that receive this activity.
 */
package com.norvenia.driver.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.norvenia.driver.R;
import com.norvenia.driver.controller.activity.BaseActivity;
import com.norvenia.driver.controller.fragment.AccredBankFragment;
import com.norvenia.driver.controller.fragment.AccredIDcardFragment;
import com.norvenia.driver.controller.fragment.IDcardWithDriverFragment;
import com.norvenia.driver.view.NoScrollViewPager;

public class DriverInfoEditActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.pager)
    NoScrollViewPager pager;
    @BindView(R.id.left_img)
    ImageView left_img;
    @BindView(R.id.center_title)
    TextView center_title;
    @BindView(R.id.tv_action_name1)
    TextView actionName1;
    @BindView(R.id.tv_action_name2)
    TextView actionName2;
    @BindView(R.id.tv_action_name3)
    TextView actionName3;
    @BindView(R.id.progressBar)
    RoundCornerProgressBar progressBar;
    @BindView(R.id.next_step)
    Button nextButton;

    private StepPagerAdapter pagerAdapter;

    /**
     * A 1-based step number taken from the "step" extra; onCreate turns it into a 0-based page
     * index.
     */
    int step;

    private void setupTitleBar() {
        left_img.setVisibility(View.VISIBLE);
        center_title.setVisibility(View.VISIBLE);
        left_img.setOnClickListener(this);
        center_title.setText("完善信息");
    }

    /**
     * Supplies a new fragment for each of the three pages; getCount follows the length of titles,
     * so titles and getItem must change together.
     */
    public class StepPagerAdapter extends FragmentPagerAdapter {
        private final String[] titles = {"完善银行\n认证信息", "完善身份\n认证信息", "完善开户\n信息"};

        public StepPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        /**
         * An index outside 0 to 2 gives null, which stays out of reach only while getCount is 3.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new AccredBankFragment();
                case 1:
                    return new AccredIDcardFragment();
                case 2:
                    return new IDcardWithDriverFragment();
                default:
                    return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * Accepts only 0, 1 or 2, so page numbers out of range or a missing pager are ignored.
     */
    public void setPage(int pageNumber) {
        if (pager != null && pageNumber < 3 && pageNumber > -1) {
            pager.setCurrentItem(pageNumber);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_img:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_info_edit);
        ButterKnife.bind(this);
        setupTitleBar();
        step = getIntent().getIntExtra("step", 0);
        pagerAdapter = new StepPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        // Turning off swiping leaves setPage and the listeners as the only way to change steps.
        pager.setNoScroll(true);
        // 页与页之间的间距
        int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        pager.setPageMargin(pageMargin);
        pager.addOnPageChangeListener(new DriverInfoPageChangeListener(this));
        // With step 2 the pager opens on page 1. A missing extra gives step 0, so setPage(-1) is
        // ignored and the pager stays on page 0.
        setPage(step - 1);
        nextButton.setOnClickListener(new DriverInfoEditPagerClickListener(this));
    }

    public static boolean finishedFlag;


}
