/*
 * Gson reads the data field as a Map of String keys to String values.
 */
package app.driver.request;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

class StringMapResultType extends TypeToken<JsonResultDataBaseBean<Map<String,String>>> {
}
