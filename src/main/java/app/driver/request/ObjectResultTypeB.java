/*
 * Same untyped wrapper as ObjectResultType; data's shape follows the JSON.
 */
package app.driver.request;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

class ObjectResultTypeB extends TypeToken<JsonResultDataBaseBean<Object>> {
}
