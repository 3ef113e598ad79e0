// Stand-in for the Baidu location helper of the app's common library (not published): the app
// creates one at start-up; locating is done by the AMap location stand-in, so this only keeps the
// application context.
package lib.common.location;

import android.content.Context;

public class BaiduLocationHelper {
    private final Context context;

    public BaiduLocationHelper(Context context) {
        this.context = context.getApplicationContext();
    }
}
