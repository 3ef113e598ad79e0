/*
 * Keeps the three-step header of the driver info editor in sync with the pager. On each page
 * change it sets the progress bar to the step number, greys out every step name, then highlights
 * the current one and sets the button text. Page indexes are zero-based, so the step is i + 1.
 */
package com.norvenia.driver.activity;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import com.akexorcist.roundcornerprogressbar.common.BaseRoundCornerProgressBar;
import com.norvenia.driver.R;

class DriverInfoPageChangeListener implements ViewPager.OnPageChangeListener {

    final DriverInfoEditActivity activity;

    DriverInfoPageChangeListener(DriverInfoEditActivity act){
        this.activity=act;
    }

    @Override
    public void onPageSelected(int i) {
        BaseRoundCornerProgressBar progressBar = activity.progressBar;
        // Page 0 gives progress 1 and page 2 gives progress 3.
        progressBar.setProgress(i + 1);
        //先将所有步骤名称置为未选中颜色
        activity.actionName1.setTextColor(ContextCompat.getColor(activity.context, R.color.action_name_textcolor_unselected));
        activity.actionName2.setTextColor(ContextCompat.getColor(activity.context, R.color.action_name_textcolor_unselected));
        activity.actionName3.setTextColor(ContextCompat.getColor(activity.context, R.color.action_name_textcolor_unselected));
        // Steps 1 and 2 label the button "下一步" (next) and step 3 labels it "完成" (done); any other
        // index leaves all names grey and the button text unchanged.
        switch (i + 1) {
            case 1:
                activity.nextButton.setText("下一步");
                activity.actionName1.setTextColor(ContextCompat.getColor(activity.context, R.color.action_name_textcolor_selected));
                break;
            case 2:
                activity.nextButton.setText("下一步");
                activity.actionName2.setTextColor(ContextCompat.getColor(activity.context, R.color.action_name_textcolor_selected));
                break;
            case 3:
                activity.nextButton.setText("完成");
                activity.actionName3.setTextColor(ContextCompat.getColor(activity.context, R.color.action_name_textcolor_selected));
                break;

        }
    }

    /**
     * Scroll callbacks are required by the interface but need no action here.
     */
    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
