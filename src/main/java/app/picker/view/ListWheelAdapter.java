package app.picker.view;

import java.util.List;

/**
 * Shows a list's items on a wheel, each followed by the column label when the label is not drawn
 * once beside the wheel.
 */
class ListWheelAdapter implements c.h.a.a_2<Object> {
    private final List<?> items;
    private String suffix;

    ListWheelAdapter(List<?> items) {
        this.items = items;
    }

    void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    @Override
    public int a() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        if (index < 0 || index >= items.size()) {
            return "";
        }
        Object item = items.get(index);
        return suffix == null ? item : String.valueOf(item) + suffix;
    }

    @Override
    public int indexOf(Object item) {
        for (int i = 0; i < items.size(); i++) {
            Object shown = getItem(i);
            if (shown == null ? item == null : shown.equals(item)) {
                return i;
            }
        }
        return -1;
    }
}
