/*
 * Object-parameterized wrapper token; JSON numbers in data arrive as doubles.
 */
package app.driver.request;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

class ObjectResultTypeF extends TypeToken<JsonResultDataBaseBean<Object>> {
}
