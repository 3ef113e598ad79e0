/*
 * Handler that holds its target only weakly, so get returns null once the target is collected.
 */
package app.util;

import android.os.Handler;

import java.lang.ref.WeakReference;

public class WeakHandler<T> extends Handler {
    private WeakReference<T> reference;

    public WeakHandler(T target) {
        this.reference = new WeakReference<>(target);
    }

    public T get() {
        return reference.get();
    }
}
