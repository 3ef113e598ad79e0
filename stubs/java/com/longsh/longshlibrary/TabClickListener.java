// Part of the PagerSlidingTabStrip stand-in: a tap on a tab turns the pager to its page.
package com.longsh.longshlibrary;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final PagerSlidingTabStrip strip;
    final int position;

    TabClickListener(PagerSlidingTabStrip strip, int position) {
        this.strip = strip;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        strip.selectTab(position);
    }
}
