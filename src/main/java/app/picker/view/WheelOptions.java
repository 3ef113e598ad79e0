package app.picker.view;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;

import java.util.List;

/**
 * Up to three wheels side by side in the given layout. In a linked picker the second wheel shows
 * the list chosen on the first and the third the list chosen on the first two, so choosing on an
 * upper wheel reloads the wheels below it. In an N picker each wheel keeps its own list.
 */
public class WheelOptions<T> {

    private final WheelView[] wheels = new WheelView[3];
    private final TextView[] labelViews = new TextView[3];
    private final LinearLayout[] columns = new LinearLayout[3];
    private final ListWheelAdapter[] adapters = new ListWheelAdapter[3];
    private final String[] labels = new String[3];

    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private boolean linked;
    private boolean centerLabel = true;
    private int textSize;
    private int textSizeOffset;
    private WheelView.b_2 itemListener;

    public WheelOptions(LinearLayout view, boolean loop) {
        for (int i = 0; i < 3; i++) {
            LinearLayout column = new LinearLayout(view.getContext());
            column.setOrientation(LinearLayout.HORIZONTAL);
            column.setGravity(Gravity.CENTER_VERTICAL);
            WheelView wheel = new WheelView(view.getContext());
            wheel.setCyclic(loop);
            wheel.setOnItemSelectedListener(new WheelSelectListener(this, i));
            column.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView label = new TextView(view.getContext());
            label.setVisibility(View.GONE);
            column.addView(label, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            column.setVisibility(View.GONE);
            view.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = wheel;
            labelViews[i] = label;
            columns[i] = column;
        }
    }

    /**
     * Each lower list is indexed by the selections above it; null lower lists leave those wheels
     * hidden.
     */
    public void setLinkedPicker(List<T> options1Items, List<List<T>> options2Items,
                                List<List<List<T>>> options3Items) {
        linked = true;
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        setWheelData(0, options1Items);
        reloadSecond();
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        linked = false;
        items1 = null;
        items2 = null;
        items3 = null;
        setWheelData(0, options1Items);
        setWheelData(1, options2Items);
        setWheelData(2, options3Items);
    }

    /** Called by each wheel's listener when the user leaves it on an item. */
    void onWheelSelected(int level, int index) {
        if (linked) {
            if (level == 0) {
                reloadSecond();
            } else if (level == 1) {
                reloadThird();
            }
        }
        if (itemListener != null) {
            itemListener.a(index);
        }
    }

    private void reloadSecond() {
        setWheelData(1, pick(items2, wheels[0].getCurrentItem()));
        reloadThird();
    }

    private void reloadThird() {
        List<List<T>> third = pick(items3, wheels[0].getCurrentItem());
        setWheelData(2, pick(third, wheels[1].getCurrentItem()));
    }

    private static <E> E pick(List<E> lists, int index) {
        if (lists == null || index < 0 || index >= lists.size()) {
            return null;
        }
        return lists.get(index);
    }

    private void setWheelData(int level, List<?> items) {
        if (items == null) {
            adapters[level] = null;
            wheels[level].setAdapter(null);
            columns[level].setVisibility(View.GONE);
            return;
        }
        ListWheelAdapter adapter = new ListWheelAdapter(items);
        adapter.setSuffix(centerLabel ? null : labels[level]);
        adapters[level] = adapter;
        wheels[level].setAdapter(adapter);
        columns[level].setVisibility(View.VISIBLE);
    }

    public void setCurrentItems(int option1, int option2, int option3) {
        wheels[0].setCurrentItem(option1);
        if (linked) {
            setWheelData(1, pick(items2, wheels[0].getCurrentItem()));
        }
        wheels[1].setCurrentItem(option2);
        if (linked) {
            reloadThird();
        }
        wheels[2].setCurrentItem(option3);
    }

    /** The positions the three wheels stand on now. */
    public int[] getCurrentItems() {
        return new int[]{wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem()};
    }

    public void setLabels(String label1, String label2, String label3) {
        labels[0] = label1;
        labels[1] = label2;
        labels[2] = label3;
        applyLabels();
    }

    /** True draws each label once beside its wheel; false appends it to every item. */
    public void setCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        applyLabels();
    }

    private void applyLabels() {
        for (int i = 0; i < 3; i++) {
            boolean beside = centerLabel && labels[i] != null;
            labelViews[i].setText(labels[i]);
            labelViews[i].setVisibility(beside ? View.VISIBLE : View.GONE);
            if (adapters[i] != null) {
                adapters[i].setSuffix(centerLabel ? null : labels[i]);
                wheels[i].d();
            }
        }
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wheels[0].setCyclic(cyclic1);
        wheels[1].setCyclic(cyclic2);
        wheels[2].setCyclic(cyclic3);
    }

    public void setItemsVisible(int itemsVisible) {
        for (WheelView wheel : wheels) {
            wheel.setItemsVisibleCount(itemsVisible);
        }
    }

    public void setTypeface(Typeface typeface) {
        for (int i = 0; i < 3; i++) {
            wheels[i].setTypeface(typeface);
            labelViews[i].setTypeface(typeface);
        }
    }

    /** Horizontal space in pixels between neighbouring wheels. */
    public void setItemSpacing(int itemSpacing) {
        for (int i = 1; i < 3; i++) {
            ((LinearLayout.LayoutParams) columns[i].getLayoutParams()).leftMargin = itemSpacing;
            columns[i].requestLayout();
        }
    }

    public void setItemListener(WheelView.b_2 itemListener) {
        this.itemListener = itemListener;
    }

    /** Row height as a multiple of the text size; 0 or less keeps the wheel's own. */
    public void setLineSpacing(float lineSpacing) {
        if (lineSpacing <= 0) {
            return;
        }
        for (WheelView wheel : wheels) {
            wheel.setLineSpacingMultiplier(lineSpacing);
        }
    }

    /** Item text size in sp; 0 keeps the wheel's own size. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        applyTextSize();
    }

    /** Added to the item text size set by setTextSize. */
    public void setTextSizeOffset(int textSizeOffset) {
        this.textSizeOffset = textSizeOffset;
        applyTextSize();
    }

    private void applyTextSize() {
        if (textSize <= 0) {
            return;
        }
        for (int i = 0; i < 3; i++) {
            wheels[i].setTextSize(textSize + textSizeOffset);
            labelViews[i].setTextSize(textSize + textSizeOffset);
        }
    }
}
