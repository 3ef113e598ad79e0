// Part of the PagerSlidingTabStrip stand-in: moves the strip with the pager and passes every page change on
// to the listener set on the strip.
package com.longsh.longshlibrary;

import android.support.v4.view.ViewPager;

class TabStripPageListener implements ViewPager.OnPageChangeListener {
    final PagerSlidingTabStrip strip;

    TabStripPageListener(PagerSlidingTabStrip strip) {
        this.strip = strip;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        strip.onPageScrolled(position, positionOffset);
        if (strip.delegatePageListener != null) {
            strip.delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        strip.onPageSelected(position);
        if (strip.delegatePageListener != null) {
            strip.delegatePageListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (strip.delegatePageListener != null) {
            strip.delegatePageListener.onPageScrollStateChanged(state);
        }
    }
}
