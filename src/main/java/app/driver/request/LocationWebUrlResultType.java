package app.driver.request;

import com.norvenia.driver.bean.LocationConfigWebUrlResultBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

/**
 * Data is one LocationConfigWebUrlResultBean, a help page's title and link.
 */
class LocationWebUrlResultType extends TypeToken<JsonResultDataBaseBean<LocationConfigWebUrlResultBean>> {
}
