/*
 * Untyped data token: Gson picks map, list, string, double or boolean.
 */
package app.driver.request;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

class ObjectResultTypeD extends TypeToken<JsonResultDataBaseBean<Object>> {
}
