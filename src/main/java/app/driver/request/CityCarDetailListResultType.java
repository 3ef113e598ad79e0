/*
 * Subclassing TypeToken keeps List<CityCarDetailBean> inside the wrapper visible to Gson despite
 * erasure, so list elements parse as beans.
 */
package app.driver.request;

import com.norvenia.driver.bean.CityCarDetailBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class CityCarDetailListResultType extends TypeToken<JsonResultDataBaseBean<List<CityCarDetailBean>>> {
}
