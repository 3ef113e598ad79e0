/*
 * Preserves the generic argument CommonFailedBean so Gson can fill the wrapper's data field.
 */
package app.driver.request;

import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

class CommonFailedResultTypeD extends TypeToken<JsonResultDataBaseBean<CommonFailedBean>> {
}
