/*
 * Listens to image loads and re-enables one given ImageView whenever a load ends: cancelled,
 * failed or completed. A load that starts changes nothing. The TipsAdapter reference is stored
 * along with the view but is not read by any of the callbacks.
 */
package app.driver.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageLoadCallback implements ImageLoadingListener{
    TipsAdapter owner;
    ImageView imageView;

    ImageLoadCallback(TipsAdapter owner, ImageView imageView) {
        this.owner = owner;
        this.imageView = imageView;
    }

    @Override
    public void onLoadingStarted(String s, View view) {

    }

    @Override
    public void onLoadingCancelled(String s, View view) {
        // Cancellation, failure and completion each end the load, so each of them re-enables the
        // view in the same way.
        imageView.setEnabled(true);
    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {
        imageView.setEnabled(true);
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        imageView.setEnabled(true);
    }
}
