/*
 * Gson parses data as Object: JSON objects become maps, numbers doubles.
 */
package app.driver.request;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

class ObjectResultType extends TypeToken<JsonResultDataBaseBean<Object>> {
}
