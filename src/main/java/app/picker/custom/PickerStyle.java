package app.picker.custom;

import android.view.View;

/**
 * Binds a custom picker layout: it gets the inflated root and wires its own buttons and title.
 */
public interface PickerStyle {

    void applyLayout(View root);
}
