/*
 * Wrapper with Object data; callers must cast to what Gson produced.
 */
package app.driver.request;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

class ObjectResultTypeC extends TypeToken<JsonResultDataBaseBean<Object>> {
}
