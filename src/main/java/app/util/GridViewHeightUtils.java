/*
 * Sets a GridView's layout height to the sum of its row heights plus the spacing between rows. It
 * takes the column count by reflection or from getNumColumns, then measures one adapter view per
 * row.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.lang.reflect.Field;

/**
 * 动态设置GridView的总高度
 */
public class GridViewHeightUtils {

    public static void fitGridViewHeight(GridView gridView) {
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        // 获取GridView的列数和水平间距
        Class<?> gridViewClass = gridView.getClass();

        int numColumns = 0;
        int horizontalSpacing = 0;
        try {
            // Reads the private requested column count. If reflection fails, the exception is
            // printed and numColumns stays 0, so the code falls back to getNumColumns.
            Field requestedNumColumns = gridViewClass.getDeclaredField("mRequestedNumColumns");
            requestedNumColumns.setAccessible(true);
            numColumns = (Integer) requestedNumColumns.get(gridView);

            Field requestedHorizontalSpacing = gridViewClass.getDeclaredField("mRequestedHorizontalSpacing");
            requestedHorizontalSpacing.setAccessible(true);
            horizontalSpacing = (Integer) requestedHorizontalSpacing.get(gridView);

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (numColumns <= 0) {
            numColumns = gridView.getNumColumns();
        }
        if (numColumns <= 0) {
            return;
        }

        int totalHeight = 0;
        int rows;
        // Rows round up: with 7 items in 3 columns, 7 % 3 = 1, so rows = 7 / 3 + 1 = 3.
        if (listAdapter.getCount() % numColumns > 0) {
            rows = listAdapter.getCount() / numColumns + 1;
        } else {
            rows = listAdapter.getCount() / numColumns;
        }
        for (int i = 0; i < rows; i++) {
            // Measures items 0 to rows-1, one per row, and takes each one's height as that row's
            // height. measure(0, 0) passes UNSPECIFIED specs, so each view reports its natural
            // size.
            View listItem = listAdapter.getView(i, null, gridView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // With 3 rows the vertical spacing is added twice.
        params.height = totalHeight + gridView.getVerticalSpacing() * (rows - 1);
        gridView.setLayoutParams(params);
    }

}
