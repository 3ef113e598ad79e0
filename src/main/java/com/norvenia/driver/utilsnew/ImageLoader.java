package com.norvenia.driver.utilsnew;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

/**
 * Every loader swallows all exceptions, so a failed request leaves the target unchanged and the
 * caller is never told.
 */
public class ImageLoader {

    public interface BitmapCallback {
        void onLoaded(Bitmap bitmap);
    }
    public static void load(Context context, ImageView target, String url) {
        try{
            checkContext(context);
            c.f.a.n_2.c(context).a(url).a().a(c.f.a.d.b.c_2.SOURCE).a(target);
        }catch (Exception e){

        }
    }
    /**
     * The target view serves as both CircleBitmapTarget arguments.
     */
    public static void loadCircle(Context context, ImageView target, String url) {
        try{
            checkContext(context);
            c.f.a.n_2.c(context).a(url).i().b().b(new CircleBitmapTarget(target, context, target));
        }catch (Exception e){

        }

    }
    /**
     * The string is parsed as a Uri here, unlike load, which passes it as given.
     */
    public static void loadFromUri(Context context, ImageView target, String url) {
        try{
            checkContext(context);
            c.f.a.n_2.c(context).a(Uri.parse(url)).a().a(target);
        }catch (Exception e){

        }

    }
    public static void loadBitmapTarget(Context context, String url, c.f.a.h.b.c_2 target){
        try{
            checkContext(context);
            c.f.a.n_2.c(context).a(Uri.parse(url)).i().b().b(target);
        }catch (Exception e){

        }

    }
    public static void loadBitmapWithCallback(Context context, String url, BitmapCallback callback){
        try{
            checkContext(context);
            c.f.a.n_2.c(context)
                    .a(url)
                    .i()
                    .b(new BitmapTargetAdapter(callback));
        }catch (Exception e){

        }
    }
    /**
     * res goes to both e(...) and c(...); DrawableImageTarget reports null to the callback from
     * its exception path.
     */
    public static void loadDrawableWithCallback(Context context, ImageView target, String url, int res, BitmapCallback callback){
        try{
            checkContext(context);
            c.f.a.n_2.c(context)
                    .a(url)
                    .j()
                    .e(res)
                    .c(res)
                    .a(c.f.a.d.b.c_2.SOURCE)
                    .b(new DrawableImageTarget(target, callback));
        }catch (Exception e){

        }
    }
    /**
     * The view is handled before the context-wide call; either failing is swallowed.
     */
    public static void clearImage(Context context, View target){
        try{
            c.f.a.n_2.a(target);
            c.f.a.n_2.a(context).b();
        }catch (Exception e){}

    }
    private static void checkContext(Context context){
    }
}
