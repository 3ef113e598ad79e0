/*
 * Looks up child views once per parent and id, caching them in a SparseArray kept as the parent's
 * tag.
 */
package app.util;

import android.util.SparseArray;
import android.view.View;

public class ViewUtils {

    public static <T extends View> T findViewCached(View parent, int id) {

        // The parent's tag must be unset or already such an array; any other tag fails this cast.
        SparseArray<View> arrays = (SparseArray<View>) parent.getTag();
        if (arrays == null) {
            arrays = new SparseArray<>();
            parent.setTag(arrays);
        }
        View view = arrays.get(id);
        if (view == null) {
            view = parent.findViewById(id);
            arrays.put(id, view);
        }
        return (T) view;
    }
}
