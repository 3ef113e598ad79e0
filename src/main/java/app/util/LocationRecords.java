/*
 * Queries stored LocationInfoNormal records newer than a given number of minutes, through
 * ProviderDao.
 */
package app.util;

import android.content.Context;

import app.config.ProviderDao;

import com.norvenia.driver.bean.LocationInfoNormal;

import java.util.List;

/**
 * @description 定位信息的查询
 */
public class LocationRecords {

    public synchronized static List<LocationInfoNormal> queryRecentLocations(int minutesAgo, Context context) {
        if (minutesAgo <= 0 || context == null) {
            return null;
        }
        // The cutoff is in seconds: for minutesAgo = 5 it is the current epoch seconds minus 300,
        // and only rows with time greater than that are returned.
        List<LocationInfoNormal> lis = ProviderDao.query2(context,
                LocationInfoNormal.class.getSimpleName(), null, "time>?",
                new String[]{String.valueOf(System.currentTimeMillis() / 1000
                        - minutesAgo * 60)}, null, LocationInfoNormal.class);
        return lis;
    }

}
