/*
 * Same Map<String,String> wrapper type as StringMapResultType, given to Gson for parsing.
 */
package app.driver.request;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

class StringMapResultTypeB extends TypeToken<JsonResultDataBaseBean<Map<String,String>>> {
}
