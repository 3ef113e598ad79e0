/*
 * Gives Gson the wrapper type when the data's shape is unspecified.
 */
package app.driver.request;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

class ObjectResultTypeE extends TypeToken<JsonResultDataBaseBean<Object>> {
}
