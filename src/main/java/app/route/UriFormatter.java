/*
 * Turns an incoming deep-link Uri into the app's internal form, using a scheme and two hosts
 * loaded from string resources into static fields. init must succeed first, and until then
 * formatUri returns null. A wap-host link passes through unchanged, a native-host link is rebuilt
 * with the inner scheme, and any other link yields null.
 */
package app.route;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import app.util.AppLog;

import com.norvenia.driver.R;

public class UriFormatter {
    private static boolean loaded = false;
    private static String schema;
    private static String schema_inner;
    private static String host_native;
    private static String host_wap;

    public static boolean init(Context context){
        // Once loaded, the resource values are never reloaded, so later calls with any context
        // return true at once.
        if(loaded){
            return true;
        }
        if(context == null){
            return false;
        }
        Resources resources = context.getApplicationContext().getResources();
        try {
            schema = resources.getString(R.string.schema_br);
            schema_inner = resources.getString(R.string.schema_inner_br);
            host_native = resources.getString(R.string.host_native);
            host_wap = resources.getString(R.string.host_wap);
            loaded = true;
        }catch(Resources.NotFoundException e){
            e.printStackTrace();
            loaded = false;
        }
        return loaded;
    }

    public static Uri formatUri(Uri uri){
        //页面路由不可用
        if(!loaded){
            return null;
        }
        // A Uri without a scheme also fails here, because equalsIgnoreCase(null) returns false.
        if(!schema.equalsIgnoreCase(uri.getScheme())){
            return null;
        }
        String host_tmp = uri.getHost();
        AppLog.debug("URIFormater", "uri"+uri.toString()+",host="+host_tmp);
        //外部wap
        if(host_wap.equalsIgnoreCase(host_tmp)){
            return uri;
        //内部native
        } else if(host_native.equalsIgnoreCase(host_tmp)){
            String page = uri.getQueryParameter("page");
            if(page == null){
                return null;
            }
            String param = uri.getQuery();
            if(param == null){
                return null;
            }
            StringBuilder builder = new StringBuilder();
            // Example: a native link with the query page=detail&id=7 becomes the inner scheme,
            // "://", the native host, then /detail?page=detail&id=7. The whole query, including
            // page, is carried over.
            builder.append(schema_inner).append("://").append(host_native).append('/').append(page).append('?').append(param);
            AppLog.debug("URIFormater----",builder.toString());
            return Uri.parse(builder.toString());
        }
        return null;
    }
}
