/*
 * Base for pages hosted by an OfflineMapActivity. setActivity must run before showScreen, since
 * showScreen calls the host directly. Subclasses supply view binding, the content layout, and data
 * loading and refresh.
 */
package app.offlinemap.ui;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.amap.api.maps.offlinemap.OfflineMapActivity;

public abstract class BaseMapPage {
    protected OfflineMapActivity activity;

    public final void setActivity(OfflineMapActivity activity) {
        this.activity = activity;
    }

    public final void showScreen() {
        this.activity.showScr();
    }

    public boolean shouldShowTitle() {
        return true;
    }

    public abstract void bindView(View view);

    public abstract RelativeLayout getContentLayout();

    public abstract void loadData();

    public abstract void refreshData();

    public final int dpToPx(float dp) {
        // Scales by densityDpi/160 and adds 0.5 before truncating to round: 10 dp at 480 dpi gives
        // 30.5, so 30 px. Without an activity, dp is only truncated.
        return this.activity != null ? (int) (dp * ((float) this.activity.getResources().getDisplayMetrics().densityDpi / 160.0F) + 0.5F) : (int) dp;
    }

    public BaseMapPage() {
        activity = null;
    }
}
