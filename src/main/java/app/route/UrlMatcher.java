/*
 * Abstract base that loads a string-array resource of paths once, in its constructor. It maps a
 * Uri to the index of the first entry equal to the Uri's path. Matching is exact and
 * case-sensitive.
 */
package app.route;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

public abstract class UrlMatcher {
    private boolean loaded = false;
    private String[] urls = null;

    public UrlMatcher(Context context, int urls_id){
        loadUrls(context, urls_id);
    }

    private boolean loadUrls(Context context, int urls_id){
        if(loaded){
            return true;
        }
        if(context == null){
            return false;
        }
        Resources resources = context.getApplicationContext().getResources();
        try {
            urls = resources.getStringArray(urls_id);
            loaded = true;
        }catch(Resources.NotFoundException e){
            e.printStackTrace();
            loaded = false;
        }
        return loaded;
    }

    /**
     * Throws RuntimeException if loading failed because of a null context or a missing array.
     * Throws NullPointerException when no entry matches. Example: the path /b against [/a, /b]
     * returns 1.
     */
    public int matchIndex(Uri uri){
        if(!loaded){
            throw new RuntimeException("使用前需要先进行初始化");
        }
        String path = uri.getPath();
        int u = 0;
        int len = urls.length;
        for(; u<len; ++u){
            if(urls[u].equals(path)){
                break;
            }
        }
        if(u < len){
            return u;
        } else{
            throw new NullPointerException("进入找不到对应url");
        }
    }

}
