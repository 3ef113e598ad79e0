// Part of the FlowTagLayout stand-in: a tap on one tag view changes the layout's selection.
package com.hhl.library;

import android.view.View;

class TagClickListener implements View.OnClickListener {
    final FlowTagLayout layout;
    final int position;

    TagClickListener(FlowTagLayout layout, int position) {
        this.layout = layout;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        layout.onTagClick(position);
    }
}
