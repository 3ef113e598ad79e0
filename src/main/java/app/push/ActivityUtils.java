/*
 * An Activity on API 17 or later counts as alive only while it is neither destroyed nor finishing;
 * other contexts and older API levels always count as alive.
 */
package app.push;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

public class ActivityUtils {
    public static boolean isAlive(Context context) {
        if (Build.VERSION.SDK_INT >= 17) {
            if (context instanceof Activity) {//判断context是否是activity
                Activity activity = (Activity) context;
                return !activity.isDestroyed() && !activity.isFinishing();
            }
        }
        return true;
    }
}
