package app.picker.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Dismisses the picker on a touch that lands on the dimmed root above its content, if allowed.
 */
class OutsideTouchListener implements View.OnTouchListener {
    final BasePickerView host;

    OutsideTouchListener(BasePickerView host) {
        this.host = host;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && event.getY() < host.contentContainer.getTop()
                && host.isOutSideCancelable()) {
            host.dismiss();
            return true;
        }
        return false;
    }
}
