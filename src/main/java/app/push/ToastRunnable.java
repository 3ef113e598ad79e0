package app.push;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a toast on the main thread for ToastUtils calls made from other threads.
 */
class ToastRunnable implements Runnable {
    final Context context;
    final String message;

    ToastRunnable(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
