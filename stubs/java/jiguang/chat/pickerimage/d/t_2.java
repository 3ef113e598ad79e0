// Stand-in for the chat module's screen helper (obfuscated name kept): f(context) takes the
// screen's size and density for the picture picker.
package jiguang.chat.pickerimage.d;

import android.content.Context;
import android.util.DisplayMetrics;

public final class t_2 {
    static int screenWidth;
    static int screenHeight;
    static float density;

    private t_2() {
    }

    public static void f(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        density = metrics.density;
    }
}
