/*
 * Static entry points that start Glide loads from a URL or URI string into an ImageView, a custom
 * target or a callback. Each call catches and discards its exceptions, so a request that fails
 * while being set up gives neither an error nor an image. The circular and GIF variants use
 * CircleBitmapTarget and DrawableImageTarget to apply the result themselves.
 */
package com.norvenia.driver.utilsnew;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

public class ImageLoader {

    public interface BitmapCallback {
        void onLoaded(Bitmap bitmap);
    }
    public static void load(Context context, ImageView target, String url) {
        try{
            checkContext(context);
            // DiskCacheStrategy.SOURCE keeps the original downloaded data on disk, not the
            // resized, center-cropped result.
            com.bumptech.glide.Glide.with(context).load(url).centerCrop().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(target);
        }catch (Exception e){

        }
    }
    public static void loadCircle(Context context, ImageView target, String url) {
        try{
            checkContext(context);
            // asBitmap is required because CircleBitmapTarget needs a Bitmap to wrap in a circular
            // drawable.
            com.bumptech.glide.Glide.with(context).load(url).asBitmap().centerCrop().into(new CircleBitmapTarget(target, context, target));
        }catch (Exception e){

        }

    }
    public static void loadFromUri(Context context, ImageView target, String url) {
        try{
            checkContext(context);
            // The string goes through Uri.parse before loading, and no disk cache strategy is set,
            // so Glide's default applies.
            com.bumptech.glide.Glide.with(context).load(Uri.parse(url)).centerCrop().into(target);
        }catch (Exception e){

        }

    }
    public static void loadBitmapTarget(Context context, String url, com.bumptech.glide.request.target.BitmapImageViewTarget target){
        try{
            checkContext(context);
            // The caller's target decides how the center-cropped bitmap is displayed.
            com.bumptech.glide.Glide.with(context).load(Uri.parse(url)).asBitmap().centerCrop().into(target);
        }catch (Exception e){

        }

    }
    public static void loadBitmapWithCallback(Context context, String url, BitmapCallback callback){
        try{
            checkContext(context);
            com.bumptech.glide.Glide.with(context)
                    .load(url)
                    .asBitmap()
                    .into(new BitmapTargetAdapter(callback));
        }catch (Exception e){

        }
    }
    public static void loadDrawableWithCallback(Context context, ImageView target, String url, int res, BitmapCallback callback){
        try{
            checkContext(context);
            // asGif delivers a GifDrawable, which DrawableImageTarget plays once and reports
            // through the callback. res is given as both the placeholder and the error resource.
            com.bumptech.glide.Glide.with(context)
                    .load(url)
                    .asGif()
                    .placeholder(res)
                    .error(res)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                    .into(new DrawableImageTarget(target, callback));
        }catch (Exception e){

        }
    }
    public static void clearImage(Context context, View target){
        try{
            // Cancels any pending load for the view first.
            com.bumptech.glide.Glide.clear(target);
            // Clears Glide's whole memory cache, not only the entries for this view.
            com.bumptech.glide.Glide.get(context).clearMemory();
        }catch (Exception e){}

    }
    private static void checkContext(Context context){
    }
}
