// Part of the FlowTagLayout stand-in: rebuilds the tag views when the adapter's data changes.
package com.hhl.library;

import android.database.DataSetObserver;

class TagDataObserver extends DataSetObserver {
    final FlowTagLayout layout;

    TagDataObserver(FlowTagLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onChanged() {
        layout.reloadTags();
    }

    @Override
    public void onInvalidated() {
        layout.reloadTags();
    }
}
