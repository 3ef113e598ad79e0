/*
 * Wraps Android activity launches and finishes so each one is followed by
 * overridePendingTransition with one of three animation pairs: a right-to-left slide, a fade, or,
 * in finishWithSlide, the reverse left-to-right slide. The methods differ only in how the Intent
 * is built and whether startActivity or startActivityForResult is used. The Intent is either
 * passed in, made from a target class, or made from a class plus Bundle extras. None of them keep
 * state, and every call acts only on the Activity passed in.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.norvenia.driver.R;

// 跳转动画
public class ActivityNavigator {


    /**
     * Android applies overridePendingTransition to the transition that was just requested, so it
     * has to follow startActivity directly in the same call.
     */
    public static void startActivityWithAnim(final Activity from, final Intent itn) {
        from.startActivity(itn);
        // The "Anim" variants share this slide-in pair; the "Fade" variants use the fade_in/fade_out
        // pair.
        from.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }
    public static void startActivityClassWithAnim2(final Activity from, final Class<?> toAct) {
        final Intent itn = new Intent(from, toAct);
        from.startActivity(itn);
        from.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    public static void startActivityClassWithAnim(final Activity from, final Class<?> toAct) {
        final Intent itn = new Intent(from, toAct);
        from.startActivity(itn);
        from.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    public static void startActivityWithFade(final Activity from, final Intent itn) {
        from.startActivity(itn);
        from.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public static void startActivityWithBundleAnim(final Activity from,
                                                   final Class<?> toAct, final Bundle bundle) {
        final Intent itn = new Intent(from, toAct);
        // putExtras copies each entry of the Bundle into the new Intent's extras, where the
        // started activity can read them through getIntent().getExtras().
        itn.putExtras(bundle);
        from.startActivity(itn);
        from.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    public static void startActivityForResultWithFade(final Activity from, final Class<?> toAct,
                                                      final Bundle bundle, final int requestCode) {
        final Intent itn = new Intent(from, toAct);
        itn.putExtras(bundle);
        // requestCode is handed back to the calling activity's onActivityResult, so it can tell
        // which launch returned.
        from.startActivityForResult(itn, requestCode);
        from.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public static void startActivityForResultWithBundleAnim(final Activity from,
                                                            final Class<?> toAct, final Bundle bundle, final int requestCode) {
        final Intent itn = new Intent(from, toAct);
        itn.putExtras(bundle);
        from.startActivityForResult(itn, requestCode);
        from.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    public static void startActivityForResultWithFade(final Activity from, final Intent itn,
                                                      final int requestCode) {
        from.startActivityForResult(itn, requestCode);
        from.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public static void finishWithFade(final Activity target) {
        // finish comes first so that the fade applies to the exit transition it starts.
        target.finish();
        target.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    // 滑动切换动画
    public static void startActivityForResultWithAnim(final Activity from, final Intent itn,
                                                      final int requestCode) {
        from.startActivityForResult(itn, requestCode);
        from.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    public static void startActivityForResultClassWithAnim(final Activity from, final Class<?> toAct, final int requestCode) {
        final Intent itn = new Intent(from, toAct);
        from.startActivityForResult(itn, requestCode);
        from.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    /**
     * Plays the launch slide in reverse, so the previous screen enters from the left and this one
     * leaves to the right.
     */
    public static void finishWithSlide(final Activity target) {
        target.finish();
        target.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }
}
