package app.picker.view;

/**
 * Tells the options which wheel (0, 1 or 2) the user stopped and on which item.
 */
class WheelSelectListener implements c.h.c.b_2 {
    final WheelOptions<?> host;
    final int level;

    WheelSelectListener(WheelOptions<?> host, int level) {
        this.host = host;
        this.level = level;
    }

    @Override
    public void a(int index) {
        host.onWheelSelected(level, index);
    }
}
